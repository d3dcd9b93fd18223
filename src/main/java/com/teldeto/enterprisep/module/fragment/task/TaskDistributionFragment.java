/*
 * Shows the customers of one task plan as a paged, pull-to-refresh list posted for from the
 * task-detail endpoint, and lets the user open a customer's contact details or dial them. Refresh
 * and load-more both go through getTaskDietrbution, which appends each returned page to dataList
 * and hands that list to the adapter. pageIndex is stepped back when a request fails, so the next
 * load-more asks for the same page again. A row click or call-button tap records its position in
 * index, and a later "callLog" EventBus message removes that row.
 */
package com.teldeto.enterprisep.module.fragment.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseFragment;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.response.TaskResponse;
import com.teldeto.enterprisep.module.adapter.task.TaskDistributionAdapter;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* 功能介绍:  任务配置
*/

public class TaskDistributionFragment extends BaseFragment {

    private SmartRefreshLayout sr_task_distribution;
    private RecyclerView rv_task_distribution;

    private TaskDistributionAdapter mAdapter;
    /**
     * Rows in display order. A refresh replaces this list rather than clearing it, and each page
     * is appended to it, so adapter positions index straight into it.
     */
    private List<CustomerModel> dataList = new ArrayList<>();
    private LinearLayout ll_null;
    private String planKey;
    /**
     * Position of the last clicked or dialled row, which removeTaskData reads when the "callLog"
     * event arrives; -1 means no row has been picked yet, and a removal does not reset it.
     */
    private int index = -1; //点击的是第几条
    /**
     * 1-based page number sent to the server. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String planSource;//计划来源

    /**
     * Stores both values in the argument bundle, which Android keeps across fragment recreation;
     * setContentView reads them back under the same keys.
     */
    public static TaskDistributionFragment newInstance(String planId, String planSource) {
        Bundle args = new Bundle();
        TaskDistributionFragment fragment = new TaskDistributionFragment();
        args.putString("planKey", planId);
        args.putString("planSource", planSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        // getArguments() is non-null only when the fragment was given arguments, as newInstance
        // does.
        planKey = getArguments().getString("planKey");
        planSource = getArguments().getString("planSource");
        return R.layout.fragment_task_distribution;
    }

    @Override
    protected void setListener() {
        // Uses mAdapter, which initRecyclerView creates. A row click opens the details screen, and
        // a click on the iv_call child view dials.
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // 点击跳转到联系人界面
                if (position <= -1 || dataList.size() <= 0) {
                    MSToast.show(getActivity(), "数据异常");
                    return;
                }
                index = position;
                CustomerModel customerModel = dataList.get(position);
                // The plan id, source, row position and customer go into a TaskCallModel, which is
                // passed to the details screen under taskModelData.
                TaskCallModel taskCallModel = new TaskCallModel();
                taskCallModel.setPlanId(planKey);
                taskCallModel.setActState(customerModel.getActState());
                taskCallModel.setDataSoure(1);
                taskCallModel.setIndex(index);
                taskCallModel.setPlanSource(planSource);
                taskCallModel.setModel(customerModel);
                Bundle bundle = new Bundle();
                bundle.putString("number", customerModel.getCellPhone());
                if (!TextUtils.isEmpty(customerModel.getId())) {
                    bundle.putString("id", customerModel.getId());
                }

                // dataType 1 and the plan id are set on the object returned by clone(), not on the
                // row read from dataList.
                CustomerModel newCustomer = customerModel.clone();
                newCustomer.setDataType(1);
                newCustomer.setPlanId(planKey);
                bundle.putSerializable("taskData", newCustomer);
                bundle.putSerializable("taskModelData", taskCallModel);
                bundle.putString("tasktype", "tasktype");
                bundle.putString("customerId", customerModel.getId());
                UIAppManager.start(getActivity(), PContactsDetailsActivity.class, bundle);

            }

            @Override
            public void OnItemLongClickListener(View view, int position) {
            }

            @Override
            public void OnItemChildClickListener(View view, int position) {
                if (view.getId() == R.id.iv_call) {
                    // 拨打电话
                    if (position <= -1 || dataList.size() <= 0) {
                        MSToast.show(getActivity(), "数据异常");
                        return;
                    }
                    index = position;
                    CustomerModel customerModel = dataList.get(position);
                    TaskCallModel taskCallModel = new TaskCallModel();
                    taskCallModel.setPlanId(planKey);
                    taskCallModel.setActState(customerModel.getActState());
                    taskCallModel.setDataSoure(1);
                    taskCallModel.setIndex(index);
                    taskCallModel.setPlanSource(planSource);
                    taskCallModel.setModel(customerModel);
                    // The call model is stored under the cell phone number, both in CacheManager
                    // and as JSON in the GreenDao task-call table, before any dialling.
                    CacheManager.saveTaskCallModel(customerModel.getCellPhone(), taskCallModel);
                    GreenDaoUtils.insertTaskCallTable(customerModel.getCellPhone(), GsonUtils.toJson(taskCallModel));
                    //拨打电话 上传数据
                    CustomerModel newCustomer = customerModel.clone();
                    newCustomer.setDataType(1);
                    // Without a cell phone number no call is placed.
                    if (TextUtils.isEmpty(customerModel.getCellPhone()))
                        return;
                    // The id passed is the clue id when one is present, otherwise the customer id;
                    // for example, clueId "" with id "42" sends "42".
                    CallUtils.callWithTaskPhone(getActivity(),
                            customerModel.getCellPhone(),
                            customerModel.getCustomerName(), true,
                            TextUtils.isEmpty(customerModel.getClueId()) ? customerModel.getId() : customerModel.getClueId(), "yes", newCustomer);
                }
            }
        });
    }

    /**
     * 接收 eventbus 的信息进行操作
     *
     * @param message 事件内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delTaskCompany(String message) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + message);
        // Only the exact string "callLog" removes the row at index; any other String event is
        // logged and ignored.
        if (!TextUtils.isEmpty(message)) {
            if (message.equals("callLog")) {
                try {
                    removeTaskData();
                } catch (Exception e) {
                    TeldeToLog.e("删除数据");
                }
            }
        }
    }

    private void removeTaskData() {
        try {
            // The bounds check keeps an index that no longer fits the list, for example after a
            // refresh shrank it, from throwing.
            if (dataList != null && dataList.size() > 0 && index != -1 && index < dataList.size()) {
                dataList.remove(index);
                // notifyItemRemoved drops the row, then notifyItemRangeChanged rebinds the rows
                // that shifted up. With 5 rows and index 1, that range starts at 1 and has length
                // 3.
                mAdapter.notifyItemRemoved(index);
                mAdapter.notifyItemRangeChanged(index, dataList.size() - index);
            }
        } catch (Exception exception) {
            TeldeToLog.e("删除数据" + exception.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void findIDs(View view) {
        sr_task_distribution = view.findViewById(R.id.swipeToLoadLayout);
        rv_task_distribution = view.findViewById(R.id.rv_task_distribution);
        ll_null = view.findViewById(R.id.ll_null);

        // autoRefresh starts a refresh, which runs the refresh listener set in initSwipRefresh and
        // so loads the first page.
        sr_task_distribution.autoRefresh();
    }

    @Override
    public void initData() {
        // The adapter is created before the EventBus registration, so a "callLog" message handled
        // on the main thread finds mAdapter set.
        initSwipRefresh();
        initRecyclerView();
        // 注册事件总线
        registerEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑事件总线
        unregisterEventBus();
    }

    private void initSwipRefresh() {
        sr_task_distribution.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Gives dataList a new list rather than clearing it, and hands that list to the
                // adapter at once so the shown rows match the rows clicks read.
                dataList = new ArrayList<>();
                mAdapter.setCustomers(dataList);
                // A refresh always restarts from page 1.
                pageIndex = 1;
                getTaskDietrbution();
            }
        });
        sr_task_distribution.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and both response handlers undo the
                // step on failure.
                pageIndex += 1;
                getTaskDietrbution();
            }
        });
    }

    private void initRecyclerView() {
        rv_task_distribution.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The divider orientation 1 is the value of LinearLayoutManager.VERTICAL, matching the
        // layout manager above; the divider is drawn with line_1dp_di.
        rv_task_distribution.addItemDecoration(new DividerItemDecoration(getActivity(),
                1, ContextCompat.getDrawable(getActivity(), R.drawable.line_1dp_di)));
        mAdapter = new TaskDistributionAdapter(getActivity());
        rv_task_distribution.setAdapter(mAdapter);
    }

    /**
     * 获取任务分发列表
     */
    private void getTaskDietrbution() {
        Map<String, String> map = new HashMap<>();
        // Every request sends dataType "0" and the userid field from BaseFragment along with the
        // plan and paging values.
        map.put("dataType", "0");
        map.put("userKey", userid);
        map.put("planKey", planKey);//计划ID
        map.put("pageIndex", String.valueOf(pageIndex));//页码
        map.put("pageSize", String.valueOf(pageSize));//每页个数
        map.put("planSource", planSource);//计划来源
        IRequest.post(getActivity(), RequestPathConfig.P_TASK_DETAIL, map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String body) {
                        // Both indicators are finished on every response, whichever of them
                        // started the request.
                        sr_task_distribution.finishRefresh();
                        sr_task_distribution.finishLoadMore();
                        TaskResponse response = GsonUtils.object(body, TaskResponse.class);
                        // Only code "10000" counts as success. Any other code on a later page
                        // steps pageIndex back; for example, a failed page 3 returns it to 2, so
                        // the next load-more asks for 3 again.
                        if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                            if (response.getData() != null) {
                                if (response.getData().getPage() != null) {
                                    // The page is appended, not substituted. A refresh has already
                                    // installed an empty list, so page 1 starts from nothing.
                                    dataList.addAll(response.getData().getPage());
                                }
                                // The empty view follows the size of the whole list, not just this
                                // page.
                                if (dataList.size() > 0) {
                                    ll_null.setVisibility(View.GONE);
                                } else {
                                    ll_null.setVisibility(View.VISIBLE);
                                }
                                mAdapter.setCustomers(dataList);
                            } else if (dataList.size() == 0) {
                                ll_null.setVisibility(View.VISIBLE);
                            }
                        } else if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                    }

                    @Override
                    public void onError(String error) {
                        sr_task_distribution.finishRefresh();
                        sr_task_distribution.finishLoadMore();
                        // Network errors undo the load-more increment the same way, and page 1
                        // stays at 1.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }
}
