/*
 * Lists the finished entries of a task plan, chosen by the planKey extra, in a paged RecyclerView
 * with pull-to-refresh and load-more. getTaskFinish posts planKey, user, pageIndex and pageSize.
 * On success, the server's paging values replace the local ones, and the page either resets the
 * adapter (page 1) or is appended. Tapping an item opens TaskDetailsActivity with that
 * CustomerModel. pageIndex is shared by refresh, load-more and the request callbacks, and the
 * callbacks step it back when a later page fails.
 */
package com.teldeto.enterprisep.module.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.response.TaskResponse;
import com.teldeto.enterprisep.module.adapter.task.TaskFinishAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskFinishActivity extends BaseActivity {

    private Toolbar mToolBar;
    private SwipeRefreshLayout sr_task_finish;
    private RecyclerView rv_task_finish;


    private LinearLayout ll_null;

    private TaskFinishAdapter mAdapter;


    /**
     * This holds the list returned by the adapter after each load, and item clicks look up their
     * model in it.
     */
    private List<CustomerModel> dataList = new ArrayList<>();
    /**
     * Pages are 1-based. pageCount stays 0 until the first successful response reports it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int pageCount = 0;

    private String title;

    private String planKey; //获取标识

    @Override
    protected void setContentView() {
        // The extras are read before the layout is inflated. The title is only used by
        // initToolBar.
        title = getIntent().getStringExtra("title");
        planKey = getIntent().getStringExtra("planKey");
        setContentView(R.layout.activity_task_finish);
    }

    @Override
    protected void findIDs() {
        mToolBar = findViewById(R.id.toolbar);
        sr_task_finish = findViewById(R.id.sr_task_finish);
        rv_task_finish = findViewById(R.id.rv_task_finish);
        ll_null = findViewById(R.id.ll_null);
    }

    @Override
    protected void initData() {
        initToolBar();
        initSwipRefresh();
        initRecyclerView();

    }

    /**
     * 初始化Toolbar
     */
    private void initToolBar() {

        mToolBar.setTitle("");

        // The title falls back to 任务详情 when no title extra is passed.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(title);
        } else {
            ((TextView) mToolBar.findViewById(R.id.tv_title)).setText("任务详情");
        }

        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * 初始化下拉刷新
     */
    private void initSwipRefresh() {
        sr_task_finish.setColorSchemeResources(R.color.bg_blue);
        // Posting delays the first load until the layout is attached, so the refresh spinner can
        // be shown while page 1 is requested.
        sr_task_finish.post(() -> {
            sr_task_finish.setRefreshing(true);
            getTaskFinish();
        });
        // A pull resets the paging to page 1, so the response replaces the adapter data instead of
        // appending to it.
        sr_task_finish.setOnRefreshListener(() -> {
            sr_task_finish.setRefreshing(true);
            pageIndex = 1;
            getTaskFinish();
        });
    }

    private void initRecyclerView() {
        rv_task_finish.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_task_finish.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_5dp_di)));
        mAdapter = new TaskFinishAdapter(this, rv_task_finish);
        rv_task_finish.setAdapter(mAdapter);
        // The background thread immediately posts its work back to the UI thread, so pageIndex is
        // only changed on the main thread. Example: with pageCount 3, after page 3 has loaded, the
        // next load-more makes pageIndex 4, which equals pageCount + 1, so the adapter is told
        // there is nothing more and no request is sent.
        mAdapter.setOnLoadMoreListener(() -> new Thread(() -> {
            try {
                runOnUiThread(() -> {
                    pageIndex++;
                    if (pageIndex == pageCount + 1) {
                        mAdapter.setLoadNoMore();
                    } else {
                        getTaskFinish();
                    }
                });
            } catch (Exception ignored) {
            }
        }).start());
    }

    @Override
    protected void setListener() {
        // This uses mAdapter, which is created in initRecyclerView. The item positions index into
        // dataList.
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                CustomerModel customerModel;
                // A negative position or an empty list shows 数据异常 instead of opening the details
                // screen.
                if (position > -1 && dataList.size() > 0) {
                    customerModel = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", customerModel);
                    UIAppManager.start(TaskFinishActivity.this, TaskDetailsActivity.class, bundle);
                } else {
                    MSToast.show(TaskFinishActivity.this, "数据异常");
                }
            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }

            @Override
            public void OnItemChildClickListener(View view, int position) {

            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 获取任务已完成列表
     */
    private void getTaskFinish() {
        Map<String, String> params = new HashMap<>();
        params.put("planKey", planKey);
        params.put("userKey", userid);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        IRequest.post(this, RequestPathConfig.P_TASK_FINISH, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // The spinner is stopped before parsing, so it also stops when the response is not
                // a success.
                sr_task_finish.setRefreshing(false);
                TaskResponse taskResponse = GsonUtils.object(response, TaskResponse.class);
                if (taskResponse != null && !TextUtils.isEmpty(taskResponse.getCode()) && taskResponse.getCode().equals("10000")) {
                    if (taskResponse.getData() != null) {
                        // Any paging values the server reports override the local ones. This
                        // includes pageIndex itself, so the next load-more continues from the
                        // server's page.
                        if (taskResponse.getData().getPageIndex() != null) {
                            pageIndex = taskResponse.getData().getPageIndex();
                        }
                        if (taskResponse.getData().getPageSize() != null) {
                            pageSize = taskResponse.getData().getPageSize();
                        }
                        if (taskResponse.getData().getPageCount() != null) {
                            pageCount = taskResponse.getData().getPageCount();
                        }

                        if (taskResponse.getData().getPage() != null && taskResponse.getData().getPage().size() > 0) {
                            ll_null.setVisibility(View.GONE);
                            dataList.clear();
                            // Page 1 replaces the adapter contents, and later pages are appended.
                            // In both cases dataList becomes the list the adapter returns.
                            if (pageIndex == 1) {
                                dataList = mAdapter.resetData(taskResponse.getData().getPage());
                            } else {
                                dataList = mAdapter.setLoadMore(taskResponse.getData().getPage());
                            }
                        } else {
                            // An empty page shows the empty placeholder. This applies on any page
                            // index, not only on the first.
                            ll_null.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ll_null.setVisibility(View.VISIBLE);
                    }
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onError(String code) {
                sr_task_finish.setRefreshing(false);
                // Network errors use the same step-back rule as a non-success response, so a
                // failed page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }
}
