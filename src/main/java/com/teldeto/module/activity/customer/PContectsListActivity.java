/*
 * Lists recommended contacts for the company name passed in the "comName" extra, fetched from the
 * server ten per page. The first page loads through a posted refresh, and a pull empties the
 * adapter and reloads page 1. The adapter's load-more callback waits 500 ms, advances pageIndex
 * and requests the next page. requestNet hands each successful page to initShuju, which updates
 * the headline count and then resets or appends the adapter rows, keeping dataBeans as the list
 * the adapter returns. Tapping a row opens clue details for its clueId, and the child click calls
 * the row's entry cellphone.
 */
package com.teldeto.module.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.base.BaseActivity;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.ContactsListModel;
import com.teldeto.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.module.adapter.ConlistAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人推荐列表页
 */


public class PContectsListActivity extends BaseActivity implements View.OnClickListener, RecyclerViewListener {

    private ImageView mIvBack;
    private TextView mTvTuijain;
    private LinearLayout mLlNull;
    private SwipeRefreshLayout sr_customer;
    private RecyclerView rv_customer;
    private ConlistAdapter mAdapter;

    /**
     * Page sent as "from", starting at 1. It is raised before each load-more request and lowered
     * again when that request fails, so the same page is asked for next time.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Rows behind the click callbacks; after each page it is the list returned by the adapter's
     * resetData or setLoadMore.
     */
    private List<ContactsListModel.DataBean> dataBeans = new ArrayList<ContactsListModel.DataBean>();
    private String comPany;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_contactstj);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void findIDs() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTuijain = findViewById(R.id.tv_tuijain);
        mLlNull = findViewById(R.id.ll_null);
        sr_customer = findViewById(R.id.sr_customer);
        rv_customer = findViewById(R.id.rv_customer);
        initRecyclerView();

    }

    @Override
    protected void initData() {
        initSwipeRefresh();
    }

    private void initSwipeRefresh() {
        sr_customer.setColorSchemeResources(R.color.lvse);
        sr_customer.post(() -> {
            sr_customer.setRefreshing(true);
            pageIndex = 1;
            requestNet();
        });
        sr_customer.setOnRefreshListener(() -> {
            // The rows are cleared before the request, so the list stays empty until page 1
            // arrives, and stays empty after a failure.
            dataBeans = mAdapter.resetData(new ArrayList<ContactsListModel.DataBean>());
            pageIndex = 1;//复位
            requestNet();
        });
    }

    private void initRecyclerView() {

        rv_customer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_customer.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv_customer.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new ConlistAdapter(rv_customer, this);
        mAdapter.setListener(this);
        rv_customer.setAdapter(mAdapter);

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Each load-more call schedules its own request after 500 ms; pageIndex is raised
                // only when the delayed task runs.
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        pageIndex++;//下一页
                        requestNet();
                    }
                };
                handler.postDelayed(r, 500);
            }
        });

    }

    private void requestNet() {
        Map<String, String> map = new HashMap<>();
        // The company name is read again on every request and kept for the headline built in
        // initShuju.
        comPany = this.getIntent().getStringExtra("comName");
        map.put("company", this.getIntent().getStringExtra("comName"));
        map.put("from", "" + pageIndex);//当前页
        map.put("size", "" + pageSize);//每页数量
        IRequest.post(this, "/teldetoCellPhone/discovery/searchClueByCondition", map, true)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        sr_customer.setRefreshing(false);
                        ContactsListModel model = GsonUtils.object(result, ContactsListModel.class);
                        // Only code "10000" with non-empty data updates the screen; an empty page
                        // leaves rows, headline and pageIndex as they are.
                        if (model.getCode().equals("10000")) {
                            if (model.getData() != null && model.getData().size() > 0) {
                                mLlNull.setVisibility(View.GONE);
                                // Page 1 rows are added here before initShuju runs, so its size
                                // check sees them. initShuju then replaces dataBeans with the list
                                // the adapter returns.
                                if (pageIndex == 1) {
                                    dataBeans.addAll(model.getData());
                                }
                                initShuju(model);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        sr_customer.setRefreshing(false);
                        // Rolls back only load-more pages: a failed page 3 sets pageIndex back to
                        // 2, so the next load more asks for page 3 again. Page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        Toast.makeText(PContectsListActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void initShuju(ContactsListModel model) {
        // The headline places getData1 as the contact count after the channel and company names.
        mTvTuijain.setText(YunApp.channelName + "已为您推荐" + comPany + "的其他联系人共计" + model.getData1() + "人");
        // On later pages dataBeans still holds earlier rows at this point, so the empty view stays
        // hidden.
        if (dataBeans.size() > 0) {
            mLlNull.setVisibility(View.GONE);
        } else {
            mLlNull.setVisibility(View.VISIBLE);
        }
        if (model.getData() != null) {
            // Page 1 replaces all adapter rows; any later page is appended through setLoadMore.
            if (pageIndex == 1) {
                dataBeans.clear();
                dataBeans = mAdapter.resetData(model.getData());
            } else {
                dataBeans = mAdapter.setLoadMore(model.getData());
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void OnItemClickListener(View itemView, int pos) {
        // Only an empty list is refused; otherwise pos is taken as an index into dataBeans.
        if (dataBeans.size() > 0) {
            //获取item选中的数据显示详情
            ContactsListModel.DataBean dataBean = dataBeans.get(pos);
            Intent intent = new Intent(this, TaskDetailsActivityForClue.class);
            Bundle bundle = new Bundle();
            bundle.putString("customerId", dataBean.getClueId());
            bundle.putString("clue_flag", "clue_flag");
            bundle.putString("clue_recommend_flag", "clue_recommend_flag");
            // The details screen receives the clue id, two flag strings and this class's name
            // along with type 1.
            bundle.putString("finish_class", getClass().getName());
            bundle.putInt("type", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void OnItemChildClickListener(View itemView, int pos) {
        // Guards only the upper bound, so a position past the loaded rows does not place a call.
        if (pos < dataBeans.size()) {
            ContactsListModel.DataBean dataBean = dataBeans.get(pos);
            CallUtils.call(PContectsListActivity.this, dataBean.getClueEntryCellphone());
        }
    }

    @Override
    public void OnItemLongClickListener(View itemView, int pos) {

    }

    @Override
    protected boolean dontCheckoutCallResultActivity() {
        return true;
    }
}
