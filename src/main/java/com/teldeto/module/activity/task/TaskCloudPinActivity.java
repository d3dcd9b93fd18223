/*
 * Shows a paged, pull-to-refresh list of customers for either a message task or a cloud task,
 * chosen by the intent's type extra. getTaskMsgCloud posts pageIndex and pageSize to the mission
 * detail endpoint. The reply updates the paging fields, replaces the list on page 1 or appends on
 * later pages, and toggles the empty view. Pull-to-refresh restarts at page 1, scrolling to the
 * end asks for the next page until pageCount is passed, and a local broadcast either drops one row
 * by index or reloads. Tapping a row opens the details screen, and the call icon caches a call
 * record under the phone number before dialling.
 */
package com.teldeto.module.activity.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.TaskCallModel;
import com.teldeto.model.response.TaskResponse;
import com.teldeto.module.adapter.task.TaskRecommendAdapter;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on the inherited userid field, which gates every request made here.
 */
public class TaskCloudPinActivity extends BaseImmerBarActivity {

    private Toolbar mToolBar;
    private SwipeRefreshLayout sr_task_cloudpin;
    private RecyclerView rv_task_cloudpin;
    private LinearLayout ll_null;
    private TaskRecommendAdapter mAdapter;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver taskCloudPinReceiver;
    /**
     * Rows currently listed. After each reply it is replaced by the list the adapter returns, and
     * positions from clicks and broadcasts index into it.
     */
    private List<CustomerModel> dataList = new ArrayList<>();
    /**
     * One-based page to request next. A reply may overwrite pageIndex, pageSize and pageCount with
     * the server's values.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Total pages reported by the server; 0 until the first reply.
     */
    private int pageCount = 0;
    /**
     * Read from the intent with 1 as default; it picks both the toolbar title and the isMsgCall
     * value.
     */
    private int type = 1; // 1=短信任务；2=云享营任务

    @Override
    protected int setContentView() {
        return R.layout.activity_cloudpin;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar = findViewById(R.id.toolbar);
        sr_task_cloudpin = findViewById(R.id.sr_task_cloudpin);
        rv_task_cloudpin = findViewById(R.id.rv_task_cloudpin);
        ll_null = findViewById(R.id.ll_null);
    }

    @Override
    protected void initData() {
        this.type = getIntent().getIntExtra("type",1);
        initToolBar();
        initSwipRefresh();
        initRecyclerView();
        initTaskCloudPinReceiver();
    }

