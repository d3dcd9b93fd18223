/*
 * Drives a customer list screen: it binds the title bar, a pull-to-refresh RecyclerView backed by
 * MyCustomerAdapter and an alphabet side bar, and keeps the shared customerModels list in step
 * with CustomerEvent posts from EventBus. initData registers for events, attaches the adapter and
 * starts a refresh. Each refresh callback runs getMyCustomerResetData, which here only empties the
 * list, and finishRefrsh stops the indicator. setListener needs customerAdapter to exist already,
 * because setDataInto configures it at once. Item taps open the contact details screen, and the
 * bar icons close the screen, open contact creation or open the filter screen.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.event.CustomerEvent;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.shaixuan.PScreenActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.mycustomer.MyCustomerAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.IndexSideBar;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KehuBaseActivity extends BaseImmerBarActivity implements View.OnClickListener {

    public LLMediumTextView mTvTitle;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    public ImageView mIvRightLeft;
    private LinearLayoutManager layoutManager;

    private RecyclerView mSwipeTarget;
    public SmartRefreshLayout mSwipeToLoadLayout;
    public MyCustomerAdapter customerAdapter;
    /**
     * Cleared on each refresh and edited in place by onCompleteLoadFragment, where every edit is
     * followed by notifyDataSetChanged on customerAdapter.
     */
    public List<CustomerModel> customerModels = new ArrayList<>();
    private IndexSideBar mSideBar;
    private TextView mTvIndex;

    @Override
    protected void initView() {
        super.initView();

        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mSwipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);

        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.daohang_shaixuan);

        mIvRightLeft = (ImageView) findViewById(R.id.iv_right_left);
        mIvRightLeft.setImageResource(R.mipmap.home_new_customer_right);

        mTvIndex = findViewById(R.id.tv_index);
        mSideBar = findViewById(R.id.side_bar);

    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with unregisterEventBus in onDestroy; without this registration
        // onCompleteLoadFragment would receive no events.
        registerEventBus();

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        // An adapter already held in the public field is kept; only a null one is replaced with a
        // new MyCustomerAdapter.
        if (customerAdapter == null) {
            customerAdapter = new MyCustomerAdapter(this);
        }
        mSwipeTarget.setAdapter(customerAdapter);


        // Starts the refresh animation so the list loads when the screen opens; the listener that
        // reacts to it is attached in setDataInto.
        mSwipeToLoadLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mIvRightLeft.setOnClickListener(this);

        mTvTitle.setOnClickListener(this);


        // setDataInto calls methods on customerAdapter, so a null adapter at this point throws
        // NullPointerException.
        setDataInto();

        mSideBar.setOnTouchingLetterChangedListener(new IndexSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                //滚动RecyclerView到首次出现的position位置
                int position = customerAdapter.getPositionForSection(letter);
                // -1 means the adapter found no section for the letter: the list stays where it
                // is, but the letter bubble is still shown.
                if (position != -1) {
                    mSwipeTarget.scrollToPosition(position);LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) mSwipeTarget.getLayoutManager();
                    // scrollToPosition only brings the row into view, possibly at the bottom; an
                    // offset of 0 pins the first row of the section to the top edge.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }

                mTvIndex.setVisibility(View.VISIBLE);
                mTvIndex.setText(letter);
            }

            @Override
            public void onTouchUpLetterChanged() {
                // Hides the letter bubble once the finger leaves the side bar.
                mTvIndex.setVisibility(View.GONE);
            }
        });

    }

    private void setDataInto() {
        //设置刷新回调
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMyCustomerResetData();
            }
        });

        // Defaults to -1 when the launching Intent carries no preLoaderId; the same value is
        // forwarded to the filter screen in onClick.
        int preLoaderId = getIntent().getIntExtra("preLoaderId", -1);

        customerAdapter.setPreLoaderId(preLoaderId);

        // The title text is read once here, so later changes to the title don't reach the adapter.
        customerAdapter.setCustomerType(mTvTitle.getText().toString());
        customerAdapter.setListener(new MyCustomerAdapter.CustomerDataListener() {
            @Override
            public void itemClick(int position, CustomerModel customerModel) {
                Bundle bundle = new Bundle();

                bundle.putString("number", customerModel.getCellPhone());
                // The phone number is always passed; id and customerId, both set to the same
                // value, are added only when the model has a non-empty id.
                if (!TextUtils.isEmpty(customerModel.getId())) {
                    bundle.putString("id", customerModel.getId());
                    bundle.putString("customerId", customerModel.getId());
                }
                UIAppManager.start(KehuBaseActivity.this, PContactsDetailsActivity.class, bundle);
            }
        });

        if (PhoneUtil.hide_create_customer()) {
            mIvRightLeft.setVisibility(View.GONE);
        }

    }


    /**
     * Runs on every pull or auto refresh; here it only empties customerModels, with no reload and
     * no adapter notify.
     */
    protected void getMyCustomerResetData() {
        customerModels.clear();
    }

    /**
     * Ends the refresh animation started by autoRefresh or a pull; nothing in this class calls it.
     */
    public void finishRefrsh() {
        mSwipeToLoadLayout.finishRefresh();
    }
    @Override
    protected int setContentView() {
        return R.layout.activity_tongxunlu_mycustomer;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteLoadFragment(CustomerEvent event) { //刷新本地电话信息
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + event);

        // Null events and events without a model are ignored.
        if (event == null) return;
        try {
            CustomerModel customerModel = event.getModel();
            if (customerModel == null) return;
            int position = -1;
            // Finds the first entry with a non-empty phone equal to the event's phone; entries
            // without a phone never match. Example: list phones "", "138", "138" and event phone
            // "138" give position 1, so only that entry changes.
            for (int i = 0; i < customerModels.size(); i++) {
                CustomerModel mBean = customerModels.get(i);
                if (!TextUtils.isEmpty(mBean.getCellPhone()) && mBean.getCellPhone().equals(customerModel.getCellPhone())) {
                    position = customerModels.indexOf(mBean);
                    break;
                }
            }
            String type = event.getType();
            // With no match the event is dropped; a customer not already in the list is not added.
            if (position != -1) {
                // Only the exact type "delcustomer" removes the entry; any other type, including
                // null, replaces it with the event's model.
                if (!TextUtils.isEmpty(type) && "delcustomer".equals(type)) {    //这种状态 是删除 这个客户的状态

                    customerModels.remove(position);
                    customerAdapter.notifyDataSetChanged();
                } else {
                    customerModels.set(position, customerModel);
                    customerAdapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            // Any exception during the update is logged and swallowed, leaving the list as it
            // stood at the point of failure.
            TeldeToLog.e("从这里看一下数据 刷新出错" + e.getMessage());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                //回到顶部
                mSwipeTarget.smoothScrollToPosition(0);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right_left:
                UIAppManager.start(this, PCreateContactsActivity.class);
                break;
            case R.id.iv_right:
                // Reads the same Intent extra as setDataInto, -1 if absent, and hands it to the
                // filter screen.
                int preLoaderId = getIntent().getIntExtra("preLoaderId", -1);
                Bundle bundle = new Bundle();
                bundle.putInt("preLoaderId", preLoaderId);
                UIAppManager.start(this, PScreenActivity.class, bundle, 30000);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; the onResume and onPause calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerEventBus in initData so the destroyed screen stops receiving
        // CustomerEvent posts.
        unregisterEventBus();
    }

}
