/*
 * Lists the customers returned by the RequestPathConfig.P_CUSTOMER_NEW request. initData attaches
 * a QiriAdapter and starts an automatic refresh. The refresh listener installed by initRefresh
 * calls getNewCustomer, which rebuilds showList with a placeholder first and passes it to the
 * adapter. Row taps open PContactsDetailsActivity. CustomerEvent messages from EventBus replace or
 * remove the matching entry. showList is the same object the adapter holds, so in-place edits
 * followed by notifyDataSetChanged update the screen.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.qiri;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.event.CustomerEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.response.CustomerResponse;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QiriNewActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;//头部
    private ImageView mIvZanwushuju;
    private ListView mLvXinzeng;
    private QiriAdapter qiriAdapter;
    private SmartRefreshLayout mSwipeToLoadLayout;
    /**
     * Null until the first successful load that carries a data list; it is shared with
     * qiriAdapter.
     */
    List<CustomerModel> showList;


    @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mLvXinzeng = (ListView) findViewById(R.id.swipe_target);
        mIvZanwushuju = (ImageView) findViewById(R.id.iv_zanwushuju);
        mSwipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);
        mIvZanwushuju.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with unregisterEventBus in onDestroy, so onCompleteLoadFragment receives events
        // only while the screen exists.
        registerEventBus();
        MobclickAgent.onEvent(this, "qiricustomer", "qiricustomer");
        mTvTitle.setText("七日新增");
        qiriAdapter = new QiriAdapter(this);
        mLvXinzeng.setAdapter(qiriAdapter);
        // Starts the refresh animation, which fires the listener set in initRefresh and so loads
        // the data.
        mSwipeToLoadLayout.autoRefresh();
    }

    private void getNewCustomer() {
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("userId", userid);
        IRequest.post(this, RequestPathConfig.P_CUSTOMER_NEW,
                mapParams).execute(new RequestListener() {
            @Override
            public void onSuccess(String tag) {
                CustomerResponse customerResponse = GsonUtils.object(tag, CustomerResponse.class);
                // Only a parsed response whose code equals "10000" changes the list or the
                // placeholder image; anything else leaves both as they were but still ends the
                // refresh.
                if (customerResponse != null && !TextUtils.isEmpty(customerResponse.getCode()) && customerResponse.getCode().equals("10000")) {
                    if (customerResponse.getData() != null) {
                        if (customerResponse.getData().size() > 0) {
                            mIvZanwushuju.setVisibility(View.GONE);
                            showList = new ArrayList<>();
                            // The placeholder keeps showList indexes equal to ListView positions,
                            // since the adapter draws position 0 as the search header; with two
                            // customers the list holds three entries, and tapping position 2 reads
                            // the second customer.
                            showList.add(new CustomerModel());
                            showList.addAll(customerResponse.getData());
                            initShuju(showList);
                        } else {
                            mIvZanwushuju.setVisibility(View.VISIBLE);
                            mIvZanwushuju.setImageResource(R.mipmap.zanshimeiyoushuju);
                            mIvZanwushuju.setTag(null);
                            // An empty list gives the adapter zero rows, so even the search header
                            // is gone; clearing the tag stops a tap on the image from retrying.
                            showList = new ArrayList<>();
                            initShuju(showList);
                        }
                    } else {
                        // Here the image is shown, but its picture and tag keep whatever the
                        // previous outcome set.
                        mIvZanwushuju.setVisibility(View.VISIBLE);
                    }
                }

                mSwipeToLoadLayout.finishRefresh();
            }

            @Override
            public void onError(String error) {
                // On error the list is left unchanged, and tag 20 marks the image so that onClick
                // retries on a tap.
                mSwipeToLoadLayout.finishRefresh();
                mIvZanwushuju.setVisibility(View.VISIBLE);
                mIvZanwushuju.setTag(20);
                mIvZanwushuju.setImageResource(R.mipmap.wangluobukeyong);
            }
        });
    }

    private void initShuju(List<CustomerModel> showList) {
        qiriAdapter.setModels(showList);
    }


    @Override
    protected void setListener() {
        super.setListener();
        mIvLeft.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mIvZanwushuju.setOnClickListener(this);
        initRefresh();
        mLvXinzeng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int ii, long id) {
                int position = ii;
                // Position 0 is the search header, which handles its own taps.
                if (position == 0)
                    return;
                // Reads from showList by position, which relies on the placeholder alignment and
                // on no header views being added to the ListView.
                CustomerModel customerModel = showList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("number", customerModel.getCellPhone());
                bundle.putString("customerId", customerModel.getId());
                UIAppManager.start(QiriNewActivity.this, PContactsDetailsActivity.class, bundle);
            }
        });
    }

    private void initRefresh() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNewCustomer();
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_new_qirixinzeng;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title:
                mLvXinzeng.smoothScrollToPosition(0);
                break;
            case R.id.iv_zanwushuju:
                // Only the tag set in onError triggers a retry; the cast unboxes the stored
                // Integer.
                if (mIvZanwushuju.getTag() != null && (int) mIvZanwushuju.getTag() == 20) {
                    mSwipeToLoadLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteLoadFragment(CustomerEvent customerItem) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + customerItem);
        if (customerItem != null) {
            try {
                CustomerModel customerModelp = customerItem.getModel();
                String type = customerItem.getType();
                if (customerModelp != null) {
                    String cellPhone = customerModelp.getCellPhone();
                    int position = -1;
                    for (int i = 0; i < showList.size(); i++) {
                        if (cellPhone.equals(showList.get(i).getCellPhone())) {
                            position = i;
                            break;
                        }
                    }
                    if (position != -1) {
                        if (!TextUtils.isEmpty(type) && "delcustomer".equals(type)) {
                            showList.remove(position);
                        } else {
                            showList.set(position, customerModelp);
                        }

                        // The adapter holds this same list, so notifying it is enough to redraw
                        // the edited rows.
                        qiriAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                TeldeToLog.e("从这里看一下数据 刷新出错" + e.getMessage());
            }
        }
    }
}
