/*
 * Shows customers filtered by communication progress in a pull-to-refresh list, with a bottom
 * popup for choosing the filter. Each load starts a fresh modelList holding one placeholder
 * CustomerModel at index 0. A background query then appends the matching customers and hands the
 * list to the adapter on the main thread. Picking a popup option and pulling to refresh both go
 * through this reset-and-load path, and autoRefresh at the end of initData starts the first load.
 * While the screen is alive, EventBus customer events replace or delete entries in the shown list,
 * matched by cell phone number.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.event.CustomerEvent;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou.dialog.XiaoShouPopup;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：销售进度
 */
public class XiaoshouActivity extends BaseImmerBarActivity implements View.OnClickListener {

    /**
     * 返回键
     */
    private ImageView mIvLeft;
    /**
     * 头文字
     */
    private LLMediumTextView mTvTitle;
    private TextView mTvSubtext;
    /**
     * 筛选
     */
    private ImageView mIvRight;
    /**
     * 新增项目的列表
     */
    private ListView mLvXinzeng;
    /**
     * 刷新
     */
    private SmartRefreshLayout mSwipeToLoadLayout;
    /**
     * 销售进度
     */
    private XiaoShouPopup xiaoShoudialog;
    private XiaoShouAdapter shouAdapter;
    /**
     * 实际修改进度的类型  -1 代表全部
     */
    private Integer progress = -1;
    /**
     * Replaced rather than cleared before each load, and the new list starts with a placeholder
     * entry at index 0. The swap also lets a late query result detect that it belongs to an older
     * list.
     */
    List<CustomerModel> modelList = new ArrayList<>();
    /**
     * Last query result; it is assigned on the IO thread and read in the main-thread callback.
     */
    private List<CustomerModel> models = null;
    private ImageView mIvZanwushuju;



    @Override
    public void initView() {
        /**
         * 返回键
         */
        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        /**
         * 头文字
         */
        mTvTitle = findViewById(R.id.tv_title);
        mTvSubtext = findViewById(R.id.tv_subtext);
        /**
         * 筛选
         */
        mIvRight = findViewById(R.id.iv_right);
        mIvRight.setOnClickListener(this);
        /**
         * 新增项目的列表
         */
        mLvXinzeng = findViewById(R.id.swipe_target);
        /**
         * 刷新
         */
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mIvZanwushuju = findViewById(R.id.iv_zanwushuju);

    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with unregisterEventBus in onDestroy; between the two, CustomerEvent posts reach
        // onCompleteLoadFragment.
        registerEventBus();
        MobclickAgent.onEvent(this,"xiaoshoucustomer","xiaoshoucustomer");

        mTvTitle.setText("沟通进度");
        mIvRight.setVisibility(View.VISIBLE);
        mTvSubtext.setVisibility(View.VISIBLE);
        // The subtitle doubles as the filter state: getDataFromDataBase loads every customer while
        // it reads "全部" and uses the progress filter otherwise.
        mTvSubtext.setText("全部");
        mIvRight.setImageResource(R.mipmap.daohang_shaixuan);
        xiaoShoudialog = new XiaoShouPopup(this);
        shouAdapter = new XiaoShouAdapter(this);
        mLvXinzeng.setAdapter(shouAdapter);
        // Starts the first load through the refresh listener, which resets modelList and queries
        // the database into shouAdapter, created just above.
        mSwipeToLoadLayout.autoRefresh();
    }

