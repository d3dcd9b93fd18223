/*
 * Shows the signed-in user's booked tasks (process 2) as a paged list loaded from the mission
 * index endpoint, with swipe-to-refresh and scroll-to-load-more. Paging state is shared between
 * the load-more listener and the response handler: the server echoes the page index, size and
 * total page count, and these overwrite the local values. A local broadcast with action
 * "com.teldeto.customer.refresh" reloads page 1. Tapping a row opens contact details with request
 * code 10000, and the row is dropped on return if that number is no longer a cached customer. The
 * call icon first cancels the booking on the server and dials only if that succeeds; the message
 * icon opens SMS for the row's number.
 */
package com.teldeto.enterprisep.module.activity.customer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.bean.Task_Model;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.TaskConductResponse;
import com.teldeto.enterprisep.module.adapter.customer.CustomerBespokeAdapter;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户 页面
 */
public class CustomerBespokeActivity extends BaseImmerBarActivity {


    private Toolbar mToolBar;
    private SwipeRefreshLayout sr_customer_bespoke;
    private RecyclerView rv_customer_bespoke;
    /**
     * Delays each load-more request by 500 ms.
     */
    private Handler bespoke_Hander = new Handler();

    /**
     * Reassigned to the list returned by the adapter's resetData or setLoadMore, so click
     * positions from the adapter index into it.
     */
    private List<Task_Model> dataList = new ArrayList<>();
    private CustomerBespokeAdapter mAdapter;

