/*
 * Lists task customers page by page from the P_TASK_DETAIL endpoint, with the type extra choosing
 * both the title and the isMsgCall filter. The first load starts from a posted swipe-refresh call,
 * pull-to-refresh restarts at page 1, and the adapter's load-more callback advances pageIndex
 * until it passes the server's pageCount. After each successful response dataList is the list the
 * adapter returned. A local broadcast either drops one row by index or reloads from page 1.
 * Tapping a row opens its details; tapping the call icon caches a TaskCallModel keyed by phone
 * number and then dials.
 */
package com.teldeto.enterprisep.module.activity.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.response.TaskResponse;
import com.teldeto.enterprisep.module.adapter.task.TaskRecommendAdapter;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskCloudPinActivity extends BaseImmerBarActivity {

    private Toolbar mToolBar;
    private SwipeRefreshLayout sr_task_cloudpin;
    private RecyclerView rv_task_cloudpin;

    private LinearLayout ll_null;
    /**
     * Rows as last returned by the adapter; the click and broadcast handlers index into it by
     * position.
     */
    private List<CustomerModel> dataList = new ArrayList<>();
    private TaskRecommendAdapter mAdapter;
    /**
     * The 1-based page to request. Load-more increments it before the request is sent, and onError
     * steps it back.
     */
    private int pageIndex = 1;
    /**
     * Sent with each request and replaced by the server's pageSize whenever a response carries
     * one.
     */
    private int pageSize = 20;
    /**
     * Total pages from the last response; it is 0 until a response arrives.
     */
    private int pageCount = 0;
    private LocalBroadcastManager broadcastManager;
    //广播接收 任务更新
    private BroadcastReceiver taskCloudPinReceiver;
    /**
     * 1 selects title_task_message and 2 selects title_task_cloud, and the value is also sent as
     * isMsgCall. Any other value leaves the title empty and leaves isMsgCall out of the request.
     */
    private int type = 1;

    @Override
    protected int setContentView() {
        return R.layout.activity_cloudpin;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        sr_task_cloudpin = (SwipeRefreshLayout) findViewById(R.id.sr_task_cloudpin);
        rv_task_cloudpin = (RecyclerView) findViewById(R.id.rv_task_cloudpin);
        ll_null = (LinearLayout) findViewById(R.id.ll_null);
    }

    @Override
    protected void initData() {
        // A missing extra keeps type at 1.
        type = getIntent().getIntExtra("type", 1);
        initToolBar();
        initSwipRefresh();
        initRecyclerView();
        initTaskCloudPinReceiver();
    }

    private void initToolBar() {
        //设置标题文字
        mToolBar.setTitle("");

        if (type == 1) {
            TextView tvTitle = (TextView) mToolBar.findViewById(R.id.tv_title);
            tvTitle.setText(getString(R.string.title_task_message));
        } else if (type == 2) {
            TextView tvTitle = (TextView) mToolBar.findViewById(R.id.tv_title);
            tvTitle.setText(getString(R.string.title_task_cloud));
        }

        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 设置下拉刷新头
     */
    private void initSwipRefresh() {
        sr_task_cloudpin.setColorSchemeResources(R.color.bg_blue);
        // Posted to the view so the spinner is set after layout; pageIndex is already 1 for this
        // first load.
        sr_task_cloudpin.post(() -> {
            sr_task_cloudpin.setRefreshing(true);
            getTaskMsgCloud();
        });

        sr_task_cloudpin.setOnRefreshListener(() -> {
            sr_task_cloudpin.setRefreshing(true);
            // Pull-to-refresh always restarts from the first page, which makes the response
            // replace the list rather than append to it.
            pageIndex = 1;
            getTaskMsgCloud();
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        rv_task_cloudpin.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_task_cloudpin.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(TaskCloudPinActivity.this, R.drawable.line_1dp_di)));
        mAdapter = new TaskRecommendAdapter(rv_task_cloudpin);
        rv_task_cloudpin.setAdapter(mAdapter);
        // The worker thread only posts back to the UI thread, so both the pageIndex update and the
        // request happen on the main thread.
        mAdapter.setOnLoadMoreListener(() -> new Thread(() -> {
            try {
                runOnUiThread(() -> {
                    pageIndex++;
                    // Passing the last page ends paging. With pageCount 3, loading after page 3
                    // makes pageIndex 4, which equals 3 + 1, so no request is sent and the adapter
                    // shows its no-more state.
                    if (pageIndex == pageCount + 1) {
                        mAdapter.setLoadNoMore();
                    } else {
                        getTaskMsgCloud();
                    }
                });
            } catch (Exception ex) {

            }
        }).start());
    }


    private void initTaskCloudPinReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // Registered through LocalBroadcastManager, so only broadcasts sent within this app
        // process reach it; it is unregistered in onDestroy.
        intentFilter.addAction("com.teldeto.main.cloudpin");
        taskCloudPinReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A valid index removes that row locally without a request. A missing extra (-1)
                // or an index outside dataList triggers a reload from page 1.
                int index = intent.getIntExtra("index", -1);
                Log.d("teldetoEnterprisep", "------企业分配--" + index);
                if (index > -1 && index < dataList.size()) {
                    mAdapter.removeItem(index);
                    dataList.remove(index);
                } else {
                    pageIndex = 1;
                    getTaskMsgCloud();
                }

            }
        };
        broadcastManager.registerReceiver(taskCloudPinReceiver, intentFilter);
    }

    @Override
    protected void setListener() {
        // Depends on mAdapter having already been created by initRecyclerView.
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // Only a non-negative position with a non-empty list is used; the row's
                // CustomerModel is passed to TaskDetailsActivity as the parcelable "data".
                if (position > -1 && dataList.size() > 0) {
                    CustomerModel itemModel = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", itemModel);
                    UIAppManager.start(TaskCloudPinActivity.this, TaskDetailsActivity.class, bundle);
                } else {
                    MSToast.show(TaskCloudPinActivity.this, "数据异常");
                }
            }

            @Override
            public void OnItemChildClickListener(View v, int position) {
                if (v.getId() == R.id.iv_call) {
                    if (position > -1 && dataList.size() > 0) {
                        CustomerModel model = dataList.get(position);
                        //缓存任务相关数据model
                        TaskCallModel tasckCallModel = new TaskCallModel();
                        // A non-empty msgPlanId takes precedence over planId as the cached plan
                        // id.
                        if (!TextUtils.isEmpty(model.getMsgPlanId())) {
                            tasckCallModel.setPlanId(model.getMsgPlanId());
                        } else {
                            tasckCallModel.setPlanId(model.getPlanId());
                        }
                        tasckCallModel.setActState(model.getActState());
                        tasckCallModel.setDataSoure(6);
                        // The row position and the full model travel with the cached record.
                        tasckCallModel.setIndex(position);
                        tasckCallModel.setModel(model);
                        // Saved under the same phone number that is dialled on the next line,
                        // before the call is placed.
                        CacheManager.saveTaskCallModel(model.getCellPhone(), tasckCallModel);

                        CallUtils.callWithTaskPhone(TaskCloudPinActivity.this, model.getCellPhone(), model.getCustomerName(), true);
                    } else {
                        MSToast.show(TaskCloudPinActivity.this, "数据异常");
                    }
                }
            }

            @Override
            public void OnItemLongClickListener(View v, int position) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分页获取任务客户数据
     */
    private void getTaskMsgCloud() {
        if (TextUtils.isEmpty(userid)) return;

        Map<String, String> params = new HashMap<>();
        params.put("dataType", "0");
        params.put("userKey", userid);
        // isMsgCall mirrors type for 1 and 2 and is left out for any other type.
        if (type == 1) {
            params.put("isMsgCall", String.valueOf(1));
        } else if (type == 2) {
            params.put("isMsgCall", String.valueOf(2));
        }
        // This is the page being requested: 1 after a refresh, or a value already incremented by
        // load-more.
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));

        IRequest.post(this, RequestPathConfig.P_TASK_DETAIL, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // The spinner stops on every response, including ones whose code is not 10000;
                // those change nothing else.
                sr_task_cloudpin.setRefreshing(false);

                TaskResponse trModel = GsonUtils.object(response, TaskResponse.class);
                if (trModel != null && !TextUtils.isEmpty(trModel.getCode()) && trModel.getCode().equals("10000")) {
                    if (trModel.getData() != null) {
                        if (trModel.getData().getPageIndex() != null) {
                            // Server values overwrite the local paging state when present, so the
                            // pageCount checked by load-more comes from the latest response.
                            pageIndex = trModel.getData().getPageIndex();
                        }
                        if (trModel.getData().getPageSize() != null) {
                            pageSize = trModel.getData().getPageSize();
                        }
                        if (trModel.getData().getPageCount() != null) {
                            pageCount = trModel.getData().getPageCount();
                        }

                        // Visibility follows the page just received, unless a later page arrives while
                        // earlier rows are still shown.
                        if ((trModel.getData().getPage() != null && trModel.getData().getPage().size() > 0)
                                || (pageIndex != 1 && !dataList.isEmpty())) {
                            ll_null.setVisibility(View.GONE);
                        } else {
                            // For example, page 1 with an empty list shows ll_null, while an empty
                            // page 3 arriving under existing rows keeps it hidden.
                            ll_null.setVisibility(View.VISIBLE);
                        }

                        if (pageIndex == 1) {
                            // Page 1 replaces the adapter contents and any other page appends to
                            // them; in both cases dataList is reassigned to the list the adapter
                            // returns.
                            dataList.clear();
                            dataList = mAdapter.resetData(trModel.getData().getPage());
                        } else {
                            dataList = mAdapter.setLoadMore(trModel.getData().getPage());
                        }
                    } else {
                        // A success code with no data object shows the empty view without touching
                        // the list.
                        ll_null.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String error) {
                sr_task_cloudpin.setRefreshing(false);
                // Undoes the load-more increment so the next attempt asks for the same page; a
                // failed request for page 3 leaves pageIndex at 2. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }

                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregistering when initData never registered the receiver.
        if (broadcastManager != null && taskCloudPinReceiver != null) {
            broadcastManager.unregisterReceiver(taskCloudPinReceiver);
        }
    }
}