    /**
     * 从数据库拿到相应的数据  并且更新 当前的appadapter
     */
    private void getDataFromDataBase() {
        // Captures the list this load will fill. If a later filter pick or refresh replaces
        // modelList before the query returns, the callback sees target != modelList and drops the
        // stale result instead of mixing it into the new list.
        final List<CustomerModel> target = modelList;
        // The database query runs on an IO thread, and the result is delivered on the main thread,
        // where the list and views are touched.
        Observable.create(emitter -> {
            // For example, picking the popup row named "全部" (id 0) loads the full list with follow
            // times, while any other row loads the progress-filtered list for its id.
            if (mTvSubtext.getText().toString().equals("全部")){
                models = UtilsCustomer.getCustomerListsWithFollowTime();
            }else {
                models = UtilsCustomer.getCustomerPhoneProgressLists(progress);
            }
            emitter.onNext(models);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    List<CustomerModel> lists = (List<CustomerModel>) o;
                    if (target != modelList) {
                        return;
                    }
                    // Appends after the placeholder, so the adapter receives the placeholder at
                    // index 0 and customers from index 1 on.
                    if (models != null &&  models.size() >= 0) {
                        modelList.addAll(lists);
                        shouAdapter.setModels(modelList);
                    }
                    // A size of 1 means only the placeholder is present, so the empty-state image
                    // shows. For example, two results give size 3 and hide it.
                    if(modelList.size()>1){
                        mIvZanwushuju.setVisibility(View.GONE);
                    }else{
                        mIvZanwushuju.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTvTitle.setOnClickListener(this);
        /**
         * 销售进度的item 点击
         */
        xiaoShoudialog.setListener(new XiaoShouPopup.XiaoShouListener() {
            @Override
            public void XiaoShouClick(ProgressesModel.DataBean mModels) {
                // The option name stored here is what getDataFromDataBase reads to choose between
                // the full query and the filtered one.
                mTvSubtext.setText(mModels.getName());
                progress =  mModels.getId();
                //每次获取的数据集合都不同   所以先添加一个  层级数据 避免之前的残存的数据
                modelList = new ArrayList<>();
                modelList.add(new CustomerModel());
                getDataFromDataBase();
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as a filter pick, so a pull-to-refresh reloads using whatever filter
                // is currently shown.
                modelList = new ArrayList<>();
                modelList.add(new CustomerModel());

                getDataFromDataBase();
                // Called right away, so the refresh indicator closes before the asynchronous query
                // has delivered its rows.
                mSwipeToLoadLayout.finishRefresh();
            }
        });

        /**
         * 跳转到联系人的详情界面
         */
        mLvXinzeng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so tapping it opens nothing; other positions are
                // used directly as modelList indexes.
                if(position!=0) {

                    CustomerModel model = modelList.get(position);

                    Bundle bundle = new Bundle();
                    // The phone number and customer id travel as the "number" and "customerId"
                    // extras of the details screen.
                    bundle.putString("number", model.getCellPhone());
                    bundle.putString("customerId", model.getId());
                    UIAppManager.start(XiaoshouActivity.this, PContactsDetailsActivity.class, bundle);
                }


            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        /**
         * 返回
         */
        if (id == R.id.iv_left) {
            finish();
        } /**
         * 筛选
         */
        else if (id == R.id.iv_right) {
            xiaoShoudialog.showXiaoShouPop();
        }
    }

    /**
     * 进行 eventbus 的中转处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteLoadFragment(CustomerEvent event) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + event);
        if (event != null) {
            try {

                // The list stores this newly constructed CustomerModel rather than the object
                // carried by the event.
                CustomerModel changeModel = new CustomerModel(event.getModel());
                String eventType = event.getType();
                // 按照手机号顺序查找
                String  newVCFNumber = changeModel.getCellPhone();
                int  changeNumber= -1;
                // Linear search for the first entry with the same cell phone, and the placeholder
                // at index 0 is compared too. If the event's model has no phone number, equals
                // throws and the catch below logs it.
                for(int i=0;i<modelList.size();i++){
                    String oldVFCNumber = modelList.get(i).getCellPhone();
                    if(newVCFNumber.equals(oldVFCNumber)){
                        changeNumber = i;
                        break;
                    }
                }
                // A customer not already in the list is neither added nor reloaded. Only a
                // matching entry is replaced, or removed when the type is "delcustomer".
                if (changeNumber != -1) {
                    if (!TextUtils.isEmpty(eventType) && "delcustomer".equals(eventType)) {
                        modelList.remove(changeNumber);
                    } else {
                        modelList.set(changeNumber, changeModel);
                    }

                    shouAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                TeldeToLog.e("从这里看一下数据 刷新出错" + e.getMessage());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_tongxunlu_xiaoshoujindu;
    }
}
