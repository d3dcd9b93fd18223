/*
 * Shows one plan's "sea" customer list as a paged, pull-to-refresh RecyclerView, loaded from the
 * mission detail endpoint with dataType 1. The paging values are taken from each response, so
 * load-more stops without a request once pageIndex passes the server's pageCount. A local
 * broadcast removes the row at a valid "index" extra and otherwise reloads page 1. The call icon
 * caches a TaskCallModel, dials with a cloned model of dataType 1, and at the same moment tells
 * the server through initMissionCall without waiting for the reply. A row tap opens task details
 * with the whole model.
 */
package com.teldeto.enterprisep.module.fragment.task;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.response.TaskResponse;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivity;
import com.teldeto.enterprisep.module.adapter.task.TaskSeaAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskSeaFragment extends BaseFragment {
    private SwipeRefreshLayout sr_task_sea;
    private RecyclerView rv_task_sea;
    private LinearLayout ll_null;

    private TaskSeaAdapter mAdapter;

    private List<CustomerModel> dataList = new ArrayList<>();
    /**
     * -1 means no row is selected; onActivityResult removes a row only when this lies within
     * dataList.
     */
    private int index = -1;
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Total pages reported by the last response; stays 0 until a response carries it.
     */
    private int pageCount = 0;
    private String planKey;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver taskSeaReceiver;

    @Override
    public int setContentView() {
        planKey = getArguments().getString("planKey");
        return R.layout.fragment_task_sea;
    }

    @Override
    protected void findIDs(View view) {
        sr_task_sea = view.findViewById(R.id.sr_task_sea);
        rv_task_sea = view.findViewById(R.id.rv_task_sea);
        ll_null = view.findViewById(R.id.ll_null);
    }

    @Override
    public void initData() {
        initSwipRefresh();
        initRecyclerView();
        initTaskSeaReceiver();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * desc:初始化下拉刷新
     */
    private void initSwipRefresh() {
        // 设置下拉刷新的按钮的颜色
        sr_task_sea.setColorSchemeResources(R.color.bg_blue);
        sr_task_sea.post(() -> {
            sr_task_sea.setRefreshing(true);
            getTaskSea();
        });
        // A pull is not blocked by an in-flight load-more, and load-more is not blocked by a
        // running refresh.
        sr_task_sea.setOnRefreshListener(() -> {
            sr_task_sea.setRefreshing(true);
            pageIndex = 1;
            getTaskSea();
        });
    }

    /**
     * desc:初始化RecyclerView
     */
    private void initRecyclerView() {
        rv_task_sea.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_task_sea.addItemDecoration(new DividerItemDecoration(getActivity(), 1, ContextCompat.getDrawable(getActivity(), R.drawable.line_5dp_di)));
        rv_task_sea.setHasFixedSize(true);
        rv_task_sea.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new TaskSeaAdapter(rv_task_sea);
        rv_task_sea.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            pageIndex = pageIndex + 1;
            // With pageCount 3, scrolling past page 3 makes pageIndex 4 and marks the end without
            // sending a request.
            if (pageIndex == pageCount + 1) {
                mAdapter.setLoadNoMore();
            } else {
                getTaskSea();
            }
        });
    }

    /**
     * 注册广播：带有效下标时移除该条数据，否则刷新列表
     */
    private void initTaskSeaReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teldeto.main.sea");
        taskSeaReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("teldetoEnterprisep", "------sea--");
                // Example: with 5 rows, index 2 removes the third row; index 5 or a missing extra
                // (-1) reloads page 1 without showing the spinner.
                int index = intent.getIntExtra("index", -1);
                if (index > -1 && index < dataList.size()) {
                    mAdapter.removeItem(index);
                    dataList.remove(index);
                    if (getActivity() != null) {
                        // The host activity's result is set to OK, so whatever started it can see
                        // that the list changed.
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                } else {
                    pageIndex = 1;
                    getTaskSea();
                }
            }
        };
        broadcastManager.registerReceiver(taskSeaReceiver, filter);
    }

    @Override
    protected void setListener() {
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                if (position > -1 && dataList.size() > 0) {
                    CustomerModel model = dataList.get(position);
                    Bundle bundle = new Bundle();
                    // The whole model is passed as a Parcelable, so the details screen works from
                    // this copy rather than loading it by id.
                    bundle.putParcelable("data", model);
                    UIAppManager.start(getActivity(), TaskDetailsActivity.class, bundle);
                } else {
                    MSToast.show(getActivity(), "数据异常");
                }
            }

            @Override
            public void OnItemChildClickListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_call:
                        if (position > -1 && dataList.size() > 0) {
                            CustomerModel model = dataList.get(position);
                            TaskCallModel callModel = new TaskCallModel();
                            callModel.setPlanId(planKey);
                            callModel.setActState(0);
                            Log.d("teldetoEnterprisep", "----------sea---ActState=" + model.getActState() + "----planKey=" + planKey);
                            // Source 2 and cloned dataType 1 are what separate a sea call from a
                            // recommend call, which uses 3 and 0.
                            callModel.setDataSoure(2);
                            callModel.setIndex(index);
                            callModel.setModel(model);
                            CacheManager.saveTaskCallModel(model.getCellPhone(), callModel);
                            CustomerModel _model = model.clone();
                            _model.setDataType(1);
                            // The dial starts before getTaskSeaCall is sent, so the call never
                            // waits for the server and its reply cannot stop it.
                            CallUtils.callWithTaskPhone(getActivity(), model.getCellPhone(), null, null, null, "yes", _model);
                            getTaskSeaCall(model);
                        } else {
                            MSToast.show(getActivity(), "数据异常");
                        }
                        break;
                }
            }

            @Override
            public void OnItemLongClickListener(View v, int pos) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold, so an unset index of -1 leaves the list unchanged.
        if (requestCode == 10203 && Activity.RESULT_OK == resultCode && index > -1 && index < dataList.size()) {
            mAdapter.removeItem(index);
            dataList.remove(index);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    /***********************************接口请求***********************************************/

    /**
     * desc:获取线索
     */
    private void getTaskSea() {
        Map<String, String> params = new HashMap<>();
        params.put("dataType", "1");
        params.put("userKey", userid);
        params.put("planKey", planKey);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        IRequest.post(getActivity(), "/teldetoCellPhone/mission/detail", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                sr_task_sea.setRefreshing(false);
                TaskResponse response = GsonUtils.object(data, TaskResponse.class);
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                        if (response.getData() != null) {
                            // Each paging field from the server overrides the local one only when
                            // present; a null field keeps the previous value, and the next request
                            // uses the server's pageSize.
                            if (response.getData().getPageIndex() != null) {
                                pageIndex = response.getData().getPageIndex();
                            }
                            if (response.getData().getPageSize() != null) {
                                pageSize = response.getData().getPageSize();
                            }
                            if (response.getData().getPageCount() != null) {
                                pageCount = response.getData().getPageCount();
                            }
                            if (response.getData().getPage() != null && response.getData().getPage().size() > 0) {
                                ll_null.setVisibility(View.GONE);
                            } else if (pageIndex == 1) {
                                // The empty view is shown only for an empty first page; an empty
                                // later page keeps the rows already listed.
                                ll_null.setVisibility(View.VISIBLE);
                            }
                            if (pageIndex == 1) {
                                dataList.clear();
                                // Page 1 replaces all rows, and dataList adopts the adapter's list
                                // so positions match.
                                dataList = mAdapter.resetData(response.getData().getPage());
                            } else {
                                // Later pages are always handed to the adapter, even when empty;
                                // the stop comes from the pageCount check in load-more.
                                dataList = mAdapter.setLoadMore(response.getData().getPage());
                            }
                        } else {
                            // A missing data block shows the empty view whatever page was
                            // requested.
                            ll_null.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                sr_task_sea.setRefreshing(false);
                // A failed load-more steps back so the next scroll retries the same page; every
                // failure, page 1 included, shows a toast.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                MSToast.show(getActivity(), "加载失败");
            }
        });
    }

    /**
     * desc:通知服务端初始化任务通话
     *
     * @param model 数据源
     */
    private void getTaskSeaCall(CustomerModel model) {
        // Notifies the server and ignores both outcomes, so the dial started by the caller goes
        // ahead either way.
        Map<String, String> params = new HashMap<>();
        params.put("planKey", planKey);
        params.put("planCustomerId", model.getId());
        params.put("dataType", String.valueOf(1));
        IRequest.post(getActivity(), "/teldetoCellPhone/missionCall/initMissionCall", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after onDestroyView has no further effect, since LocalBroadcastManager
        // ignores receivers it no longer holds.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(taskSeaReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initData registered the receiver.
        if (taskSeaReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(taskSeaReceiver);
        }
    }
}
