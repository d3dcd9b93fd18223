/*
 * Shows a paged list of customers for one plan and lets the user open a customer or phone them.
 * The plan's key and source come from the fragment arguments. Pull-to-refresh and the first load
 * request page 1, which replaces the list, and scrolling to the end requests the next page, which
 * is appended. Tapping the call icon caches a TaskCallModel under the phone number and dials. A
 * phone-state listener blocks a new call for 8 seconds after a call ends. A local broadcast or a
 * result for request 10202 removes one row; a broadcast without a valid index reloads the list.
 */
package com.teldeto.module.fragment.task;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.base.BaseFragment;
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
import com.teldeto.module.activity.task.TaskDetailsActivity;
import com.teldeto.module.adapter.task.TaskDistributionAdapter;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDistributionFragment extends BaseFragment {
    private SwipeRefreshLayout sr_task_distribution;
    private RecyclerView       rv_task_distribution;
    private TaskDistributionAdapter mAdapter;
    private LinearLayout ll_null;// 数据为空

    /**
     * Replaced by the list that the adapter's resetData or setLoadMore returns, so row positions
     * here match the adapter's rows.
     */
    private List<CustomerModel> dataList = new ArrayList<>();
    /**
     * Position of the row last dialled, or -1 before any call; onActivityResult removes the row at
     * this position.
     */
    private int index = -1;
    /**
     * 1-based page number that the server response overwrites. Load-more increments it before
     * requesting, and it is stepped back when a later page fails.
     */
    private int pageIndex       = 1;
    private int pageSize        = 20;
    /**
     * Total page count from the server. Load-more stops when pageIndex would reach pageCount + 1.
     */
    private int pageCount       = 0;
    private String planKey;
    private String planSource; // 任务来源
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver     taskDistributionReceiver;
    
    @Override
    public int setContentView() {
        // The fragment needs an arguments Bundle before the layout is requested; without one,
        // getArguments() returns null and this line throws.
        planKey = getArguments().getString("planKey");
        planSource = getArguments().getString("planSource");
        return R.layout.fragment_task_distribution;
    }

    @Override
    protected void findIDs(View view) {
        sr_task_distribution = (SwipeRefreshLayout) view.findViewById(R.id.sr_task_distribution);
        rv_task_distribution = (RecyclerView) view.findViewById(R.id.rv_task_distribution);
        ll_null = (LinearLayout) view.findViewById(R.id.ll_null);
    }

    @Override
    protected void setListener() {
        // mAdapter is only assigned in initRecyclerView, so this needs initData to have run first.
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                if (position > -1 && dataList.size() > 0) {
                    CustomerModel customerModel = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", customerModel);
                    // The clue flag is set only when the plan source is "1"; for any other source
                    // the extra is null.
                    bundle.putString("clue_flag", "1".equals(planSource) ? "clue_flag" : null);
                    UIAppManager.start(getActivity(), TaskDetailsActivity.class, bundle);
                } else {
                    MSToast.show(getActivity(), "数据异常");
                }


            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }

            @Override
            public void OnItemChildClickListener(View view, int position) {
                if (view.getId() == R.id.iv_call) {
                    if (position > -1 && dataList.size() > 0) {
                        // lastClickTime is set by stateListener when a call goes idle. For
                        // example, if a call ended at t, a tap at t+3000 ms is refused and a tap
                        // at t+9000 ms dials.
                        if ((System.currentTimeMillis()-lastClickTime<8000)){
                            MSToast.show(getContext(),"请"+5+"s后拨打！");
                            return;
                        }
                        // Kept so that onActivityResult can remove this same row after the call
                        // flow returns.
                        index = position;
                        CustomerModel customerModel = dataList.get(index);
                        TaskCallModel taskCallModel = new TaskCallModel();
                        taskCallModel.setPlanId(planKey);
                        taskCallModel.setActState(customerModel.getActState());
                        taskCallModel.setDataSoure(1);
                        taskCallModel.setIndex(index);
                        taskCallModel.setPlanSource(planSource);
                        taskCallModel.setModel(customerModel);
                        // Cached under the customer's phone number, so only one entry per number
                        // is kept, and it carries the plan, the source and the row index.
                        CacheManager.saveTaskCallModel(customerModel.getCellPhone(),taskCallModel);
                        // The clone, not the list's own item, gets dataType 1, so the row shown in
                        // the list is not changed.
                        CustomerModel CustomerModelTemp=customerModel.clone();
                        CustomerModelTemp.setDataType(1);
                        // The id passed along is the clue id when one is present, otherwise the
                        // customer id.
                        CallUtils.call(getActivity(), customerModel.getCellPhone(), true, "yes",!TextUtils.isEmpty(customerModel.getClueId())?customerModel.getClueId():customerModel.getId(),CustomerModelTemp);
                    } else {
                        MSToast.show(getActivity(), "数据异常");
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        initSwipRefresh();
        initRecyclerView();
        initTaskDistributionReceiver();
        // Registered here and released with LISTEN_NONE in onDestroyView and onDestroy.
        manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onClick(View v) {

    }

    private void initSwipRefresh() {
        sr_task_distribution.setColorSchemeResources(R.color.bg_blue);
        // Posted to the view's queue so the spinner and the first request start after the view is
        // attached; pageIndex is still 1 here, so the result replaces the list.
        sr_task_distribution.post(new Runnable() {
            @Override
            public void run() {
                sr_task_distribution.setRefreshing(true);
                getTaskDietrbution();
            }
        });
        sr_task_distribution.setOnRefreshListener(() ->
        {
            sr_task_distribution.setRefreshing(true);
            // Resetting to page 1 makes the success branch clear and replace the list instead of
            // appending.
            pageIndex = 1;
            getTaskDietrbution();
        });
    }

    private void initRecyclerView() {
        rv_task_distribution.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_task_distribution.addItemDecoration(new DividerItemDecoration(getActivity(), 1, ContextCompat.getDrawable(getActivity(), R.drawable.line_1dp_di)));
        mAdapter = new TaskDistributionAdapter(rv_task_distribution);
        rv_task_distribution.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // For example, with pageCount 3 and page 3 loaded, this makes 4, which equals 3 + 1,
            // so no request is sent and the footer shows that nothing more is left.
            pageIndex++;
            if (pageIndex == (pageCount + 1)) {
                mAdapter.setLoadNoMore();
            } else {
                getTaskDietrbution();
            }
        });
    }

    private void initTaskDistributionReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.teldeto.main.distribution");
        taskDistributionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra gives -1, and so does any index outside the current list; either
                // one falls through to a full reload from page 1.
                int index = intent.getIntExtra("index", -1);
                Log.d("teldetoEnterprisep", "------企业分配--" + index);
                // 移除指定项，否则重新加载
                if (index > -1 && index < dataList.size()) {
                    mAdapter.removeItem(index);
                    dataList.remove(index);
                    // Sets the host activity's result to OK so the screen that started it can tell
                    // that the list changed.
                    if (getActivity()!=null){
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                } else {
                    pageIndex = 1;
                    getTaskDietrbution();
                }
            }
        };
        // Only intents sent through LocalBroadcastManager in this process with this action reach
        // the receiver.
        broadcastManager.registerReceiver(taskDistributionReceiver, intentFilter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on index still pointing at the row that was dialled when the call flow was
        // started.
        if (requestCode==10202&&Activity.RESULT_OK==resultCode){
            mAdapter.removeItem(index);
            dataList.remove(index);
            if (getActivity()!=null){
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    private void getTaskDietrbution() {
        Map<String, String> taskMap = new HashMap<>();
        // userid is inherited from BaseFragment, and dataType is always "0" for this list.
        taskMap.put("dataType", "0");
        taskMap.put("userKey", userid);
        taskMap.put("planKey", planKey);
        taskMap.put("pageIndex", String.valueOf(pageIndex));
        taskMap.put("pageSize", String.valueOf(pageSize));
        taskMap.put("planSource", planSource);
        IRequest.post(getActivity(), "/teldetoCellPhone/mission/detail", taskMap).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // The spinner is stopped on every success, whatever code the server returns.
                sr_task_distribution.setRefreshing(false);
                TaskResponse taskResponse = GsonUtils.object(response, TaskResponse.class);
                // Only code "10000" counts as success; any other code, or a response that cannot
                // be parsed, takes the else-if branch below.
                if (taskResponse != null && !TextUtils.isEmpty(taskResponse.getCode()) && taskResponse.getCode().equals("10000")) {
                    if (taskResponse.getData() != null) {
                        if (taskResponse.getData().getPageIndex() != null) {
                            // The server's paging values override the local ones, so the next
                            // load-more continues from the page the server reports.
                            pageIndex = taskResponse.getData().getPageIndex();
                        }
                        if (taskResponse.getData().getPageSize() != null) {
                            pageSize = taskResponse.getData().getPageSize();
                        }
                        if (taskResponse.getData().getPageCount() != null) {
                            pageCount = taskResponse.getData().getPageCount();
                        }

                        // The empty view follows the page just received, so an empty later page
                        // also shows it.
                        if (taskResponse.getData().getPage() != null && taskResponse.getData().getPage().size() > 0) {
                            ll_null.setVisibility(View.GONE);
                        } else {
                            ll_null.setVisibility(View.VISIBLE);
                        }
                        // Page 1 replaces the list and later pages append; either way dataList
                        // takes the list the adapter returns.
                        if (pageIndex == 1) {
                            dataList.clear();
                            dataList = mAdapter.resetData(taskResponse.getData().getPage());
                        } else {
                            dataList = mAdapter.setLoadMore(taskResponse.getData().getPage());
                        }
                    } else if (dataList.size() == 0) {
                        ll_null.setVisibility(View.VISIBLE);
                    }
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }
            @Override
            public void onError(String code) {
                sr_task_distribution.setRefreshing(false);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * State 0 is TelephonyManager.CALL_STATE_IDLE. The timestamp is only taken when the callback
     * also carries a number.
     */
    PhoneStateListener stateListener=new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            if (!TextUtils.isEmpty(incomingNumber)&&state==0){
                lastClickTime=System.currentTimeMillis();
            }
        }
    };

    /**
     * Starts at 0, so the first tap on the call icon is never throttled.
     */
    private long lastClickTime=0;
    /**
     * Assigned in initData and used in both teardown methods, so initData must have run before the
     * fragment's view is destroyed.
     */
    TelephonyManager  manager;
    private static final int FAST_CLICK_DELAY_TIME = 8000;  // 快速点击间隔
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(taskDistributionReceiver);
        manager.listen(stateListener,PhoneStateListener.LISTEN_NONE);
    }


    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(taskDistributionReceiver);
        manager.listen(stateListener,PhoneStateListener.LISTEN_NONE);
        super.onDestroyView();
    }
}
