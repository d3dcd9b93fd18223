/*
 * Shows a paged, pull-to-refresh list of customers for one task plan, whose key arrives in the
 * fragment arguments. The first layout pass and every pull-to-refresh reset the page counter to 1
 * and call getTaskCustomer. The adapter's load-more callback advances the counter and requests the
 * next page until the server's page count is passed. Each successful reply overwrites the counters
 * and either resets or extends the adapter data, and dataList is swapped for the list the adapter
 * returns, so click positions index the rows on screen. Tapping a row opens the details screen;
 * tapping the call icon caches a call record and dials the customer.
 */
package com.teldeto.enterprisep.module.fragment.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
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
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.response.TaskResponse;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivity;
import com.teldeto.enterprisep.module.adapter.task.TaskCustomerAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskCustomerFragment extends BaseFragment {
    private SwipeRefreshLayout sr_task_customer;
    private LinearLayout ll_null;
    private RecyclerView rv_task_customer;
    // 列表适配器
    private TaskCustomerAdapter mAdapter;
    /**
     * Replaced after each load by the list the adapter returns; the click handlers read customers
     * from it by adapter position, so it must stay in step with the adapter.
     */
    private List<CustomerModel> dataList = new ArrayList<>();
    //页码
    static int pageIndex = 1;
    /**
     * These counters are static, so every instance of this fragment shares them; pageIndex and
     * pageSize go out with each request, and the server's reply can overwrite all three.
     */
    static int pageCount = 1;
    static int pageSize = 20;
    /**
     * Sent with every request and stored on each call record built from this list.
     */
    private String planKey;


    @Override
    public int setContentView() {
        // getArguments() must not be null here, or this line throws a NullPointerException; a
        // missing "planKey" leaves planKey null.
        planKey = getArguments().getString("planKey");
        return R.layout.fragment_task_customer;
    }

    @Override
    protected void findIDs(View view) {
        sr_task_customer = (SwipeRefreshLayout) view.findViewById(R.id.sr_task_customer);
        rv_task_customer = (RecyclerView) view.findViewById(R.id.rv_task_customer);
        ll_null = (LinearLayout) view.findViewById(R.id.ll_null);
    }

    @Override
    public void initData() {
        //初始化下拉刷新
        initSwipRefresh();
        //初始化列表
        initRecyclerView();
    }


    /**
     * 初始化下拉刷新
     */
    private void initSwipRefresh() {
        sr_task_customer.setColorSchemeResources(R.color.bg_blue);
        // Posted so the spinner is set after the view is attached. The first load starts from the
        // first page.
        sr_task_customer.post(() -> {
            sr_task_customer.setRefreshing(true);
            pageIndex = 1;
            getTaskCustomer();
        });
        // Reloads from page 1, so the reply normally replaces the rows rather than adding to them.
        sr_task_customer.setOnRefreshListener(() -> {
            sr_task_customer.setRefreshing(true);
            pageIndex = 1;
            getTaskCustomer();
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        rv_task_customer.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_task_customer.addItemDecoration(new DividerItemDecoration(getActivity(), 1,
                ContextCompat.getDrawable(getActivity(), R.drawable.line_5dp_di)));
        rv_task_customer.setHasFixedSize(true);
        rv_task_customer.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new TaskCustomerAdapter(rv_task_customer);
        rv_task_customer.setAdapter(mAdapter);
        // Example: with pageCount 3 and pageIndex 3, the increment gives 4, which equals pageCount
        // + 1, so the adapter shows no more items and no request is sent; pageIndex then stays at
        // 4 until a refresh sets it back to 1.
        mAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex == pageCount + 1) {
                mAdapter.setLoadNoMore();
            } else {
                getTaskCustomer();
            }
        });
    }

    @Override
    protected void setListener() {
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // The check covers only a negative position or an empty list; otherwise the whole
                // customer is passed as a Parcelable, with type 5, to the details screen.
                if (position > -1 && dataList.size() > 0) {
                    CustomerModel mCustomerModel = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 5);
                    bundle.putParcelable("data", mCustomerModel);
                    UIAppManager.start(getActivity(), TaskDetailsActivity.class, bundle);
                } else {
                    MSToast.show(getActivity(), "数据异常");
                }
            }

            @Override
            public void OnItemLongClickListener(View v, int position) {

            }

            @Override
            public void OnItemChildClickListener(View v, int position) {
                // Only the call icon is handled; clicks on other child views do nothing.
                if (v.getId() == R.id.iv_call) {
                    if (position > -1 && dataList.size() > 0) {
                        CustomerModel mCustomerModel = dataList.get(position);
                        // The record carries the plan key, act state 0, data source 4, the row
                        // position and the customer, and is cached under the customer's cell phone
                        // number.
                        TaskCallModel mTaskCallModel = new TaskCallModel();
                        mTaskCallModel.setPlanId(planKey);
                        mTaskCallModel.setActState(0);
                        mTaskCallModel.setDataSoure(4);
                        mTaskCallModel.setIndex(position);
                        mTaskCallModel.setModel(mCustomerModel);
                        //下次使用
                        CacheManager.saveTaskCallModel(mCustomerModel.getCellPhone(), mTaskCallModel);
                        // The record is cached and the broadcast sent before dialing starts on the
                        // same number.
                        SendBroadcast.sendPhoneupCanPop(getActivity());
                        CallUtils.callWithPutongCall(getActivity(), mCustomerModel.getCellPhone(), null);
                    } else {
                        MSToast.show(getActivity(), "数据异常");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getTaskCustomer() {
        Map<String, String> map = new HashMap<>();
        map.put("dataType", "2");//2=客户
        // userid is inherited from the base class; together with planKey and the page values, it
        // selects which page of the plan's customers the server returns.
        map.put("userKey", userid);
        map.put("planKey", planKey);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        //构建一个请求
        IRequest.post(getActivity(), "/teldetoCellPhone/mission/detail", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                // The spinner stops on every reply that reaches here, even when the code is not
                // "10000".
                sr_task_customer.setRefreshing(false);
                TaskResponse response = GsonUtils.object(json, TaskResponse.class);
                //请求成功
                if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                    if (response.getData() != null) {
                        if (response.getData().getPageIndex() != null) {
                            // Server values override the local counters, so the reply's page index
                            // decides below whether the rows are reset or extended.
                            pageIndex = response.getData().getPageIndex();
                        }
                        if (response.getData().getPageSize() != null) {
                            pageSize = response.getData().getPageSize();
                        }
                        if (response.getData().getPageCount() != null) {
                            pageCount = response.getData().getPageCount();
                        }
                        // The empty view reflects only this page, so an empty later page also
                        // shows it while earlier rows stay listed.
                        if (response.getData().getPage() != null && response.getData().getPage().size() > 0) {
                            ll_null.setVisibility(View.GONE);
                        } else {
                            ll_null.setVisibility(View.VISIBLE);
                        }
                        // Page 1 replaces all rows and any later page is added after them; in both
                        // cases dataList becomes the list the adapter hands back.
                        if (pageIndex == 1) {//第一页
                            dataList.clear();
                            dataList = mAdapter.resetData(response.getData().getPage());
                        } else {
                            dataList = mAdapter.setLoadMore(response.getData().getPage());
                        }

                    } else {
                        ll_null.setVisibility(View.VISIBLE);
                    }
                } else {
                    MSToast.show(getActivity(), "数据异常");
                }
            }

            @Override
            public void onError(String result) {
                // On failure the spinner stops and a page counter raised by load-more is stepped
                // back. The list keeps its values.
                sr_task_customer.setRefreshing(false);
                // Example: load-more raised pageIndex from 2 to 3 and the request failed, so it
                // goes back to 2 and the next scroll asks for page 3 again; a failed first page
                // stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }


}
