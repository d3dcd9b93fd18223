/*
 * Shows a paged list of recommended contacts for the company named by the "comName" intent extra,
 * fetched from the TUIJIN endpoint. Each request goes from requestNet through its response
 * listener into initShuju, which either replaces or appends rows in ConlistAdapter. After each
 * replace or append, dataBeans is reassigned to the list the adapter returns, so click positions
 * index the rows on screen. pageIndex is shared state: the first load and pull-to-refresh set it
 * to 1, load-more increments it, and a failed request rolls it back. Tapping a row opens
 * TaskDetailsActivityForClue for that clue, and a row's child view dials the contact.
 */
package com.teldeto.enterprisep.module.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ContactsListModel;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.enterprisep.module.adapter.ConlistAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PContectsListActivity extends BaseActivity implements View.OnClickListener, RecyclerViewListener {

    private SwipeRefreshLayout sr_customer;

    /**
     * 提示语
     */
    private TextView mTvTuijain;

    private RecyclerView rv_customer;
    private ConlistAdapter mAdapter;
    private String comPany;

    /**
     * Rows behind the click handlers; it is replaced by the adapter's returned list, so keep no
     * older reference to it.
     */
    private List<ContactsListModel.DataBean> dataBeans = new ArrayList<>();

    /**
     * 返回按钮
     */
    private ImageView mIvBack;

    /**
     * 空白页
     */
    private LinearLayout mLlNull;

    private final int pageSize = 10;
    /**
     * 1-based page number, sent to the server as "from".
     */
    private int pageIndex = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_contactstj);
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
    protected void setListener() {

    }

    @Override
    protected void initData() {
        initSwipeRefresh();
    }

    private void initSwipeRefresh() {
        sr_customer.setColorSchemeResources(R.color.lvse);
        // Posting queues the first load on the layout's message queue, so the spinner shows and
        // page 1 is requested once the view can run it.
        sr_customer.post(() -> {
            sr_customer.setRefreshing(true);
            pageIndex = 1;
            requestNet();
        });
        sr_customer.setOnRefreshListener(() -> {
            // Empties the adapter before re-fetching so no stale rows remain clickable while the
            // refresh is in flight.
            dataBeans = mAdapter.resetData(new ArrayList<ContactsListModel.DataBean>());
            pageIndex = 1;
            requestNet();
        });
    }

    private void initRecyclerView() {
        rv_customer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //添加Android自带的分割线
        rv_customer.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv_customer.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ConlistAdapter(rv_customer, this);
        mAdapter.setListener(this);
        rv_customer.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Waits 500 ms on the main thread before moving to the next page; the increment
                // happens only when the request is sent.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        requestNet();
                    }
                }, 500);
            }
        });
    }


    private void requestNet() {
        Map<String, String> map = new HashMap<>();
        // The company name is cached here because initShuju builds the headline from it.
        comPany = getIntent().getStringExtra("comName");
        map.put("company", getIntent().getStringExtra("comName"));
        // Sends the page number, not a row offset: page 3 sends from=3 with size 10.
        map.put("from", pageIndex + "");
        map.put("size", "10");

        IRequest.post(this, RequestPathConfig.TUIJIN, map, true).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // The spinner stops on every reply, whether the data is kept or not.
                sr_customer.setRefreshing(false);
                ContactsListModel model = GsonUtils.object(response, ContactsListModel.class);
                // Only code "10000" is handled as success; any other code shows the server message
                // and keeps the current rows.
                if (model.getCode().equals("10000")) {
                    if (model.getData() != null && model.getData().size() > 0) {
                        mLlNull.setVisibility(View.GONE);
                        if (pageIndex == 1) {
                            // Pre-filling dataBeans on page 1 lets the size check in initShuju see
                            // the new rows and hide the empty view before the list is replaced.
                            dataBeans.addAll(model.getData());
                        }
                        initShuju(model);
                    }
                } else {
                    MSToast.showCenter(model.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                sr_customer.setRefreshing(false);
                // Undoes the load-more increment so the next scroll asks for the same page again:
                // if page 3 fails, pageIndex returns to 2 and the retry sends 3. Page 1 is never
                // taken below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    private void initShuju(ContactsListModel model) {
        // Headline joins the global channel name, the cached company and getData1() as the total
        // contact count.
        mTvTuijain.setText(AppGlobalVariable.channelName + "已为您推荐" + comPany + "的其他联系人共计" + model.getData1() + "人");
        if (dataBeans.size() > 0) {
            mLlNull.setVisibility(View.GONE);
        } else {
            mLlNull.setVisibility(View.VISIBLE);
        }
        if (model.getData() != null) {
            // Page 1 replaces the adapter contents, which drops the rows pre-filled above; later
            // pages are appended through setLoadMore.
            if (pageIndex == 1) {
                dataBeans.clear();
                dataBeans = mAdapter.resetData(model.getData());
            } else {
                dataBeans = mAdapter.setLoadMore(model.getData());
            }
        }
    }

    @Override
    protected boolean dontCheckoutCallResultActivity() {
        return true;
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
    public void OnItemClickListener(View view, int position) {
        // Guards against clicks while the list is empty, such as just after a pull-to-refresh
        // cleared it.
        if (dataBeans.size() > 0) {
            ContactsListModel.DataBean dataBean = dataBeans.get(position);
            Intent intent = new Intent(this, TaskDetailsActivityForClue.class);
            Bundle bundle = new Bundle();
            bundle.putString("customerId", dataBean.getClueId());
            bundle.putString("clue_flag", "clue_flag");
            bundle.putString("clue_recommend_flag", "clue_recommend_flag");
            bundle.putString("finish_class", getClass().getName());
            // The bundle marks this as a recommended clue and names this class as finish_class, so
            // the details screen receives the caller's name.
            bundle.putInt("type", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void OnItemLongClickListener(View view, int position) {

    }

    @Override
    public void OnItemChildClickListener(View view, int position) {
        // The bounds check skips positions outside dataBeans, such as a child view beyond the
        // loaded rows.
        if (position < dataBeans.size()) {
            CallUtils.callWithPhone(this, dataBeans.get(position).getClueEntryCellphone(), dataBeans.get(position).getClueEntryName());
        }

    }
}