    /**
     * 初始化Toolbar
     */
    private void initToolBar() {
        mToolBar.setTitle("");
        // For a type other than 1 or 2 the title view keeps whatever text the layout gives it.
        if(this.type == 1){
            ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_task_message));
        }else if(this.type == 2){
            ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_task_cloud));
        }
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        // 设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 初始化下拉刷新
     */
    private void initSwipRefresh() {
        sr_task_cloudpin.setColorSchemeResources(R.color.bg_blue); // 设置刷新进度条颜色
        // The first load is posted to the view's queue together with the spinner, and it requests
        // the initial pageIndex of 1.
        sr_task_cloudpin.post(() -> {
            sr_task_cloudpin.setRefreshing(true);
            getTaskMsgCloud();
        });
        // A pull always restarts from page 1, so its reply replaces the list rather than
        // appending.
        sr_task_cloudpin.setOnRefreshListener(() -> {
            sr_task_cloudpin.setRefreshing(true);
            pageIndex = 1;
            getTaskMsgCloud();
        });
    }

    /**
     * 设置RecyclerView及适配器
     */
    private void initRecyclerView() {
        rv_task_cloudpin.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)); // 设置布局管理器
        rv_task_cloudpin.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.line_1dp_di))); // 设置Item装饰
        mAdapter = new TaskRecommendAdapter(rv_task_cloudpin);
        rv_task_cloudpin.setAdapter(mAdapter);

        // 设置加载监听器
        mAdapter.setOnLoadMoreListener(() -> {
            // The worker thread only hands the work back through runOnUiThread, so pageIndex is
            // changed and the request is started on the UI thread.
            new Thread(() -> {
                try {
                    runOnUiThread(() -> {
                        pageIndex++;
                        // Example: with pageCount 3 and page 3 shown, pageIndex becomes 4, which
                        // equals 3 + 1, so the footer switches to no-more and no request is sent.
                        if (pageIndex == pageCount + 1) {
                            mAdapter.setLoadNoMore();
                            return;
                        }
                        getTaskMsgCloud(); // 网络请求，加载数据
                    });
                } catch (Exception e) {
                }
            }).start();
        });
    }

    /**
     * 初始化广播接收器
     */
    private void initTaskCloudPinReceiver(){
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // Local broadcasts with this action, sent from within the app, update the list.
        intentFilter.addAction("com.teldeto.main.cloudpin");
        taskCloudPinReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A valid index removes that one row from both the adapter and dataList. A missing
                // extra (-1) or an index outside the list triggers a full reload from page 1.
                int position = intent.getIntExtra("index",-1);
                Log.d("teldetoEnterprisep", "------企业分配--"+position);
                if(position > -1 && position < dataList.size()){
                    mAdapter.removeItem(position);
                    dataList.remove(position);
                }else {
                    pageIndex = 1; // 刷新数据
                    getTaskMsgCloud();
                }
            }
        };
        // Registered here and unregistered in onDestroy.
        broadcastManager.registerReceiver(taskCloudPinReceiver,intentFilter);
    }

    @Override
    protected void setListener() {
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Only a negative position or an empty list is rejected, and the rejection shows a
                // toast.
                if(position >-1 && dataList.size()>0){
                    CustomerModel data= dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", data);
                    UIAppManager.start(TaskCloudPinActivity.this, TaskDetailsActivity.class, bundle);
                }else {
                    MSToast.show(TaskCloudPinActivity.this, "数据异常");
                }
            }

            @Override
            public void OnItemChildClickListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_call: // 拨打电话
                        if(position >-1 && dataList.size()>0){
                            CustomerModel model = dataList.get(position);
                            TaskCallModel callModel = new TaskCallModel();
                            // The call record uses msgPlanId when it is non-empty and planId
                            // otherwise, and it also carries the row's position and model.
                            if(!TextUtils.isEmpty(model.getMsgPlanId())){
                                callModel.setPlanId(model.getMsgPlanId());
                            }else {
                                callModel.setPlanId(model.getPlanId());
                            }
                            callModel.setActState(model.getActState());
                            callModel.setDataSoure(6);
                            callModel.setIndex(position);
                            callModel.setModel(model);
                            // The record is cached under the phone number before dialling, so it
                            // can be looked up by that number once the call is placed.
                            CacheManager.saveTaskCallModel(model.getCellPhone(),callModel);
                            CallUtils.call(TaskCloudPinActivity.this,model.getCellPhone(),true);
                        }else {
                            MSToast.show(TaskCloudPinActivity.this, "数据异常");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 当前任务详情
     */
    private void getTaskMsgCloud(){
        // No request is sent when there is no user id.
        if(TextUtils.isEmpty(userid)){
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("dataType", "0");
        params.put("userKey", userid);
        // isMsgCall mirrors type; for any other type the key is left out.
        if(this.type == 1){
            params.put("isMsgCall", String.valueOf(1));
        }else if(this.type == 2){
            params.put("isMsgCall", String.valueOf(2));
        }
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        IRequest.post(this, "/teldetoCellPhone/mission/detail", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                // The indicator stops on any callback, before parsing. onError also steps a
                // load-more's page back and leaves the list unchanged.
                sr_task_cloudpin.setRefreshing(false);
                TaskResponse response = GsonUtils.object(json, TaskResponse.class);
                if (response != null && !TextUtils.isEmpty(response.getCode())) {
                    if (response.getCode().equals("10000")) {
                        if (response.getData() !=null) {
                            if (response.getData().getPageIndex() != null) {
                                // The server's paging values replace the local ones, and only
                                // fields present in the reply are taken.
                                pageIndex = response.getData().getPageIndex();
                            }
                            if (response.getData().getPageSize() != null) {
                                pageSize = response.getData().getPageSize();
                            }
                            if (response.getData().getPageCount() != null) {
                                pageCount = response.getData().getPageCount();
                            }
                            // A null or empty page shows the empty view, unless a later page arrives
                            // while earlier rows are still shown.
                            if((response.getData().getPage() != null && response.getData().getPage().size()>0)
                                    || (pageIndex != 1 && !dataList.isEmpty())){
                                ll_null.setVisibility(View.GONE);
                            }else {
                                ll_null.setVisibility(View.VISIBLE);
                            }

                            // 设置数据和分页
                            if (pageIndex == 1) {
                                dataList.clear();
                                // dataList becomes the list that resetData returns, which keeps
                                // positions aligned with what the adapter was given.
                                dataList = mAdapter.resetData(response.getData().getPage());
                            } else {
                                // Later pages go to setLoadMore, and its returned list becomes
                                // dataList.
                                dataList = mAdapter.setLoadMore(response.getData().getPage()); // 保存最新page
                            }
                        } else {
                            // A success code without data shows the empty view but leaves the
                            // existing rows in place.
                            ll_null.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            @Override
            public void onError(String msg) {
                sr_task_cloudpin.setRefreshing(false);
                // Example: a load-more that moved pageIndex from 2 to 3 and then fails sets it
                // back to 2, so the next scroll asks for page 3 again. pageIndex is never stepped
                // below 1.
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
        // The receiver is unregistered only when initTaskCloudPinReceiver has run and created it.
        if(broadcastManager !=null){
            if(taskCloudPinReceiver !=null){
                broadcastManager.unregisterReceiver(taskCloudPinReceiver);
            }
        }
    }
}
