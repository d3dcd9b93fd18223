/*
 * Shows a searchable, paged history list and lets the user open a row's task details or clear the
 * whole history. A first load starts after layout, then pull-to-refresh, the search button and a
 * successful clear each reset to page 1 and call getQiangdanHistory with the stored search term,
 * while the adapter's load-more callback advances pageIndex. getQiangdanHistory posts the page and
 * term, takes the page index and count from the response, and either replaces or appends the
 * adapter's rows, keeping dataList as the adapter's returned list. Item clicks read dataList, so
 * they depend on it staying in step with the adapter. setListener uses mAdapter, which
 * initRecyclerView creates, so initData must run before it.
 */
package com.teldeto.enterprisep.module.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.common.widget.dialog.CurrencyDialog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.PoolHistoryModel;
import com.teldeto.enterprisep.model.response.PoolHistoryResponse;
import com.teldeto.enterprisep.module.main.adapter.TaskQiangHistoryAdapter;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QiangdanHistoryActivity extends BaseImmerBarActivity implements View.OnClickListener{

    private Toolbar mToolBar;
    private EditText search_edittext;
    private Button search_h;
    private TextView tv_right;
    private SwipeRefreshLayout sr_qiangdan_history;
    private RecyclerView rv_qiangdan_history;
    private TaskQiangHistoryAdapter mAdapter;
    /**
     * Reassigned to the list the adapter returns after every load, so item clicks read the same
     * rows the adapter shows.
     */
    private List<PoolHistoryModel> dataList = new ArrayList<>();
    /**
     * Position removed when the detail screen returns with request code 10207; -1 means no row is
     * removed.
     */
    private int index = -1;
    /**
     * Sent as "type" in the bundle for every row opened from this list.
     */
    public static final int QIANG_HISTORY_TYPE = 3;
    /**
     * The page the next request asks for; a response can overwrite it, and load-more and errors
     * move it by one.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 until a response supplies a page count.
     */
    private int pageCount = 0;
    /**
     * Last submitted search term; refresh, load-more and the reload after clearing all reuse it
     * instead of reading the edit box again.
     */
    private String search = "";

    @Override
    protected void initView() {
        super.initView();
        mToolBar = findViewById(R.id.toolbar);
        sr_qiangdan_history = findViewById(R.id.sr_qiangdan_history);
        rv_qiangdan_history = findViewById(R.id.rv_qiangdan_history);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_qiangdan_history;
    }

    @Override
    protected void initData() {
        initToolBar();
        initSwipRefresh();
        initRecyclerView();
    }

    private void initToolBar() {
        // Blanking the toolbar's own title leaves only the custom tv_title text visible.
        mToolBar.setTitle("");
        TextView tv_title = mToolBar.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.qiangdan_history));
        tv_right = (TextView) mToolBar.findViewById(R.id.tv_right);
        tv_right.setText("清空");
        tv_right.setOnClickListener(this);

        search_edittext = findViewById(R.id.search_edittext);
        search_h = findViewById(R.id.search_h);
        search_h.setOnClickListener(this);
        // With the toolbar installed as action bar and home-as-up enabled, the up arrow reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initSwipRefresh() {
        sr_qiangdan_history.setColorSchemeResources(R.color.bg_blue);
        // Posting defers the first load until the view is attached, so the spinner can show; it
        // requests page 1 with the empty initial term.
        sr_qiangdan_history.post(() -> {
            sr_qiangdan_history.setRefreshing(true);
            getQiangdanHistory(search);
        });
        //刷新
        sr_qiangdan_history.setOnRefreshListener(() -> {
            sr_qiangdan_history.setRefreshing(true);
            // Going back to page 1 makes onSuccess replace the list instead of appending.
            pageIndex = 1;
            getQiangdanHistory(search);
        });
    }

    private void initRecyclerView() {
        rv_qiangdan_history.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_qiangdan_history.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        mAdapter = new TaskQiangHistoryAdapter(this, rv_qiangdan_history);
        rv_qiangdan_history.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // The thread only hands the work back to the UI thread, so the counter and end check
            // run there. Example: with pageCount 3 after page 3 has loaded, pageIndex becomes 4,
            // equals 3 + 1, and the adapter shows no more; if no response has set pageCount yet
            // (0), page 2 is requested.
            Thread thread = new Thread(() -> {
                try {
                    runOnUiThread(() -> {
                        pageIndex++;
                        if (pageIndex == pageCount + 1) {
                            mAdapter.setLoadNoMore();
                        } else {
                            getQiangdanHistory(search);
                        }
                    });
                } catch (Exception e) {
                }
            });
            thread.start();
        });
    }

    @Override
    protected void setListener() {
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // A position of -1 or an empty list shows an error toast instead of opening
                // details.
                if (position > -1 && dataList.size() > 0) {
                    PoolHistoryModel model = dataList.get(position);
                    // The history row is copied into a CustomerModel, and the customer id fills
                    // both the plan customer id and the id.
                    CustomerModel customer_model = new CustomerModel();
                    customer_model.setCustomerName(model.getCustomerName());
                    customer_model.setCompany(model.getCustomerCompany());
                    customer_model.setPosition(model.getCustomerPositon());
                    customer_model.setPlanCustomerId(model.getCustomerId());
                    customer_model.setId(model.getCustomerId());

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", QIANG_HISTORY_TYPE);
                    bundle.putString("poolId", model.getId());
                    bundle.putParcelable( "data",customer_model);
                    UIAppManager.start(QiangdanHistoryActivity.this, TaskDetailsActivity.class, bundle);

                } else {
                    MSToast.show(QiangdanHistoryActivity.this, "数据异常");
                }
            }

            @Override
            public void OnItemChildClickListener(View view, int position) {

            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Clearing happens only after the user confirms in the dialog.
                CurrencyDialog dialog = new CurrencyDialog(QiangdanHistoryActivity.this);
                dialog.setTitleText("清除抢单历史么？");
                dialog.setConfirmClickListener(new CurrencyDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearQiangdanHistory();
                    }
                });
                dialog.show();
                break;
            case R.id.search_h:
                // Takes the current text, which may be empty, and restarts at page 1 so the
                // results replace the list.
                search = search_edittext.getText().toString();
                pageIndex = 1;
                getQiangdanHistory(search);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The row at index is removed from both dataList and the adapter only when index is not
        // -1, and RESULT_OK is passed to this screen's caller either way.
        if (requestCode == 10207) {
            if (index > -1) {
                dataList.remove(index);
                mAdapter.removeItem(index);
            }
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onPause() {
        // Stops the adapter's media player when the screen leaves the foreground, so playback does
        // not go on behind other screens.
        if (mAdapter.mediaPlayerUtils.isPlaying()) {
            mAdapter.mediaPlayerUtils.stop();
        }
        super.onPause();
    }

    /**
     * 获取抢单历史
     */
    private void getQiangdanHistory(String search) {
        // Sends the stored pageIndex, so callers set it before calling.
        Map<String ,String> params = new HashMap<>();
        params.put("searchWords",search);
        params.put("page",pageIndex+"");
        params.put("isSale","1");
        IRequest.post(QiangdanHistoryActivity.this, "/teldetoCellPhone/poolHistory/index",params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The spinner stops before parsing, so it also stops when the body cannot
                        // be parsed or the code does not match.
                        sr_qiangdan_history.setRefreshing(false);

                        PoolHistoryResponse response = GsonUtils.object(result, PoolHistoryResponse.class);
                        // Rows change only when the response parses, its code equals the compared
                        // value and data is present; otherwise the list stays as shown.
                        if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")
                                && response.getData() != null) {
                            // The response's page index and page count replace the local ones when
                            // present, so the load-more end check uses them.
                            if (response.getData().getPageIndex() != null) {
                                pageIndex = response.getData().getPageIndex();
                            }
                            if (response.getData().getPageCount() != null) {
                                pageCount = response.getData().getPageCount();
                            }
                            // Page 1 replaces the adapter's rows and any later page is appended.
                            if (pageIndex == 1) {
                                dataList.clear();
                                dataList = mAdapter.resetData(response.getData().getData());
                            } else {
                                dataList = mAdapter.setLoadMore(response.getData().getData());
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        sr_qiangdan_history.setRefreshing(false);
                        // Stepping back lets the next load-more ask for the failed page again: a
                        // failure on page 3 leaves pageIndex 2, and the next load-more requests 3.
                        // Page 1 is not lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        MSToast.show(QiangdanHistoryActivity.this, "获取抢单历史失败");
                    }
                });
    }

    /**
     * 清空抢单历史
     */
    private void clearQiangdanHistory() {
        Map<String ,String> params = new HashMap<>();
        // Sends the same isSale value as the list request, but no search term.
        params.put("isSale","1");
        IRequest.post(QiangdanHistoryActivity.this, "/teldetoCellPhone/poolHistory/clearHistory",params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {

                        PoolHistoryResponse response = GsonUtils.object(result, PoolHistoryResponse.class);
                        if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                            // Success needs both the compared code and a message of exactly
                            // "success". An empty message shows no toast, and any other message
                            // reports failure.
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                if ("success".equals(response.getMessage())) {
                                    MSToast.show(QiangdanHistoryActivity.this,"清除抢单历史成功！");
                                    // Reloading page 1 replaces the list, so the cleared
                                    // rows are no longer shown.
                                    sr_qiangdan_history.setRefreshing(true);
                                    pageIndex = 1;
                                    getQiangdanHistory(search);
                                } else {
                                    MSToast.show(QiangdanHistoryActivity.this,"清除抢单历史失败。。。");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A failed clear leaves the list as it is.
                        MSToast.show(QiangdanHistoryActivity.this,"清除抢单历史失败。。。");
                    }
                });
    }
}
