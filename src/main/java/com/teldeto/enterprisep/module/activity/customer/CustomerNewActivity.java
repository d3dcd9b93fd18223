/*
 * Shows the current user's customers from the follow-plan endpoint in a pull-to-refresh list with
 * sticky headers, and lets the user open, text or call each one. The refresh layout posts the
 * first load and reruns getNewCustomer on every pull. A successful load replaces dataList with the
 * list the adapter returns, so click positions index the rows on screen. Tapping a row remembers
 * its position and opens contact details with request code 10000. onActivityResult then either
 * drops that row when its number has left the customer cache, or reloads when no data comes back.
 */
package com.teldeto.enterprisep.module.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.response.CustomerResponse;
import com.teldeto.enterprisep.module.adapter.customer.CustomerNewAdapter;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 7天新增客户
 */
public class CustomerNewActivity extends BaseImmerBarActivity {
    private Toolbar mToolBar;
    private SwipeRefreshLayout sr_customer_new;
    private RecyclerView rv_customer_new;
    private LinearLayout ll_null;
    private Handler newCustomer = new Handler();
    /**
     * Backs all click callbacks. After each successful load it is the list returned by the
     * adapter's resetData, so a click position picks the row that was shown.
     */
    private List<CustomerModel> dataList = new ArrayList<>();
    private CustomerNewAdapter mAdapter;
    /**
     * Index of the row last opened in contact details, or -1 before any row is tapped;
     * onActivityResult removes this index from both dataList and the adapter.
     */
    private int deletePosition = -1;

    @Override
    protected int setContentView() {
        return R.layout.activity_customer_new;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar = findViewById(R.id.toolbar);
        sr_customer_new = findViewById(R.id.sr_customer_new);
        rv_customer_new = findViewById(R.id.rv_customer_new);
        ll_null = findViewById(R.id.ll_null);
    }

    @Override
    protected void initData() {
        // initSwipRefresh only posts its first request, so the request runs after initRecyclerView
        // below has created mAdapter even though initSwipRefresh is called first.
        initToolBar();
        initSwipRefresh();
        initRecyclerView();
        SendBroadcast.sendCustomer(this);
    }


    private void initToolBar() {
        mToolBar.setTitle("");
        TextView tv_title = mToolBar.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.title_customer_7daynew));
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void initSwipRefresh() {
        sr_customer_new.setColorSchemeResources(R.color.bg_blue);
        // Posting defers the first load until the layout is attached, and setting refreshing first
        // shows the spinner for the whole request; onSuccess and onError both turn it off.
        sr_customer_new.post(() -> {
            sr_customer_new.setRefreshing(true);
            getNewCustomer();
        });
        sr_customer_new.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sr_customer_new.setRefreshing(true);
                getNewCustomer();
            }
        });

    }

    private void initRecyclerView() {
        rv_customer_new.setLayoutManager(new LinearLayoutManager(CustomerNewActivity.this, LinearLayoutManager.VERTICAL, false));
        rv_customer_new.addItemDecoration(new DividerItemDecoration(CustomerNewActivity.this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        rv_customer_new.setHasFixedSize(true);
        rv_customer_new.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CustomerNewAdapter(this, rv_customer_new);
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        rv_customer_new.addItemDecoration(headersDecoration);
        rv_customer_new.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View itemView, int pos) {
                // Rejects only a negative position or an empty list; otherwise the position is
                // taken as a valid index into dataList.
                if (pos > -1 && dataList.size() > 0) {
                    deletePosition = pos;
                    CustomerModel entity = dataList.get(pos);
                    Bundle bundle = new Bundle();
                    bundle.putString("number", entity.getCellPhone());
                    // Request code 10000 is the one onActivityResult checks before touching the
                    // list.
                    UIAppManager.start(CustomerNewActivity.this, PContactsDetailsActivity.class, bundle, 10000);
                } else {
                    MSToast.show(CustomerNewActivity.this, "数据异常");
                }

            }

            @Override
            public void OnItemChildClickListener(View itemView, int pos) {
                Bundle bundle = new Bundle();
                switch (itemView.getId()) {
                    case R.id.iv_message:
                        if (pos > -1 && dataList.size() > 0) {
                            CustomerModel customerModel = dataList.get(pos);
                            SMSUtils.send(CustomerNewActivity.this, customerModel.getCellPhone());
                        } else {
                            MSToast.show(CustomerNewActivity.this, "数据异常");
                        }
                        break;
                    case R.id.iv_phone:
                        if (pos > -1 && dataList.size() > 0) {
                            CustomerModel model = dataList.get(pos);
                            CallUtils.callWithPutongCall(CustomerNewActivity.this, model.getCellPhone(), null);
                        } else {
                            MSToast.show(CustomerNewActivity.this, "数据异常");
                        }
                        break;
                }
            }

            @Override
            public void OnItemLongClickListener(View itemView, int pos) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initToolBar closes the screen; the event is still passed to
            // the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the user id to the follow-plan endpoint. Every response stops the spinner, but only
     * code "10000" changes the screen. Non-empty data hides the empty view and replaces the rows,
     * while empty data shows the empty view and leaves any earlier rows in place. Any other code,
     * or a body GsonUtils cannot parse, ends with no message.
     */
    private void getNewCustomer() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        IRequest.post(this, "/teldetoCellPhone/customer/getFollowPlanCustomer", map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        CustomerNewActivity.this.sr_customer_new.setRefreshing(false);
                        CustomerResponse response = GsonUtils.object(result, CustomerResponse.class);
                        if (response != null && !TextUtils.isEmpty(response.getCode())
                                && response.getCode().equals("10000")) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                ll_null.setVisibility(View.GONE);
                                dataList.clear();
                                // A fresh copy of the response data goes to resetData, and the
                                // list the adapter returns becomes dataList.
                                List<CustomerModel> modelList = new ArrayList<>();
                                modelList.addAll(response.getData());
                                dataList = mAdapter.resetData(modelList);
                            } else {
                                ll_null.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                    @Override
                    public void onError(String error) {
                        CustomerNewActivity.this.sr_customer_new.setRefreshing(false);
                        // Only the toast reports the failure; rows from an earlier load stay as
                        // they were.
                        MSToast.show(CustomerNewActivity.this, "加载失败，请下拉重试");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the details screen opened by a row click, and only with RESULT_OK, are
        // handled here.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    CustomerSynchroModel model = bundle.getParcelable("data");
                    if (model != null && !TextUtils.isEmpty(model.getCellPhone())) {
                        // A returned number with no cache entry means the contact is gone, so the
                        // remembered row is dropped; when the cache still has it, nothing changes.
                        CustomerModel customerInfoFromCache = UtilsCustomer.getCustomerInfoFromCache(model.getCellPhone());
                        if (customerInfoFromCache == null) {
                            //删除实数据
                            if (deletePosition != -1) {
                                // Removing the same index from dataList and the adapter keeps
                                // later click positions aligned with the rows shown.
                                dataList.remove(deletePosition);
                                mAdapter.removeItem(deletePosition);
                                SendBroadcast.sendAll(this);
                            }
                        }

                    }
                }

            } else {
                // A RESULT_OK with no intent data reloads the whole list from the server instead.
                getNewCustomer();
            }

        }

    }
}
