/*
 * Shows the customers added in the last seven days in a pull-to-refresh list backed by
 * QiriAdapter. initView finds the views, initData sets up the adapter and starts the refresh
 * indicator, and the refresh listener registered through setListener calls getNewCustomer, which
 * posts the user id to the server. On a success code the returned customers are placed after an
 * empty CustomerModel that fills the header row and are handed to the adapter; an empty result
 * shows the no-data image instead. Tapping a customer row opens the contact details for that
 * customer's cell phone.
 */
package com.teldeto.newitem.tongxunlu.qiri;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.response.CustomerResponse;
import com.teldeto.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.widget.LoadHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QiriNewActivity extends BaseImmerBarActivity implements View.OnClickListener {
    
    private ImageView       mIvLeft;
    private LLMediumTextView mTvTitle;
    private ListView         mLvXinzeng;
    private QiriAdapter qiriAdapter;
    private ImageView mIvZanwushuju;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Last list given to the adapter, with the header placeholder at index 0; it is null until the
     * first successful load, and item clicks index it by the same position the adapter uses.
     */
    private List<CustomerModel> showList;

    @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mLvXinzeng = (ListView) findViewById(R.id.swipe_target);
        mIvZanwushuju = (ImageView) findViewById(R.id.iv_zanwushuju);
        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        mSwipeRefreshHeader = (LoadHeaderView) findViewById(R.id.swipe_refresh_header);

    }
    @Override
    protected int setContentView() {
        return R.layout.activity_new_qirixinzeng;
    }


    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onEvent(QiriNewActivity.this, "qiricustomer", "qiricustomer");
        mTvTitle.setText("七日新增");//设置标题
        qiriAdapter = new QiriAdapter(this);
        mLvXinzeng.setAdapter(qiriAdapter);
        // Starting the refresh indicator here runs the listener set in initRefresh, which performs
        // the first load.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeft.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mIvZanwushuju.setOnClickListener(this);
        initRefresh();
        // Position 0 is the search header, so only later positions map to a customer; the list
        // position matches showList's index because the adapter draws from that same list.
        mLvXinzeng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if(position!=0){
                    CustomerModel model = showList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("number",model.getCellPhone());
                    UIAppManager.start(QiriNewActivity.this,PContactsDetailsActivity.class,bundle);
                }
            }
        });
    }

    /**
     * Each pull or programmatic refresh calls getNewCustomer.
     */
    private void initRefresh() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNewCustomer();
            }
        });
    }
    /**
     * Posts the current userid to the follow-plan customer endpoint and handles the reply in the
     * listener callbacks.
     */
    private void getNewCustomer() {
        String url = "/teldetoCellPhone/customer/getFollowPlanCustomer";
        Map<String,String> map = new HashMap<String,String>();
        map.put("userId",userid);
        IRequest.post(this, url, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String object) {
                CustomerResponse  customerResponse = GsonUtils.object(object, CustomerResponse.class);
                // Only the code "10000" counts as success; any other code, or a null or unparsable
                // body, leaves the rows and the no-data image as they were, though the spinner
                // still stops below.
                if(customerResponse!=null&& !TextUtils.isEmpty(customerResponse.getCode())) {
                    if(customerResponse.getCode().equals("10000")) {
                        if(customerResponse.getData()!=null&&customerResponse.getData().size()>0) {
                            mIvZanwushuju.setVisibility(View.GONE);
                            // A fresh list is built on each success, with an empty CustomerModel
                            // at index 0 so the adapter's header row has a slot; 5 customers from
                            // the server give a list of 6 and a header message that counts 5.
                            showList = new ArrayList<>();
                            showList.add(new CustomerModel());
                            showList.addAll(customerResponse.getData());
                            initShuju(showList);
                            mSwipeRefreshHeader.setSuccess("更新了"+customerResponse.getData().size()+"条数据");
                        }else {
                            mIvZanwushuju.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Stops the spinner on every successful reply, whatever its code.
                mSwipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onError(String msg) {
                // On a request failure the header shows an error and the spinner stops, and the
                // previous rows stay in place.
                mSwipeRefreshHeader.setError("error");
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }
    /**
     * Hands the list to the adapter, which keeps it by reference and redraws.
     */
    private void initShuju(List<CustomerModel> showList) {
        qiriAdapter.setModels(showList);
    }
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Tapping the no-data image starts a new refresh, which retries the load.
            case R.id.iv_zanwushuju:
                mSwipeToLoadLayout.setRefreshing(true);
                break;
            // Tapping the title scrolls back to the header row.
            case R.id.tv_title:
                mLvXinzeng.smoothScrollToPosition(0);
                break;
        }

    }
}
