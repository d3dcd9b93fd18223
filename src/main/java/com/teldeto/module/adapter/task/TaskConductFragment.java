/*
 * Shows the current user's tasks with process "1" in a paged swipe-to-refresh list backed by
 * TaskConductAdapter. With each full reload it also asks the hasMission endpoint for a task state
 * and shows any failure message as a toast. getConductTask and the load-more callback share
 * pageIndex, pageSize and pageCount: page 1 replaces the rows and later pages are appended.
 * Tapping a row marks it read and opens TaskActivity for a result, and an OK result reloads the
 * list; taskConductRefresh lets other code start the same page 1 reload.
 */
package com.teldeto.module.adapter.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.base.BaseFragment;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.Task_Model;
import com.teldeto.model.response.TaskConductResponse;
import com.teldeto.model.response.TaskStateResponse;
import com.teldeto.module.activity.task.TaskActivity;
import com.teldeto.module.main.adapter.TaskConductAdapter;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskConductFragment extends BaseFragment implements RecyclerViewListener{

    private SwipeRefreshLayout sr_task_conduct;
    private RecyclerView rv_task_conduct;
    private TaskConductAdapter mAdapter;
    private int pageIndex = 1; // 默认显示第1页
    private int pageSize = 20; // 默认一页显示20条
    private int pageCount = 0; // 总页数，由服务端返回
    /**
     * Holds the list the adapter returns after each load, so click positions look up the rows
     * actually shown.
     */
    private List<Task_Model> dataList = new ArrayList<>();

    @Override
    protected void findIDs(View view) {

        sr_task_conduct = (SwipeRefreshLayout) view.findViewById(R.id.sr_task_conduct);
        rv_task_conduct = (RecyclerView) view.findViewById(R.id.rv_task_conduct);

    }

    @Override
    public void initData() {

        initSwipRefresh();
        initRecyclerView();

    }

    private void initSwipRefresh() {
        sr_task_conduct.setColorSchemeResources(R.color.bg_blue);
        // Runs after layout so the spinner can show; the first load uses pageIndex 1 from its
        // initializer and checks the task state at the same time.
        sr_task_conduct.post(new Runnable() {
            @Override
            public void run() {
                sr_task_conduct.setRefreshing(true);
                getTaskState();
                getConductTask();
            }
        });

        sr_task_conduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sr_task_conduct.setRefreshing(true);
                // Resetting to page 1 makes the reply replace the rows instead of adding to them.
                pageIndex = 1;
                getTaskState();
                getConductTask();
            }
        });
    }

    private void initRecyclerView() {
        rv_task_conduct.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Uses the project's own DividerItemDecoration with a drawable for the line, not the
        // androidx class.
        rv_task_conduct.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.line_1dp_di)));
        mAdapter = new TaskConductAdapter(getActivity(), rv_task_conduct);
        mAdapter.setListener(this);
        rv_task_conduct.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            ++pageIndex;
            // Example: with pageCount 2 and page 2 shown, pageIndex becomes 3, which equals 2 + 1,
            // so loading stops. Before any reply pageCount is 0, and the check cannot match
            // because pageIndex is at least 2 here.
            if (pageIndex == pageCount + 1){
                mAdapter.setLoadNoMore();
            }else {
                getConductTask();
            }
        });

    }

    /**
     * Public entry point for a page 1 reload of both the list and the state; unlike
     * pull-to-refresh, it does not turn on the spinner.
     */
    public void taskConductRefresh(){
        pageIndex = 1;
        getTaskState();
        getConductTask();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_task_conduct;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void OnItemClickListener(View view, int position) {
        if (position > -1 && dataList.size() > 0) {
            Task_Model data = dataList.get(position);
            // An unread task (isRead 0) is set to 1 only in local data, and the row is redrawn
            // through updateItem; no request is sent here to record it.
            if (data.getIsRead() == 0){
                data.setIsRead(1);
            }
            dataList.set(position, data);
            mAdapter.updateItem(data, position);
            Bundle bundle = new Bundle();
            bundle.putString("title", data.getPlanName());
            bundle.putString("planKey", data.getPlanId());
            // planSource goes into the bundle only when present, so otherwise the opened screen
            // gets no planSource key.
            if (data.getPlanSource() != null){
                bundle.putInt("planSource", data.getPlanSource());
            }
            // Started with request code 10201, and onActivityResult handles its OK result.
            UIAppManager.start(getActivity(), TaskActivity.class, bundle, 10201);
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
                Log.d("teldetoEnterprisep", "--------进行中--TASK_CONDUCT-");
                if (resultCode == Activity.RESULT_OK){
                    Log.d("teldetoEnterprisep", "--------进行中--TASK_CONDUCT---OK");
                    pageIndex = 1;
                    getConductTask();
                    getTaskState();
                }
                break;

            // For 10208 only the task state is checked again; the list and its page stay as they
            // are.
            case 10208:
                Log.d("teldetoEnterprisep", "--------进行中--TASK_CONDUCT-");
                if (resultCode == Activity.RESULT_OK){
                    getTaskState();
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void getConductTask(){

        Map<String, String> params = new HashMap<String, String>();
        params.put("process", "1");
        params.put("userAccount", userid);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");

        IRequest.post(getActivity(), "/teldetoCellPhone/mission/index", params).execute(new RequestListener() {

            @Override
            public void onSuccess(String response) {
                sr_task_conduct.setRefreshing(false);
                final TaskConductResponse brb = GsonUtils.object(response, TaskConductResponse.class);
                // Success needs the code "10000"; other replies and transport errors both roll
                // back a load-more increment below, so that page can be tried again.
                if (!TextUtils.isEmpty(brb.getCode()) && brb.getCode().equals("10000")) {
                    if (brb.getData() != null) {
                        // When the server sends paging values they replace the local ones, so the
                        // load-more check uses the server's pageCount.
                        if (brb.getData().getPageIndex() != null){
                            pageIndex = brb.getData().getPageIndex();
                        }
                        if (brb.getData().getPageSize() != null){
                            pageSize = brb.getData().getPageSize();
                        }
                        if (brb.getData().getPageCount() != null){
                            pageCount = brb.getData().getPageCount();
                        }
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
                sr_task_conduct.setRefreshing(false);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    private void getTaskState(){

        Map<String, String> params = new HashMap<String, String>();
        params.put("userAccount", userid);

        // Uses get with execute1, unlike the post and execute pair used to load the list.
        IRequest.get(getActivity(), "/teldetoCellPhone/mission/hasMission", params).execute1(new RequestListener() {

            @Override
            public void onSuccess(String response) {
                final TaskStateResponse brb = GsonUtils.object(response, TaskStateResponse.class);
                // Shows the server message only when the reply parsed and its code is missing or
                // not "10000". A success code or an empty message shows nothing, and transport
                // errors are ignored.
                if (brb != null && (TextUtils.isEmpty(brb.getCode()) || !brb.getCode().equals("10000"))) {
                    if (!TextUtils.isEmpty(brb.getMessage())){
                        MSToast.show(getActivity(), brb.getMessage());
                    }
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

}
