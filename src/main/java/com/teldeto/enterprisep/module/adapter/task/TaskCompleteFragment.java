/*
 * Lists tasks fetched page by page from the P_HOME_TASK request in a pull-to-refresh RecyclerView.
 * Pull-to-refresh, becoming visible and a local broadcast all reset pageIndex to 1 and call
 * getCompleteTask, while the adapter's load-more callback advances pageIndex. Each successful
 * response overwrites the paging fields from the server and either replaces or extends the
 * adapter's rows. The list the adapter returns becomes dataList, which item clicks index to open
 * TaskFinishActivity. initData must run after findIDs because it configures the views found there,
 * and onDestroy unregisters the receiver registered in initData.
 */
package com.teldeto.enterprisep.module.adapter.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseFragment;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.Task_Model;
import com.teldeto.enterprisep.model.response.TaskCompleteResponse;
import com.teldeto.enterprisep.module.activity.task.TaskFinishActivity;
import com.teldeto.enterprisep.module.main.adapter.TaskCompleteAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskCompleteFragment extends BaseFragment implements RecyclerViewListener {

    private TaskCompleteAdapter mAdapter;
    private BroadcastReceiver taskCompleteReceiver;
    private SwipeRefreshLayout sr_task_complete;
    private RecyclerView rv_task_complete;

    private final Handler complete_Hander = new Handler();
    /**
     * Pages are 1-based; pageCount stays 0 until a response supplies it, and pageSize may be
     * replaced by the server's value.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int pageCount = 0;
    /**
     * Replaced by whatever list the adapter returns after each load, so item clicks index the same
     * data the adapter was given.
     */
    private List<Task_Model> dataList = new ArrayList<>();
    private LocalBroadcastManager broadcastManager;

    public static TaskCompleteFragment newInstance() {

        Bundle args = new Bundle();
        TaskCompleteFragment fragment = new TaskCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void findIDs(View contentView) {
        sr_task_complete = contentView.findViewById(R.id.sr_task_complete);
        rv_task_complete = contentView.findViewById(R.id.rv_task_complete);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_task_complete;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // initRecyclerView runs before the receiver is registered, so mAdapter exists before any
        // broadcast can trigger a request whose success handler uses it.
        initSwipRefresh();
        initRecyclerView();
        initTaskRedReceiver();
    }

    private void initSwipRefresh() {
        sr_task_complete.setColorSchemeResources(R.color.bg_blue);
        sr_task_complete.setOnRefreshListener(() -> {
            sr_task_complete.setRefreshing(true);
            pageIndex = 1;
            getCompleteTask();
        });
    }

    private void initRecyclerView() {
        rv_task_complete.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_task_complete.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.line_1dp_di)));
        rv_task_complete.setHasFixedSize(true);
        rv_task_complete.setItemAnimator(new DefaultItemAnimator());
        // 适配器
        mAdapter = new TaskCompleteAdapter(rv_task_complete);
        mAdapter.setListener(this);
        rv_task_complete.setAdapter(mAdapter);

        // pageIndex is advanced before the check: with pageCount 3 and page 3 shown, it becomes 4,
        // which equals pageCount + 1, so the adapter is told there is no more instead of a request
        // being sent. Before any response, pageCount 0 never matches, so the request goes out.
        mAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex == (pageCount + 1)) {
                mAdapter.setLoadNoMore();
            } else {
                getCompleteTask();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible it refetches page 1, whose result replaces the
        // adapter's rows.
        pageIndex = 1;
        getCompleteTask();
    }

    /**
     * 任务完成，红点更改
     */
    private void initTaskRedReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Any local broadcast with this action reloads the first page with the refresh spinner
        // showing.
        intentFilter.addAction("com.teldeto.main.complete");
        taskCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sr_task_complete.setRefreshing(true);
                pageIndex = 1;
                getCompleteTask();
            }
        };
        broadcastManager.registerReceiver(taskCompleteReceiver, intentFilter);

    }


    /**
     * A negative position or an empty list shows an error toast instead of opening the detail
     * screen; otherwise the plan name and id are passed as title and planKey.
     */
    @Override
    public void OnItemClickListener(View v, int position) {
        //已完成的任务
        if (position > -1 && dataList.size() > 0) {
            Task_Model taskModel = dataList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("title", taskModel.getPlanName());
            bundle.putString("planKey", taskModel.getPlanId());
            UIAppManager.start(getActivity(), TaskFinishActivity.class, bundle);
        } else {
            MSToast.show(getActivity(), "数据异常");
        }

    }

    @Override
    public void OnItemChildClickListener(View v, int position) {

    }

    @Override
    public void OnItemLongClickListener(View v, int position) {

    }

    /**
     * 已完成任务
     */
    private void getCompleteTask() {
        Map<String, String> map = new HashMap<>();
        // userid is not declared here and is inherited from BaseFragment; pageIndex and pageSize
        // are sent as strings.
        map.put("process", "3");
        map.put("userAccount", userid);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        IRequest.post(getActivity(), RequestPathConfig.P_HOME_TASK, map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {
                        // The spinner is stopped on both success and error, so a refresh never
                        // stays stuck.
                        sr_task_complete.setRefreshing(false);
                        TaskCompleteResponse response = GsonUtils.object(json, TaskCompleteResponse.class);
                        // Only code 10000 counts as success; any other code on a later page steps
                        // pageIndex back, so the next load-more asks for the same page again. For
                        // example, a failed page 3 returns pageIndex to 2.
                        if (!TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                            if (response.getData() != null) {
                                // Server paging values override local ones only when present.
                                if (response.getData().getPageIndex() != null) {
                                    pageIndex = response.getData().getPageIndex();
                                }
                                if (response.getData().getPageSize() != null) {
                                    pageSize = response.getData().getPageSize();
                                }
                                if (response.getData().getPageCount() != null) {
                                    pageCount = response.getData().getPageCount();
                                }
                                dataList.clear();
                                // Page 1 replaces the adapter's rows; any later page is appended
                                // through setLoadMore.
                                if (pageIndex == 1) {
                                    dataList = mAdapter.resetData(response.getData().getPage());
                                } else {
                                    dataList = mAdapter.setLoadMore(response.getData().getPage());
                                }
                            }
                        } else if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onError(String ex) {
                        sr_task_complete.setRefreshing(false);
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                        // Rolling back keeps pageIndex pointing at the last page that actually
                        // loaded; page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initTaskRedReceiver so later broadcasts no longer reach
        // this fragment's views.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(taskCompleteReceiver);
    }


}
