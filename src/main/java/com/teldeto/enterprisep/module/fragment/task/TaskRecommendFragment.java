/*
 * Shows one plan's recommended-customer list as a paged, pull-to-refresh RecyclerView, loaded from
 * the mission detail endpoint with dataType 3. initData sets up the refresh layout, whose posted
 * callback starts the first load, then creates the adapter, then registers a local broadcast
 * receiver that reloads page 1. All loads go through getTaskRecommend, where pageIndex decides
 * whether a response replaces the list or is appended. A row tap opens clue details. The call icon
 * caches a TaskCallModel under the phone number, remembers the row in index and dials. Result code
 * 10204 with RESULT_OK later removes that remembered row.
 */
package com.teldeto.enterprisep.module.fragment.task;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseFragment;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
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
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.TaskResponse;
import com.teldeto.enterprisep.module.activity.task.ClueDetailsActivity;
import com.teldeto.enterprisep.module.adapter.task.TaskRecommendAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskRecommendFragment extends BaseFragment {
    private SwipeRefreshLayout sr_task_recommend;
    private RecyclerView rv_task_recommend;
    private LinearLayout ll_null;

    /**
     * Created in initRecyclerView; the refresh and load-more callbacks read its load state, so it
     * must exist before the first load finishes.
     */
    private TaskRecommendAdapter mAdapter;
    /**
     * After each load this points at the list the adapter returns, so click positions index the
     * same rows the adapter shows.
     */
    private List<CustomerModel> dataList = new ArrayList<>();

    /**
     * 1-based page requested next; load-more raises it before requesting and onError lowers it
     * again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int pageCount = 0;
    private String planKey;
    /**
     * Row of the last call started from the call icon, kept so onActivityResult can remove that
     * row.
     */
    private int index;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver taskRecommendReceiver;

    @Override
    public int setContentView() {
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle; a missing "planKey" entry gives a null planKey, which is then sent
        // with every request.
        planKey = getArguments().getString("planKey");
        return R.layout.fragment_task_recommend;
    }

    @Override
    protected void findIDs(View view) {
        sr_task_recommend = view.findViewById(R.id.sr_task_recommend);
        rv_task_recommend = view.findViewById(R.id.rv_task_recommend);
        ll_null = view.findViewById(R.id.ll_null);
    }

    @Override
    public void initData() {
        // The posted first load runs on a later UI-thread pass, after initRecyclerView has created
        // mAdapter, so the load callback can use it.
        initSwipRefresh();
        initRecyclerView();
        initTaskRecommendReceiver();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * desc:初始化下拉刷新
     */
    private void initSwipRefresh() {
        // 设置下拉刷新的按钮的颜色
        sr_task_recommend.setColorSchemeResources(R.color.bg_blue);
        // Posting waits for the next UI-thread pass, so the spinner and first request start once
        // the layout is attached.
        sr_task_recommend.post(() -> {
            sr_task_recommend.setRefreshing(true);
            getTaskRecommend();
        });
        sr_task_recommend.setOnRefreshListener(() -> {
            // A pull while a load-more request is in flight is dropped, so two requests cannot
            // race on pageIndex and dataList.
            if (mAdapter.getLoadMoreStatus() == BaseLoadMoreAdapter.LoadMoreStatus.STATUS_LOADING) {
                sr_task_recommend.setRefreshing(false);
            } else {
                sr_task_recommend.setRefreshing(true);
                pageIndex = 1;
                getTaskRecommend();
            }
        });
    }

    /**
     * desc:初始化RecyclerView
     */
    private void initRecyclerView() {
        rv_task_recommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_task_recommend.addItemDecoration(new DividerItemDecoration(getActivity(), 1, ContextCompat.getDrawable(getActivity(), R.drawable.line_5dp_di)));
        mAdapter = new TaskRecommendAdapter(rv_task_recommend);
        rv_task_recommend.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // Mirrors the refresh guard: no page is appended while a page-1 reload is running.
            if (sr_task_recommend.isRefreshing()) {
                return;
            }
            pageIndex = pageIndex + 1;
            // pageCount is never assigned in this class, so the list end is normally detected by
            // an empty page in getTaskRecommend.
            if (pageIndex == pageCount + 1) {
                mAdapter.setLoadNoMore();
            } else {
                getTaskRecommend();
            }
        });
    }

    /**
     * 注册刷新推荐列表的广播
     */
    private void initTaskRecommendReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teldeto.main.recommend");
        // Any broadcast with this action reloads from page 1 and ignores its extras.
        taskRecommendReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sr_task_recommend.setRefreshing(true);
                pageIndex = 1;
                getTaskRecommend();
            }
        };
        broadcastManager.registerReceiver(taskRecommendReceiver, filter);
    }

    @Override
    protected void setListener() {
        // Uses mAdapter, so this must run after initData has created it.
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // A negative position or an empty list shows a data-error toast instead of opening
                // details.
                if (position > -1 && dataList.size() > 0) {
                    CustomerModel model = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("clueId", model.getId());
                    UIAppManager.start(getActivity(), ClueDetailsActivity.class, bundle);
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
                            // Saved before dialling so a later 10204 result removes this row.
                            index = position;
                            TaskCallModel callModel = new TaskCallModel();
                            callModel.setPlanId(planKey);
                            callModel.setActState(0);
                            // 3 matches the dataType this list is fetched with.
                            callModel.setDataSoure(3);
                            callModel.setIndex(index);
                            callModel.setModel(model);
                            // Keyed by the dialled number, so a later call from the same number
                            // overwrites the entry.
                            CacheManager.saveTaskCallModel(model.getCellPhone(), callModel);
                            // The clone takes dataType 0, so the row held in dataList keeps its
                            // own dataType.
                            CustomerModel _model = model.clone();
                            _model.setDataType(0);
                            CallUtils.callWithTaskPhone(getActivity(), model.getCellPhone(), null, null, null, null, _model);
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
        // The host activity's result is set to OK as well, so whatever started it can see that a
        // row was consumed.
        if (requestCode == 10204 && resultCode == Activity.RESULT_OK) {
            mAdapter.removeItem(index);
            dataList.remove(index);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    /***********************************接口请求***********************************************/

    /**
     * desc:获取推荐列表
     */
    private void getTaskRecommend() {
        Map<String, String> params = new HashMap<>();
        params.put("dataType", "3");
        params.put("userKey", userid);
        params.put("planKey", planKey);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        IRequest.post(getActivity(), "/teldetoCellPhone/mission/detail", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                // The spinner stops on every successful response, including ones with a non-10000
                // code, which leave the list unchanged.
                sr_task_recommend.setRefreshing(false);
                TaskResponse response = GsonUtils.object(data, TaskResponse.class);
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                        if (response.getData() != null) {
                            if (response.getData().getPage() != null && response.getData().getPage().size() > 0) {
                                ll_null.setVisibility(View.GONE);
                            } else {
                                // The empty view appears only for an empty first page; an empty
                                // later page keeps the rows already shown.
                                if (pageIndex == 1) {
                                    ll_null.setVisibility(View.VISIBLE);
                                }
                            }
                            // Page 1 replaces everything; for example, a refresh after three pages
                            // of 20 leaves only the first 20 rows.
                            if (pageIndex == 1) {
                                dataList.clear();
                                dataList = mAdapter.resetData(response.getData().getPage());
                            } else {
                                if (response.getData().getPage() == null || response.getData().getPage().size() == 0) {
                                    // pageIndex stays at the empty page's number, so the next
                                    // load-more asks for the page after it.
                                    mAdapter.setLoadNoMore();
                                } else {
                                    dataList = mAdapter.setLoadMore(response.getData().getPage());
                                }
                            }
                        } else {
                            if (pageIndex == 1) {
                                ll_null.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                sr_task_recommend.setRefreshing(false);
                // Only a failed load-more rolls back, so scrolling again retries the same page; a
                // failed page 1 keeps the current list and shows no message.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                    mAdapter.setLoadFailure();
                }
            }
        });
    }

    /**
     * desc:初始化任务通话，成功后拨打电话
     *
     * @param model 数据源
     */
    private void getTaskRecommendfinal(CustomerModel model) {
        // Registers the call with the server first and dials only when the code is "10000", using
        // the same caching and cloning as the call-icon handler; a failed code shows the server
        // message if there is one, and a network error does nothing.
        Map<String, String> params = new HashMap<>();
        params.put("planKey", planKey);
        params.put("planCustomerId", model.getId());
        params.put("dataType", String.valueOf(3));
        IRequest.post(getActivity(), "/teldetoCellPhone/missionCall/initMissionCall", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                BaseResponse response = GsonUtils.object(data, BaseResponse.class);
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                        TaskCallModel callModel = new TaskCallModel();
                        callModel.setPlanId(planKey);
                        callModel.setActState(0);
                        callModel.setDataSoure(3);
                        callModel.setIndex(index);
                        callModel.setModel(model);
                        CacheManager.saveTaskCallModel(model.getCellPhone(), callModel);
                        CustomerModel _model = model.clone();
                        _model.setDataType(0);
                        CallUtils.callWithTaskPhone(getActivity(), model.getCellPhone(), null, null, null, null, _model);
                    } else {
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            MSToast.show(getActivity(), response.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LocalBroadcastManager ignores receivers it no longer holds, so unregistering here after
        // onDestroyView has no further effect.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(taskRecommendReceiver);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so a broadcast cannot touch views that are
        // gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(taskRecommendReceiver);
        super.onDestroyView();
    }

}
