/*
 * A base screen for customer lists: a pull-to-refresh RecyclerView with sticky letter headers and
 * an alphabet side bar that jumps to the first customer under a letter. initView looks up the
 * views, initData attaches the adapter and registers a local refresh receiver, and setListener
 * wires the clicks and puts the list into the refreshing state. These steps build on one another,
 * so they depend on views being found first. getMyCustomerData here only resets customerModels; it
 * is protected so that a subclass can supply the real loading. Four things trigger a reload:
 * pulling down, returning from the details screen with RESULT_OK, onComplete with the
 * refresh-customer type, and the local broadcast. When the network is available, the broadcast
 * starts ContactsService instead of reloading.
 */
package com.teldeto.newitem.tongxunlu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.module_phone.activity.PCreateContactsActivity;
import com.teldeto.module_phone.activity.PScreenActivity;
import com.teldeto.module_phone.service.ContactsService;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tongxunlu.mycustomer.MyCustomerAdapter;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.IndexSideBar;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.widget.LoadHeaderView;
import com.teldeto.newitem.widget.sticky_rv.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class KehuBaseActivity extends BaseImmerBarActivity implements View.OnClickListener {
    /**
     * Kept in a field so that onDestroy can unregister the receiver through the same manager.
     */
    private LocalBroadcastManager broadcastManager;
    // 当前Activity的布局
    public LLMediumTextView mTvTitle;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    public ImageView mIvRightLeft;
    private RecyclerView mSwipeTarget;
    public LoadHeaderView mSwipeRefreshHeader;
    public SwipeToLoadLayout mSwipeToLoadLayout;
    private TextView mTvIndex;
    private IndexSideBar mSideBar;

    // 数据
    public MyCustomerAdapter customerAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * clearList and getMyCustomerData replace this list rather than emptying it in place.
     * finishRefrsh reads its size.
     */
    public List<CustomerModel> customerModels = new ArrayList<>();  //本地获取的全部客户

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        //获取swipeRefreshHeader
        mSwipeRefreshHeader = (LoadHeaderView) findViewById(R.id.swipe_refresh_header);
        //获取Recycle
        mSwipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        //下拉刷新
        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        // The right icon is the filter button, which opens PScreenActivity through onClick.
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.daohang_shaixuan);
        //索引
        mTvIndex = (TextView) findViewById(R.id.tv_index);
        mSideBar = (IndexSideBar) findViewById(R.id.side_bar);
        mIvRightLeft = (ImageView) findViewById(R.id.iv_right_left);
        mIvRightLeft.setImageResource(R.mipmap.home_new_customer_right);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must stay a LinearLayoutManager, because the side-bar handler casts the layout manager
        // back to that type.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置配置
        mSwipeTarget.setLayoutManager(layoutManager);
        customerAdapter = new MyCustomerAdapter(this);
        mSwipeTarget.setAdapter(customerAdapter);
        //策略搓（分离头部）
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(customerAdapter);
        mSwipeTarget.addItemDecoration(headersDecor);
        // The receiver registered here is released in onDestroy.
        initBroadcast();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Shows the refreshing header when the screen opens. A pull is handled by the
        // OnRefreshListener set below.
        mSwipeToLoadLayout.setRefreshing(true);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mIvRightLeft.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the list before loading so that the new data does not pile onto the old.
                clearList();
                getMyCustomerData();
            }
        });

        mSideBar.setOnTouchingLetterChangedListener(new IndexSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {  //index

                //该字母首次出现的位置
                int position = customerAdapter.getPositionForSection(s);
                if (position != -1) {
                    mSwipeTarget.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mSwipeTarget.getLayoutManager();
                    // scrollToPosition alone only brings the item into view. The offset of 0 pins
                    // the first item of the letter to the top edge.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                // The letter overlay stays visible while the finger moves on the side bar and is
                // hidden again on touch-up.
                mTvIndex.setVisibility(View.VISIBLE);
                mTvIndex.setText(s);

            }

            @Override
            public void onTouchUpLetterChanged() {
                mTvIndex.setVisibility(View.GONE);
            }
        });
        // Passes the title text as it stands when setListener runs, so a title changed later is
        // not seen by the adapter.
        customerAdapter.setCustomerType(mTvTitle.getText().toString());  //设置当前客户的分组型
        customerAdapter.setListener(new MyCustomerAdapter.CustomerDataListener() {
            @Override
            public void itemClick(int position, CustomerModel customerModel) {
                Bundle bundle = new Bundle();
                // The phone number is always passed, and the id only when it is non-empty. Request
                // code 10000 matches the check in onActivityResult.
                bundle.putString("number", customerModel.getCellPhone());
                if (!TextUtils.isEmpty(customerModel.getId())) {
                    bundle.putString("id", customerModel.getId());
                }
                UIAppManager.start(KehuBaseActivity.this, PContactsDetailsActivity.class, bundle, 10000);
            }
        });
    }

    private void clearList() {
        customerModels = new ArrayList<>();
    }

    protected void getMyCustomerData() {
        customerModels = new ArrayList<>();
    }

    public void finishRefrsh() {
        // The count shown is the list size minus one. For example, 11 entries produce "更新了10条数据".
        mSwipeRefreshHeader.setSuccess("更新了" + (customerModels.size() - 1) + "条数据");
        // Ends the refreshing state that setListener or a pull started.
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the details screen opened with code 10000 triggers a reload. Other
        // results or request codes leave the list as it is.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {  //编辑了客户
            //重新加载本地的所有数据
            clearList();
            getMyCustomerData();
        }
    }


    @Override
    public void onComplete(String type) {
        super.onComplete(type);
        // type must be non-null, since equals is called on it.
        if (type.equals(APPConfig.REFRESHCUSTOMER)) {
            getMyCustomerData();
        }
    }

    private BroadcastReceiver refreshReceiver;

    @Override
    protected void onDestroy() {
        // Both references are checked because initBroadcast may not have run. Clearing the
        // receiver afterwards prevents a second unregister.
        if (broadcastManager != null && refreshReceiver != null) {
            broadcastManager.unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Only local broadcasts with action "com.teldeto.customer.refresh" reach this receiver.
     */
    private void initBroadcast() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teldeto.customer.refresh");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                TeldeToLog.e("本地的客户数据 ------App广播接收-----管客户刷新");
                // Runs on every matching local broadcast, on the thread that delivers local
                // broadcasts.
                getDataFromNetOrDataBase();
            }
        };
        broadcastManager.registerReceiver(refreshReceiver, filter);
    }


    private void getDataFromNetOrDataBase() {
        // With no network, the list is rebuilt through getMyCustomerData. With a network but no
        // logged-in user id, nothing happens at all.
        if (!NetworkUtils.isAvailable()) {
            getMyCustomerData();  //非网络
        } else {
            if (!TextUtils.isEmpty(AppFunctionUtils.getLoginUserId())) {
                // Started with the application context, so the service does not depend on this
                // activity staying alive.
                ContactsService.startSelf(YunApp.mContext);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Views whose ids are not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                UIAppManager.start(KehuBaseActivity.this, PScreenActivity.class);
                break;
            case R.id.iv_right_left:
                UIAppManager.start(KehuBaseActivity.this, PCreateContactsActivity.class);
                break;
            case R.id.tv_title:  //回到顶部
                // A tap on the title scrolls smoothly back to the first row.
                mSwipeTarget.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_tongxunlu_mycustomer;
    }
}
