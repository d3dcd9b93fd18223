/*
 * Loads the current user's tasks from the mission index endpoint one page at a time and shows them
 * in a swipe-to-refresh list backed by TaskCompleteAdapter. initData sets up three parts in order:
 * the refresh layout, which starts the first load once laid out; the RecyclerView with its
 * load-more callback; and the broadcast receiver. Every load goes through getCompleteTask, which
 * reads and writes the shared pageIndex, pageSize and pageCount. The reply replaces the list for
 * page 1 and is appended for later pages, and tapping a row opens TaskFinishActivity for that
 * task.
 */
package com.teldeto.module.adapter.task;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.base.BaseFragment;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.Task_Model;
import com.teldeto.model.response.TaskCompleteResponse;
import com.teldeto.module.activity.task.TaskFinishActivity;
import com.teldeto.module.main.adapter.TaskCompleteAdapter;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the user's tasks with process "3" as a paged list. It reloads page 1 on pull-to-refresh,
 * on the local broadcast "com.teldeto.main.complete", and on an OK result for request code 10201.
 */
public class TaskCompleteFragment extends BaseFragment implements RecyclerViewListener{

    private SwipeRefreshLayout sr_task_complete;
    private RecyclerView rv_task_complete;
    private Handler complete_Hander = new Handler();
    private TaskCompleteAdapter mAdapter;
    /**
     * Page number sent with the next request. The load-more callback moves it forward before
     * requesting, a failed request moves it back, and a successful reply overwrites it with the
     * server's value.
     */
    private int pageIndex = 1; // 默认显示第1页
    private int pageSize = 20; // 默认一页显示20条
    /**
     * Stays 0 until the first successful reply, so the load-more check cannot match before then,
     * since pageIndex is at least 2 there.
     */
    private int pageCount = 0; // 总页数，由服务端返回
    /**
     * Replaced by the list the adapter returns after each load, so click positions index the same
     * data the adapter shows.
     */
    private List<Task_Model> dataList = new ArrayList<>();
    //过滤器，广播
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver taskCompleteReceiver;

    @Override
    protected void findIDs(View view) {

        sr_task_complete = (SwipeRefreshLayout) view.findViewById(R.id.sr_task_complete);
        rv_task_complete = (RecyclerView) view.findViewById(R.id.rv_task_complete);

    }

    @Override
    public void initData() {

        initSwipRefresh();
        initRecyclerView();
        initTaskRedReceiver();

    }

    private void initSwipRefresh() {
        sr_task_complete.setColorSchemeResources(R.color.bg_blue);
        // Posting waits until the layout is attached so the spinner can show; this first load uses
        // pageIndex 1 from its initializer.
        sr_task_complete.post(new Runnable() {
            @Override
            public void run() {
                sr_task_complete.setRefreshing(true);
                getCompleteTask();
            }
        });

        sr_task_complete.setOnRefreshListener(() -> {
            sr_task_complete.setRefreshing(true);
            pageIndex = 1;
            getCompleteTask();
        });

    }

    private void initRecyclerView() {
        rv_task_complete.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_task_complete.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rv_task_complete.setHasFixedSize(true);
        rv_task_complete.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new TaskCompleteAdapter(rv_task_complete);
        mAdapter.setListener(this);
        rv_task_complete.setAdapter(mAdapter);
        // Moves to the next page before deciding. Example: with pageCount 3 and page 3 shown,
        // pageIndex becomes 4, which equals 3 + 1, so the adapter is told there is no more data;
        // with a larger pageCount, page 4 would be requested instead.
        mAdapter.setOnLoadMoreListener(() -> {
            ++pageIndex;
            if (pageIndex == pageCount + 1){
                mAdapter.setLoadNoMore();
            }else {
                getCompleteTask();
            }
        });

    }

    private void initTaskRedReceiver(){
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teldeto.main.complete");
        // Any sender of this action on the local broadcast manager triggers a reload of page 1
        // with the spinner shown.
        taskCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sr_task_complete.setRefreshing(true);
                pageIndex = 1;
                getCompleteTask();
            }
        };
        broadcastManager.registerReceiver(taskCompleteReceiver, filter);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_task_complete;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void OnItemClickListener(View view, int position) {
        // -1 is RecyclerView's value for a row with no adapter position; a click on an empty list
        // also ends in the error toast.
        if (position > -1 && dataList.size() > 0) {
            Task_Model data = dataList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("title", data.getPlanName());
            bundle.putString("planKey", data.getPlanId());
            UIAppManager.start(getActivity(), TaskFinishActivity.class, bundle);
        }else {
            MSToast.show(getActivity(), "数据异常");
        }
    }

    @Override
    public void OnItemChildClickListener(View view, int position) {

    }

    @Override
    public void OnItemLongClickListener(View view, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 10201:
                Log.d("teldetoEnterprisep", "--------完成--TASK_CONDUCT---");
                if (resultCode == Activity.RESULT_OK) {
                    Log.d("teldetoEnterprisep", "--------完成--TASK_CONDUCT---OK");
                    pageIndex = 1;
                    getCompleteTask();
                }
                break;

        }
    }

    private void getCompleteTask(){

        Map<String, String> params = new HashMap<String, String>();
        params.put("process", "3");
        params.put("userAccount", userid);
        // Paging values are sent as strings; for example, pageIndex 2 and pageSize 20 become "2"
        // and "20".
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");

        IRequest.post(getActivity(), "/teldetoCellPhone/mission/index", params).execute(new RequestListener() {

            @Override
            public void onSuccess(String response) {
                // The spinner is stopped before the code check, so it also stops on a non-success
                // reply. onError stops it as well.
                sr_task_complete.setRefreshing(false);
                final TaskCompleteResponse brb = GsonUtils.object(response, TaskCompleteResponse.class);
                // Only the code "10000" counts as success; any other code, or an empty one, is
                // handled like a failed request.
                if (!TextUtils.isEmpty(brb.getCode()) && brb.getCode().equals("10000")) {
                    if (brb.getData() != null) {
                        if (brb.getData().getPageIndex() != null){
                            // When the server sends paging values they replace the local ones, so
                            // the next load-more counts from what the server reports.
                            pageIndex = brb.getData().getPageIndex();
                        }
                        if (brb.getData().getPageSize() != null){
                            pageSize = brb.getData().getPageSize();
                        }
                        if (brb.getData().getPageCount() != null){
                            pageCount = brb.getData().getPageCount();
                        }
                        dataList.clear();
                        // Page 1 means a refresh or a first load, so the adapter replaces its
                        // rows; any later page is appended.
                        if (pageIndex == 1) { // 刷新或者第一页
                            dataList = mAdapter.resetData(brb.getData().getPage());
                        }else{
                            dataList = mAdapter.setLoadMore(brb.getData().getPage());
                        }
                    }
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onError(String msg) {
                sr_task_complete.setRefreshing(false);
                // Rolls back the page the same way as a rejected reply, then shows the error text.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                MSToast.show(getActivity(), msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initTaskRedReceiver so the receiver does not outlive the
        // fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(taskCompleteReceiver);
    }
}
