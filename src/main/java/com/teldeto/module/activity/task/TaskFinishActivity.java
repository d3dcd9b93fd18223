/*
 * Lists finished task records for one plan key, one page at a time, with pull-to-refresh and
 * load-more. getTaskFinish posts planKey, the user id, pageIndex and pageSize. On success it
 * either replaces the adapter's data (page 1) or appends to it, and keeps in dataList the list the
 * adapter returns, so an item click opens TaskDetailsActivity with the record at that position.
 * pageIndex is shared state: refresh sets it to 1, load-more raises it, and failed loads lower it
 * again.
 */
package com.teldeto.module.activity.task;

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
import com.teldeto.base.BaseActivity;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.response.TaskResponse;
import com.teldeto.module.adapter.task.TaskFinishAdapter;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务完成详情列表
 */
public class TaskFinishActivity extends BaseActivity {

    private Toolbar mToolBar;
    private SwipeRefreshLayout sr_task_finish;
    private RecyclerView rv_task_finish;
    private LinearLayout ll_null;
    private TaskFinishAdapter mAdapter;
    private String title, planKey;
    /**
     * pageIndex counts from 1, and pageCount stays 0 until the first response; all three are
     * overwritten by values from the server.
     */
    private int pageIndex = 1, pageSize = 20, pageCount = 0;
    /**
     * Replaced by the list the adapter returns after each successful load, so click positions
     * refer to the adapter's own data.
     */
    private List<CustomerModel> dataList = new ArrayList<CustomerModel>();

    @Override
    protected void setContentView() {
        title = getIntent().getStringExtra("title");
        planKey = getIntent().getStringExtra("planKey");
        setContentView(R.layout.activity_task_finish);
    }

    @Override
    protected void findIDs() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        sr_task_finish = (SwipeRefreshLayout) findViewById(R.id.sr_task_finish);
        rv_task_finish = (RecyclerView) findViewById(R.id.rv_task_finish);
        ll_null = (LinearLayout) findViewById(R.id.ll_null);
    }

    @Override
    protected void initData() {
        initToolBar();
        initSwipRefresh();
        initRecyclerView();
    }

    private void initToolBar() {
        mToolBar.setTitle("");
        if (!TextUtils.isEmpty(title))
            ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(title);
        else
            ((TextView) mToolBar.findViewById(R.id.tv_title)).setText("任务详情");
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //添加默认的返回图标
    }

    private void initSwipRefresh() {
        sr_task_finish.setColorSchemeResources(R.color.bg_blue);
        // Posting runs the first load after the view is laid out, so the refresh spinner can be
        // seen.
        sr_task_finish.post(() -> {
            sr_task_finish.setRefreshing(true);
            getTaskFinish();
        });
        sr_task_finish.setOnRefreshListener(() -> {
            sr_task_finish.setRefreshing(true);
            // Resetting to 1 makes the response go through resetData instead of being appended.
            pageIndex = 1;
            getTaskFinish();
        });
    }

    private void initRecyclerView() {
        rv_task_finish.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_task_finish.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.line_5dp_di)));
        mAdapter = new TaskFinishAdapter(rv_task_finish);
        rv_task_finish.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // The thread does nothing but post back to the UI thread, so pageIndex is only read
            // and changed on the main thread.
            new Thread(() -> {
                try {
                    runOnUiThread(() -> {
                        // Example: with pageCount 3 after page 3 has loaded, the increment gives 4
                        // == 3 + 1, so loading stops. Before any response, pageCount 0 turns 1
                        // into 2, which is not equal to 1, so a request is sent.
                        if (++pageIndex == pageCount + 1) {
                            mAdapter.setLoadNoMore();
                    } else { //网络请求
                            getTaskFinish();
                        }
                    });
                } catch (Exception e) {
                }
            }).start();
        });
    }

    @Override
    protected void setListener() {
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // A negative position or an empty list shows a data-error toast instead of opening
                // details.
                if (position > -1 && dataList.size() > 0) {
                    CustomerModel mData = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", mData);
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
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getTaskFinish() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("planKey", planKey);
        map.put("userKey", userid);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        IRequest.post(this, "/teldetoCellPhone/mission/detailDone", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                sr_task_finish.setRefreshing(false);
                TaskResponse mTaskResponse = GsonUtils.object(result, TaskResponse.class);
                if (mTaskResponse != null && !TextUtils.isEmpty(mTaskResponse.getCode())
                        && mTaskResponse.getCode().equals("10000")) {
                    if (mTaskResponse.getData() != null) {
                        // Counters the server returns win over local values, and the returned
                        // pageIndex decides between replace and append.
                        if (mTaskResponse.getData().getPageIndex() != null)
                            pageIndex = mTaskResponse.getData().getPageIndex();
                        if (mTaskResponse.getData().getPageSize() != null)
                            pageSize = mTaskResponse.getData().getPageSize();
                        if (mTaskResponse.getData().getPageCount() != null)
                            pageCount = mTaskResponse.getData().getPageCount();
                        if (mTaskResponse.getData().getPage() != null && mTaskResponse.getData().getPage().size() > 0) {
                            ll_null.setVisibility(View.GONE);
                            dataList.clear();
                            if (pageIndex == 1) {
                                dataList = mAdapter.resetData(mTaskResponse.getData().getPage());
                            } else {
                                dataList = mAdapter.setLoadMore(mTaskResponse.getData().getPage());
                            }
                        } else {
                            // A missing or empty page shows ll_null whatever the page index.
                            ll_null.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ll_null.setVisibility(View.VISIBLE);
                    }

                } else if (pageIndex > 1) {
                    // Lowering the index on a failed response lets the next load-more ask for the
                    // same page again; page 1 is never lowered.
                    pageIndex--;
                }
            }

            @Override
            public void onError(String error) {
                sr_task_finish.setRefreshing(false);
                // Network errors roll the page back the same way and also show a toast.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                MSToast.show(TaskFinishActivity.this, "网络异常");
            }
        });
    }
}