    /**
     * One-based page to request next; overwritten by the server's echoed value and stepped back on
     * a failed load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Row opened in the details screen, read in onActivityResult; -1 means no row has been opened
     * yet.
     */
    private int deletePosition = -1;
    /**
     * Total pages from the last successful response; stays 0 until one arrives.
     */
    private int pageCount = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_customer_bespoke;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar = findViewById(R.id.toolbar);
        sr_customer_bespoke = findViewById(R.id.sr_customer_bespoke);
        rv_customer_bespoke = findViewById(R.id.rv_customer_bespoke);

    }


    @Override
    protected void initData() {
        initToolBar();
        // The load posted here runs after initData returns, by which time initRecyclerView has
        // created the mAdapter that the response writes into.
        initSwipRefresh();

        initRecyclerView();
        registBroadcast();

    }

    private BroadcastReceiver refreshReceiver;
    private LocalBroadcastManager broadcastManager;

    private void registBroadcast() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teldeto.customer.refresh");
        // Unregistered in onDestroy, so refreshes stop once the activity is gone.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sr_customer_bespoke.setRefreshing(true);
                // Page 1 makes the response replace the list rather than append to it.
                pageIndex = 1;
                getBespokeCustomer();
            }
        };
        broadcastManager.registerReceiver(refreshReceiver, filter);
    }

    private void initToolBar() {
        mToolBar.setTitle("");
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_customer_bespoke));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initSwipRefresh() {
        sr_customer_bespoke.setColorSchemeResources(R.color.bg_blue);
        // Posted so the spinner and the first load start once the view is attached.
        sr_customer_bespoke.post(() -> {
            sr_customer_bespoke.setRefreshing(true);
            getBespokeCustomer();
        });
        sr_customer_bespoke.setOnRefreshListener(() -> {
            sr_customer_bespoke.setRefreshing(true);
            pageIndex = 1;
            getBespokeCustomer();
        });
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_customer_bespoke.setLayoutManager(manager);
        rv_customer_bespoke.setHasFixedSize(true);
        rv_customer_bespoke.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CustomerBespokeAdapter(rv_customer_bespoke);
        rv_customer_bespoke.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // pageIndex is incremented before the check: with pageCount 3 and page 3 loaded, the
            // next scroll makes it 4, which equals 3 + 1, so no-more is shown and nothing is
            // requested. While pageCount is still 0, the first scroll gives 2, which is not 1, so
            // a request is sent.
            bespoke_Hander.postDelayed(() -> {
                pageIndex++;
                if (pageIndex == pageCount + 1) {
                    mAdapter.setLoadNoMore();
                } else {
                    getBespokeCustomer();
                }
            }, 500);
        });
    }


    @Override
    protected void setListener() {
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                if (position > -1 && dataList.size() > 0) {
                    // Remembered so the row can be removed if the details screen reports that the
                    // customer is gone.
                    deletePosition = position;
                    Task_Model bespokeModel = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("number", bespokeModel.getCellPhone());
                    // Request code 10000 is matched in onActivityResult.
                    UIAppManager.start(CustomerBespokeActivity.this, PContactsDetailsActivity.class, bundle, 10000);
                } else {
                    MSToast.show(CustomerBespokeActivity.this, "数据异常");
                }
            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }

            @Override
            public void OnItemChildClickListener(View v, int position) {
                // The call icon does not dial directly; getBespokeCancel dials only after the
                // server accepts the cancellation.
                if (v.getId() == R.id.iv_call) {
                    if (position > -1 && dataList.size() > 0) {
                        Task_Model bespokeModel = dataList.get(position);
                        getBespokeCancel(bespokeModel, position);
                    }
                } else if (v.getId() == R.id.iv_message) {
                    if (position > -1 && dataList.size() > 0) {
                        Task_Model bespokeModel = dataList.get(position);
                        SMSUtils.send(CustomerBespokeActivity.this,bespokeModel.getCellPhone());
                    }
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result from the details screen that carries a CustomerSynchroModel
        // under "data" with a phone number. If no cached customer exists for that number, the
        // remembered row is removed from both the list and the adapter, and SendBroadcast.sendAll
        // is called.
        if (requestCode == 10000) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        CustomerSynchroModel customerModel = bundle.getParcelable("data");
                        if (customerModel != null && !TextUtils.isEmpty(customerModel.getCellPhone())) {
                            CustomerModel costomerInfoFromCache = UtilsCustomer.getCustomerInfoFromCache(customerModel.getCellPhone());
                            if (costomerInfoFromCache == null) {
                                if (deletePosition != -1) {
                                    dataList.remove(deletePosition);
                                    mAdapter.removeItem(deletePosition);
                                    SendBroadcast.sendAll(this);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 获取预约任务列表
     */
    private void getBespokeCustomer() {
        Map<String, String> params = new HashMap<>();
        // The filter value "2" and the caller's userid (an inherited field) select this user's
        // booked tasks.
        params.put("process", "2");
        params.put("userAccount", userid);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        IRequest.post(this, "/teldetoCellPhone/mission/index", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                // The spinner stops on every success response, including ones that are then
                // rejected.
                sr_customer_bespoke.setRefreshing(false);
                TaskConductResponse mResponse = GsonUtils.object(json, TaskConductResponse.class);
                // Only code "10000" with non-null data changes anything; any other reply leaves
                // the list and paging as they were.
                if (mResponse != null && !TextUtils.isEmpty(mResponse.getCode()) && mResponse.getCode().equals("10000") && mResponse.getData() != null) {
                    if (mResponse.getData().getPageIndex() != null) {
                        pageIndex = mResponse.getData().getPageIndex();
                    }
                    if (mResponse.getData().getPageSize() != null) {
                        pageSize = mResponse.getData().getPageSize();
                    }
                    if (mResponse.getData().getPageCount() != null) {
                        pageCount = mResponse.getData().getPageCount();
                    }
                    // Uses the index echoed by the server: page 1 replaces the adapter's rows, and
                    // any later page appends to them.
                    if (pageIndex == 1) {
                        dataList = mAdapter.resetData(mResponse.getData().getPage());
                    } else {
                        dataList = mAdapter.setLoadMore(mResponse.getData().getPage());
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                sr_customer_bespoke.setRefreshing(false);
                // Steps back so the next scroll retries the same page: a failed page 3 returns
                // pageIndex to 2, and the next load-more raises it to 3 again. A failed page 1
                // stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    /**
     * 取消客户预约
     */
    private void getBespokeCancel(Task_Model model, int position) {
        Map<String, String> params = new HashMap<>();
        // The booking is identified by the task's id, sent as cusId.
        params.put("cusId", model.getId());
        IRequest.post(this, "/teldetoCellPhone/missionCall/updateCustomerBookingStatus", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                sr_customer_bespoke.setRefreshing(false);
                BaseResponse mResponse = GsonUtils.object(json, BaseResponse.class);
                if (mResponse != null && !TextUtils.isEmpty(mResponse.getCode()) && mResponse.getCode().equals("10000")) {

                    // 拨打电话
                    CallUtils.callWithPutongCall(CustomerBespokeActivity.this, model.getCellPhone(), null);
                    // Bounds are checked again because a refresh or removal can change the list
                    // between the tap and this response.
                    if (position > -1 && dataList.size() > 0 && dataList.size() > position) {
                        mAdapter.removeItem(position);
                        dataList.remove(position);
                    }
                    // 更改客户可拨打状态
                    CustomerModel customerInfoFromCache = UtilsCustomer.getCustomerInfoFromCache(model.getCellPhone());
                    if (customerInfoFromCache != null) {
                        // Sets actState 0 on the cached customer and stores it again; numbers with
                        // no cached customer are skipped.
                        customerInfoFromCache.setActState(0);
                        UtilsCustomer.cacheCustomerInfo(customerInfoFromCache);
                    }
                } else {
                    // A rejection with no message shows nothing, and the row stays.
                    if (mResponse != null && !TextUtils.isEmpty(mResponse.getMessage())) {
                        MSToast.show(CustomerBespokeActivity.this, mResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On a network failure the row stays and nothing is dialled.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    @Override
    protected void onDestroy() {
        if (broadcastManager != null) {
            if (refreshReceiver != null) {
                broadcastManager.unregisterReceiver(refreshReceiver);
            }
        }
        super.onDestroy();
    }
}
