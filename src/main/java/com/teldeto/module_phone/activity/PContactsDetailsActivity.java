/*
 * Shows one customer's details in a collapsing header above three fragment pages with a tab
 * indicator, and plays call recordings in an overlay card. initData runs in a fixed order: it
 * creates the edit popup and the fragments before it loads the customer, because bindData pushes
 * the loaded CustomerModel into all of them. The customer comes from the local cache, looked up by
 * the "number" extra, or from the server when the cache has none. mData is the state that every
 * click and popup handler reads. Toggling follow-up and marking changes as read both go through
 * AspectJ closures to the static do* methods, which cache and sync the record and send broadcasts.
 */
package com.teldeto.module_phone.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.leo.magic.annotation.RunOnIOThread;
import cn.leo.magic.aspect.ThreadAspect;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.refactoring.AppContactsUtils;
import com.teldeto.common.refactoring.AppCusUploadUtils;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.SMSUtils;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.widget.CircleImageView;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerRedModel;
import com.teldeto.model.bean.CustomerSynchroModel;
import com.teldeto.model.bean.TimeAxisModel;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.CustomerDetailsResponse;
import com.teldeto.mylibrary.magicindicator.MagicIndicator;
import com.teldeto.mylibrary.magicindicator.ViewPagerHelper;
import com.teldeto.mylibrary.magicindicator.buildins.UIUtil;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.tongxunlu.CustomerEditPopup;
import com.teldeto.newitem.tongxunlu.PopupMenuUtil;
import com.teldeto.newitem.tongxunlu.detail.CompanyFragment;
import com.teldeto.newitem.tongxunlu.detail.GeRenFragment;
import com.teldeto.newitem.tongxunlu.detail.GenjinFragment;
import com.teldeto.newitem.tongxunlu.detail.adapter.GenjinAdapter;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.widget.PublicPopup;
import com.teldeto.newitem.widget.ScrollViewPager;
import com.teldeto.newitem.widget.SimPagerTitleView;
import com.teldeto.newitem.yingyong.salesvoice.U_VoiceActivity;
import com.teldeto.newitem.yingyong.sellcircle.tools.BitmapUtils;
import com.teldeto.newitem.yingyong.sellcircle.tools.LLAllToos;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import www.linwg.org.lib.LCardView;

    //客户详情页面
    public class PContactsDetailsActivity extends BaseImmerBarActivity implements View.OnClickListener {
        private LLMediumTextView mTvName;
        private RelativeLayout mRlDuanxin;
        private TextView mTvPhone;
        private RelativeLayout mRlDianhua;
        private CircleImageView mRvGenjin;
        private RelativeLayout mRlGenjin;
        private TextView mTvZhiwei;
        private TextView mTvPosition;
        private ViewPagerAdapter mExamplePagerAdapter;
        private RelativeLayout mTitleRelativeLayout;
        private Toolbar mToolbar;
        private AppBarLayout mAppbarLayout;
        private ScrollViewPager mViewPager;
        private LinearLayout mLlGongsi;
        private LinearLayout mLlZhiwei;
        private SwipeRefreshLayout mSwipeToLoadLayout;
        private ImageView mIvXiangqingJia;// 跟进详情加号
        private RelativeLayout mRlH5;
        private RelativeLayout mRlGengduo;

        //语音播放
        private LCardView cardView;
        private RelativeLayout playLayout;
        private TextView titleTextView;
        private TextView contentTextView;
        private ImageView playImageView;
        private TextView startTextView;
        private IndicatorSeekBar seekBar;
        private TextView endTextView;
        private Button closeButton;
        /**
         * Created in initData, released and set to null by stop(), and created again by play()
         * when it is null.
         */
        private MediaPlayer mediaPlayer;
        /**
         * True while audio is playing. The play button, onPrepared, onCompletion and pause() set
         * or flip it, and the play button uses it to choose between pause and start.
         */
        private boolean isMyPlay;
        private ImageView mIvGengduo;
        private RelativeLayout mRlBackTextView;
        private ImageView mBackTextView;
        private CompanyFragment companyFragment;
        private GeRenFragment geRenFragment;
        private GenjinFragment genjinFragment;

        /**
         * Must exist before bindData runs, because bindData hands the customer to it.
         */
        private CustomerEditPopup editDialog;
        /**
         * Value read from SPUtils under "hiddenComNum", defaulting to empty. Only the exact value
         * "hidden" drops the company page and its tab.
         */
        private String hiddenCompany;
        /**
         * Static join point descriptor for getUpdateCustomerReadStatus. It is filled once in
         * initJoinPoints and combined with the instance by Factory.makeJP on each call.
         */
        private static JoinPoint.StaticPart updateReadStatusJp;

        static {
            // Runs when the class initializes, so both static join point parts exist before any
            // instance can call getUpdateCustomerReadStatus or getGenJinStatus.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("PContactsDetailsActivity.java", com.teldeto.module_phone.activity.PContactsDetailsActivity.class);
            // Each static part names the intercepted method by modifiers, name, owning class,
            // parameter types and names, and return type, so the aspect can match and describe it
            // at run time.
            updateReadStatusJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getUpdateCustomerReadStatus", "com.teldeto.module_phone.activity.PContactsDetailsActivity", "", "", "", "void"), 363);
            genJinStatusJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getGenJinStatus", "com.teldeto.module_phone.activity.PContactsDetailsActivity", "com.teldeto.model.bean.CustomerModel", "mData", "", "void"), 511);
        }

        @Override
        protected void initImmersionBar() {
            super.initImmersionBar();
            initWithTransParentBar();
        }

        @Override
        protected int setContentView() {
            return R.layout.activity_customer_detail;
        }

        /**
         * Looks up every view and routes taps on SMS, call, follow-up, title bar, back, more and
         * plus to onClick by view id. The H5 entry and the plus icon start out hidden.
         */
        @Override
        protected void initView() {
            mTvName = findViewById(R.id.tv_name);
            mRlDuanxin = findViewById(R.id.rl_duanxin);
            mTvPhone = findViewById(R.id.tv_phone);
            mRlDuanxin.setOnClickListener(this);
            mRlDianhua = findViewById(R.id.rl_dianhua);
            mRlDianhua.setOnClickListener(this);
            mRvGenjin = findViewById(R.id.rv_genjin);
            mRlGenjin = findViewById(R.id.rl_genjin);
            mRlGenjin.setOnClickListener(this);
            mTvZhiwei = findViewById(R.id.tv_zhiwei);
            mTvPosition = findViewById(R.id.tv_position);
            mTitleRelativeLayout = findViewById(R.id.titleRelativeLayout);
            mTitleRelativeLayout.setOnClickListener(this);
            mToolbar =  findViewById(R.id.toolbar);
            mAppbarLayout = findViewById(R.id.appbarLayout);
            mViewPager = findViewById(R.id.view_pager);
            mLlGongsi = findViewById(R.id.ll_gongsi);
            mLlZhiwei = findViewById(R.id.ll_zhiwei);
            mSwipeToLoadLayout =  findViewById(R.id.swipeToLoadLayout);
            mIvXiangqingJia = findViewById(R.id.iv_xiangqing_jia);
            mIvXiangqingJia.setOnClickListener(this);
            //语音播放
            cardView = findViewById(R.id.cardView);
            playLayout = findViewById(R.id.playLayout);
            titleTextView = findViewById(R.id.titleTextView);
            contentTextView = findViewById(R.id.contentTextView);
            playImageView = findViewById(R.id.playImageView);
            startTextView = findViewById(R.id.startTextView);
            seekBar = findViewById(R.id.seekBar);
            endTextView = findViewById(R.id.endTextView);
            closeButton = findViewById(R.id.closeButton);

            mRlH5 = findViewById(R.id.rl_h5);
            mRlH5.setOnClickListener(this);
            mRlH5.setVisibility(View.GONE);//默认 隐藏H5

            mIvXiangqingJia.setVisibility(View.GONE);
            mBackTextView = findViewById(R.id.backTextView);
            mRlBackTextView = (RelativeLayout) findViewById(R.id.rl_backTextView);
            mRlBackTextView.setOnClickListener(this);
            mIvGengduo = (ImageView) findViewById(R.id.iv_gengduo);
            mRlGengduo = (RelativeLayout) findViewById(R.id.rl_gengduo);
            mRlGengduo.setOnClickListener(this);
        }

        /**
         * This instance field can read CHANNELS although CHANNELS is declared below it, because
         * static fields are set when the class initializes, before any instance exists. The titles
         * follow the page order built in initVewpaper.
         */
        private List<String> mDataList = Arrays.asList(CHANNELS);
        private static final String[] CHANNELS = new String[]{"跟进信息", "个人信息", "公司信息"};

        /**
         * Order matters here. hiddenCompany must be read before initVewpaper and
         * initMagicIndicator use it. The fragments and editDialog must exist before initShuju,
         * because bindData calls setCustomerData on them.
         */
        @Override
        protected void initData() {
            super.initData();
            editDialog = new CustomerEditPopup(this);
            hiddenCompany = (String) SPUtils.getCache(this, "hiddenComNum", "");
            initVewpaper();
            initMagicIndicator();
            initShuju();
            mediaPlayer = new MediaPlayer();
        }

        /**
         * Loads the customer only when the "number" extra is non-empty; otherwise mData stays null
         * and the header stays blank. A cache hit binds at once, and a miss falls back to the
         * server request.
         */
        private void initShuju() {
            String phoneNumber = getIntent().getStringExtra("number");
            if (!TextUtils.isEmpty(phoneNumber)) {
                mData = UtilsCustomer.getCustomerInfoFromCache(phoneNumber);
                if (mData == null) {
                    //本地无缓存，向服务器请求客户详情
                    requestCheckPhoneDetails(phoneNumber);
                } else {
                    bindData(mData);
                    //本地信息无ID时，更新同步状态并保存到本地库
                    if (TextUtils.isEmpty(mData.getId())) {
                        // A cached record with no ID exists only locally. It is queued for sync
                        // with status 0, with its phone normalized by replaceWith86, and
                        // statusJump(0) is called with that same status.
                        CustomerSynchroModel model = new CustomerSynchroModel(mData);
                        model.setCellPhone(StringUtils.replaceWith86(mData.getCellPhone()));
                        model.setStatus(0);
                        UtilsCustomer.synchroCacheCustomerInfo(model);
                        AppCusUploadUtils.statusJump(0);
                    }
                }
                return;
            }
        }

        /**
         * 根据电话号码，向服务器请求客户详情
         *
         * @param phoneNumber
         */
        private void requestCheckPhoneDetails(String phoneNumber) {
            // Posts the phone number and company code. The view is bound only when the reply
            // parses, has code "10000" and carries data. Any other reply leaves the screen
            // unchanged without a message, and a network error shows a toast.
            Map<String, String> params = new HashMap<>();
            params.put("cellPhone", phoneNumber);
            params.put("companyCode", company);
            IRequest.post(PContactsDetailsActivity.this, "/teldetoCellPhone/customer/getPlancustomerFromPlanCustomer", params).execute(new RequestListener() {
                @Override
                public void onSuccess(String response) {
                    if (!TextUtils.isEmpty(response)) {
                        CustomerDetailsResponse customerDetailsResponse = GsonUtils.object(response, CustomerDetailsResponse.class);
                        if (customerDetailsResponse != null) {
                            if (!TextUtils.isEmpty(customerDetailsResponse.getCode())) {
                                if (customerDetailsResponse.getCode().equals("10000")) {
                                    if (customerDetailsResponse.getData() != null) {
                                        mData = customerDetailsResponse.getData();
                                        bindData(mData);
                                    }
                                }
                            }
                        }
                    }


                }

                @Override
                public void onError(String message) {
                    MSToast.showCenter("请检查网络设置");
                }
            });
        }

        /**
         * All three callers pass mData itself, so item and mData are the same object here, even
         * though the method reads both. A null item returns before any view is touched.
         */
        private void bindData(CustomerModel item) {
            if (item == null) return;
            // When StringUtils.isNumber accepts the name together with the phone, the name is
            // displayed through MobileDisplay.show, the same way the phone number is.
            if (StringUtils.isNumber(item.getCustomerName(), item.getCellPhone())) {
                mTvName.setText(MobileDisplay.show(item.getCustomerName()));
            } else {
                mTvName.setText(item.getCustomerName());
            }
            if (!TextUtils.isEmpty(item.getCellPhone())) {//显示号码
                mTvPhone.setText(MobileDisplay.show(item.getCellPhone()));
            }
            if (!TextUtils.isEmpty(item.getPosition())) {
                mTvZhiwei.setText(item.getPosition());
                mLlZhiwei.setVisibility(View.VISIBLE);
            } else {
                mTvZhiwei.setText("暂无职位");
                mLlZhiwei.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getCompany())) {
                mTvPosition.setText(item.getCompany());
                mLlGongsi.setVisibility(View.VISIBLE);
            } else {
                mLlGongsi.setVisibility(View.GONE);
                mTvPosition.setText("");
            }
            // A null or zero custLevel shows the plain follow-up icon, and any other level shows
            // the in-progress one. For example, level 1 shows cs_detail_genjinzhong.
            mRvGenjin.setImageResource((mData.getCustLevel() == null || mData.getCustLevel().intValue() == 0) ? R.mipmap.cs_detail_genjin : R.mipmap.cs_detail_genjinzhong);

            geRenFragment.setCustomerData(mData);
            // companyFragment is null when the company page is hidden, so only this fragment needs
            // a null check.
            if (companyFragment != null)
                companyFragment.setCustomerData(mData);
            genjinFragment.setCustomerData(mData);
            editDialog.setCustomerData(mData);

            //如果该字段为 0则打开客户详情时提示信息已被修改
            if (mData.getTracerIsReadModify() != null && !TextUtils.isEmpty(mData.getTracerIsReadModify())) {
                // The "0" flag means the record was changed by someone else. The popup has no
                // listener and hides its cancel button, so it only informs.
                if (mData.getTracerIsReadModify().equals("0")) {
                    new PublicPopup(this)
                            .setTitle(YunApp.channelName+"提醒您")
                            .setContent("客户信息被修改")
                            .setListner(null)
                            .setCancelGone(true)
                            .showPublicPop();
                }
            }
            // Runs after every bind, whatever the flag is, so each load of a customer posts the
            // read-status update.
            getUpdateCustomerReadStatus();
        }

        //AspectJ 织入后的方法，实际逻辑在 doUpdateCustomerReadStatus 中，由 ThreadAspect 切到 IO 线程执行
        @RunOnIOThread
        private void getUpdateCustomerReadStatus() {
            // Builds a join point from the static part and this instance, then packs state in the
            // order UpdateReadStatusClosure.run unpacks it. ThreadAspect's aroundJoinPointIO then
            // decides how the closure's run, and with it doUpdateCustomerReadStatus, is executed.
            // afterJoinPointIO follows with no return value.
            JoinPoint joinPoint = Factory.makeJP(updateReadStatusJp, this, this);
            ThreadAspect threadAspect = ThreadAspect.aspectOf();
            Object[] state = {this, joinPoint};
            threadAspect.aroundJoinPointIO(new PContactsDetailsActivity$UpdateReadStatusClosure(state).linkClosureAndJoinPoint(69648));
            ThreadAspect.aspectOf().afterJoinPointIO(null);
        }

        /**
         * Static so the closure can call it; it reaches activity state through this_. It posts the
         * user ID with a one-element ID list made of the current customer's ID.
         */
        static final void doUpdateCustomerReadStatus(final PContactsDetailsActivity this_, JoinPoint jp) {
            CustomerRedModel customerRedModel = new CustomerRedModel();
            customerRedModel.setUserId(this_.userid);
            List<String> ids = new ArrayList<>();
            ids.add(this_.mData.getId());
            customerRedModel.setIds(ids);

            IRequest.post(this_, "/teldetoCellPhone/customer/updateInfoAlreadyReadStatus", customerRedModel).execute(new RequestListener() {
                @Override
                public void onSuccess(String response) {
                    BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                    if (!TextUtils.isEmpty(baseResponse.getCode())) {
                        if (baseResponse.getCode().equals("10000")) {
                            // The customer is cached again with "1", so the next cache load in
                            // initShuju skips the popup. setResult(RESULT_OK) tells the calling
                            // screen that the customer changed. On error nothing changes, so the
                            // flag stays "0" and the popup appears again next time.
                            this_.mData.setTracerIsReadModify("1");//置为1，下次打开，不再提示
                            UtilsCustomer.cacheCustomerInfo(this_.mData);
                            SendBroadcast.sendUpdateCustomer(this_);
                            this_.setResult(RESULT_OK);
                        }
                    }


                }

                @Override
                public void onError(String message) {
                }
            });
        }

        //判断是否隐藏公司信息
        private boolean hiddeCompany() {
            // Returns true only for the exact string "hidden". An empty or any other cached value
            // keeps the company page.
            if (!TextUtils.isEmpty(hiddenCompany) && hiddenCompany.equals("hidden")) {//隐藏本公司信息
                return true;
            } else {
                return false;
            }
        }

        /**
         * Pages are added in the same order as the CHANNELS titles. The company page comes last,
         * so dropping it leaves the first two titles matched to their pages.
         */
        private void initVewpaper() {
            barFragments = new ArrayList<BaseImmerBarFragment>();
            genjinFragment = new GenjinFragment();
            geRenFragment = new GeRenFragment();
            barFragments.add(genjinFragment);
            barFragments.add(geRenFragment);
            if (!hiddeCompany()) {
                companyFragment = new CompanyFragment();
                barFragments.add(companyFragment);
            }

            mExamplePagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), barFragments);
            // The offscreen limit equals the page count, so the pager keeps every page alive
            // instead of rebuilding pages as the user swipes.
            mViewPager.setOffscreenPageLimit(barFragments.size());
            mViewPager.setAdapter(mExamplePagerAdapter);
        }

        private List<BaseImmerBarFragment> barFragments;


        /**
         * Request code 10016 comes from the edit action in setListener. The returned "model"
         * replaces mData and is bound again. Every result, whatever its code, is also forwarded to
         * each existing fragment, so fragments can handle their own requests.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 10016 && resultCode == RESULT_OK) {//修改后刷新
                mData = (CustomerModel) data.getSerializableExtra("model");
                if (mData != null) {
                    bindData(mData);
                }
            }
            if (genjinFragment != null) {
                genjinFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (geRenFragment != null) {
                geRenFragment.onActivityResult(requestCode, resultCode, data);
            }
            if (companyFragment != null) {
                companyFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        /**
         * The current customer, shared with the static do* methods through this_. It is null until
         * the cache, the server or an edit result supplies it, which is why the handlers check it.
         */
        CustomerModel mData;


        /**
         * The SMS and call actions do nothing while the activity is finishing or before a customer
         * is loaded. Tapping the title, which is visible only when the header is collapsed,
         * expands the header again with animation.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_duanxin://短信
                    if (isFinishing()) return;
                    if (mData != null) {
                        SMSUtils.send(this, mData.getCellPhone());
                    }
                    break;
                case R.id.titleRelativeLayout:
                    mAppbarLayout.setExpanded(true, true);
                    break;
                case R.id.rl_backTextView:
                    finish();
                    break;
                case R.id.rl_dianhua://电话
                    if (isFinishing()) return;
                    if (mData != null) {
                        CallUtils.call(this, mData.getCellPhone());
                    }
                    break;
                // When the customer can be toggled, the icon is reset first, and updateFollow then
                // sets the final icon from the toggled level.
                case R.id.rl_genjin://一键跟进

                    if (mData != null && mData.getId() != null)
                        mRvGenjin.setImageResource(R.mipmap.cs_detail_genjin);
                    updateFollow();

                    break;
                case R.id.rl_gengduo://编辑
                    editDialog.showCustomerEditPop();
                    break;
                case R.id.iv_xiangqing_jia:
                    PopupMenuUtil.getInstance()._show(this, mIvXiangqingJia);
                    break;

            }
        }

        /**
         * While the popup menu is showing, back runs the menu's own click action instead of
         * leaving the screen.
         */
        @Override
        public void onBackPressed() {
            if (PopupMenuUtil.getInstance()._isShowing()) {//添加日程蒙板悬浮显示
                PopupMenuUtil.getInstance()._rlClickAction();
            } else {
                super.onBackPressed();
            }
        }

        /**
         * Needs a loaded customer with a server ID; otherwise nothing changes. The level toggles
         * between null or 0 and 1, and any non-zero level maps to 0. For example, null becomes 1
         * with the in-progress icon, and 2 becomes 0 with the plain icon.
         */
        private void updateFollow() {
            if (mData == null) return;
            if (mData.getId() == null) return;
            mData.setCustLevel((mData.getCustLevel() == null || mData.getCustLevel().intValue() == 0) ? 1 : 0);
            if (mData.getCustLevel() == null || mData.getCustLevel().intValue() == 0) {
                mRvGenjin.setImageResource(R.mipmap.cs_detail_genjin);
            } else {
                mRvGenjin.setImageResource(R.mipmap.cs_detail_genjinzhong);
            }
            // The level change is made to mData in memory first, and only then cached and synced
            // by way of the closure.
            getGenJinStatus(mData);

        }

        /**
         * Declared without an initializer. That keeps the value assigned by the earlier static
         * block, because an initializer here would run after that block and overwrite it.
         */
        private static JoinPoint.StaticPart genJinStatusJp;

        //AspectJ 织入后的方法，实际逻辑在 doGenJinStatus 中，由 ThreadAspect 切到 IO 线程执行
        @RunOnIOThread
        private void getGenJinStatus(CustomerModel mData) {
            // Works like getUpdateCustomerReadStatus, but the state carries the customer as a
            // second element, in the order GenJinStatusClosure.run expects. The parameter shadows
            // the field, and the only caller passes the field.
            JoinPoint joinPoint = Factory.makeJP(genJinStatusJp, this, this, mData);
            ThreadAspect threadAspect = ThreadAspect.aspectOf();
            Object[] state = {this, mData, joinPoint};
            threadAspect.aroundJoinPointIO(new PContactsDetailsActivity$GenJinStatusClosure(state).linkClosureAndJoinPoint(69648));
            ThreadAspect.aspectOf().afterJoinPointIO(null);
        }

        /**
         * Caches the toggled customer, stores a sync record with status 2, sends two update
         * broadcasts and calls statusJump with the same status. The status differs by path: 0 in
         * initShuju, 1 in deleteCustomer and 2 here.
         */
        static final void doGenJinStatus(PContactsDetailsActivity this_, CustomerModel mData, JoinPoint jp) {
            UtilsCustomer.cacheCustomerInfo(mData);
            //初始化数据同步
            CustomerSynchroModel model = new CustomerSynchroModel(mData);
            Integer status = 2;
            model.setStatus(status);
            UtilsCustomer.synchroCacheCustomerInfo(model);
            SendBroadcast.sendCustomerUpdate(this_);
            SendBroadcast.followUp(this_);
            AppCusUploadUtils.statusJump(status);

        }

        /**
         * Uses editDialog, genjinFragment and the player views, so it depends on initView and
         * initData having created them.
         */
        @Override
        protected void setListener() {
            super.setListener();
            mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    // The ratio is 1 only when the header has scrolled its full range. For
                    // example, with a range of 300, an offset of -300 gives 1.0 and switches to a
                    // white toolbar, dark icons and a visible title. An offset of -150 gives 0.5
                    // and keeps the toolbar transparent with white icons.
                    if (Math.abs((1.0f * i))/appBarLayout.getTotalScrollRange() == 1.0) {
                        mToolbar.setBackgroundColor(Color.WHITE);
                        mBackTextView.setBackgroundResource(R.mipmap.sell_back);
                        mTitleRelativeLayout.setVisibility(View.VISIBLE);

                        mIvGengduo.setImageResource(R.mipmap.daohang_gengduo_heise);
                    } else {
                        mToolbar.setBackgroundColor(Color.TRANSPARENT);
                        mBackTextView.setBackgroundResource(R.mipmap.sell_back_white);
                        mTitleRelativeLayout.setVisibility(View.GONE);
                        mIvGengduo.setImageResource(R.mipmap.daohang_gengduo_baise);
                    }
                    //appbar完全展开时启用SwipeRefreshLayout，否则禁用
                    if (i >= 0) {
                        mSwipeToLoadLayout.setEnabled(true);
                    } else {
                        mSwipeToLoadLayout.setEnabled(false);
                    }
                }
            });
            mSwipeToLoadLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Reloads the follow-up timeline and hides the spinner at once, without
                    // waiting for the reload to finish.
                    genjinFragment.getTimeAxis();
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            });

            editDialog.setListener(new CustomerEditPopup.DialogOnClickListener() {
                @Override
                public void onClick(View itemView, int potition) {
                    // Only positions 0 and 2 act; any other position is ignored.
                    if (potition == 0) {//编辑
                        //编辑跳转
                        Intent intent = new Intent();
                        // Type 0 and the parcelable customer under "data" inside "bundle" go to
                        // the create screen. Its result comes back to onActivityResult through
                        // request code 10016.
                        intent.putExtra("type", 0);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", mData);
                        intent.putExtra("bundle", bundle);
                        intent.setClass(PContactsDetailsActivity.this, PCreateContactsActivity.class);
                        startActivityForResult(intent, 10016);
                    } else if (potition == 2) {//删除
                        delAction();
                    }
                }
            });

            PopupMenuUtil.getInstance().setListener(new PopupMenuUtil.callPopListener() {
                @Override
                public void clickItemListener(int i) {
                    // The menu is closed before any item is handled, including items that do
                    // nothing.
                    PopupMenuUtil.getInstance()._close();

                    Bundle bundle = new Bundle();
                    if (i == 5) {//添加日程
                        // Item 5 opens a dialog that belongs to the follow-up fragment.
                        genjinFragment.editDialog.showPersonPop();

                    } else if (i == 6) {//现场录音

                    } else if (i == 7) {//销售录音

                        // Item 7 opens the sales voice screen, passing the customer only when one
                        // is loaded.
                        if (mData != null) {
                            bundle.putSerializable("mData", mData);
                        }
                        UIAppManager.start(PContactsDetailsActivity.this, U_VoiceActivity.class, bundle);

                    }

                }
            });


            // A voice item tapped in the follow-up timeline is routed to the overlay player here.
            genjinFragment.setPlayListener(new GenjinAdapter.ClickVoicePlayListener() {
                @Override
                public void play(TimeAxisModel item) {
                    initPlayVoice(item);
                }
            });

            //播放模块
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePlayVoice();
                }
            });
            playImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pausing also removes the progress runnable and starting posts it again, so
                    // the seek bar moves only while audio plays. The flag is flipped after the
                    // player call.
                    if (isMyPlay) {
                        playImageView.setImageResource(R.mipmap.sell_play);
                        handler.removeCallbacks(updateThread);
                        mediaPlayer.pause();
                    } else {
                        playImageView.setImageResource(R.mipmap.sell_stop);
                        handler.post(updateThread);
                        mediaPlayer.start();
                    }
                    isMyPlay = !isMyPlay;
                }
            });
        }

        private void initPlayVoice(TimeAxisModel item) {
            // Only timeline types 0, 1 and 21 have recordings. These are titled below as outgoing
            // call, incoming call and on-site recording, and every other type is ignored.
            if (item.getTimeLineType().intValue() == 0 || item.getTimeLineType().intValue() == 1 || item.getTimeLineType().intValue() == 21) {
                play(item.getRecordFile());
                // play() sets mediaPlayer to null when the source fails to load, so the card stays
                // hidden in that case.
                if (mediaPlayer == null) return;
                cardView.setVisibility(View.VISIBLE);
                // This provisional maximum comes from the timeline's duration. onPrepared replaces
                // it with the player's duration in milliseconds, the same unit that
                // getCurrentPosition feeds into the progress.
                seekBar.setMax(item.getCallDuration().intValue());
                seekBar.setProgress(0);

                contentTextView.setSelected(true);
                endTextView.setText(LLAllToos.getRunTime(item.getCallDuration().intValue()));

                if (item.getTimeLineType().intValue() == 0) {
                    titleTextView.setText("呼出电话");
                } else if (item.getTimeLineType().intValue() == 1) {
                    titleTextView.setText("呼入电话");
                } else if (item.getTimeLineType().intValue() == 21) {
                    titleTextView.setText("现场录音");
                }
                contentTextView.setText("时长：" + LLAllToos.getRunTime(item.getCallDuration().intValue()));
                // The white background image is decoded and blurred with radius 50 each time a
                // recording is opened.
                Bitmap bitmap = BitmapUtils.toBlur(BitmapFactory.decodeResource(getResources(), R.mipmap.sell_bg_white), 50);
                playLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
            }
        }

        private void delAction() {
            if (mData == null) return;
            String customerName = null;
            // The dialog text names the customer by name, or by phone number when the name is
            // empty.
            if (mData != null && !TextUtils.isEmpty(mData.getCustomerName())) {
                customerName = mData.getCustomerName();
            } else if (!TextUtils.isEmpty(mData.getCellPhone())) {
                customerName = mData.getCellPhone();
            }

            // Deletion happens only when the user confirms; cancel does nothing.
            final String content = "删除客户" + customerName;
            new PublicPopup(this).setTitle("提示").setContent(content).setListner(new PublicPopup.DialogClickListner() {
                @Override
                public void dialogItemSuccessClick() {
                    deleteCustomer();
                }

                @Override
                public void dialogItemCancleClick() {
                }
            }).showPublicPop();
        }

        /**
         * 删除客户
         */
        private void deleteCustomer() {
            //本地库删除
            UtilsCustomer.deleteCustomer(mData);
            //数据同步更新
            CustomerSynchroModel model = new CustomerSynchroModel(mData);
            // Order of deletion: remove the customer from the local store, save a sync record with
            // status 1, delete the phone from the device contacts, then broadcast.
            model.setStatus(1);
            AppCusUploadUtils.saveSynchroDB(model);

            //删除客户的电话簿
            ArrayList<String> deles = new ArrayList<>();
            deles.add(mData.getCellPhone());
            AppContactsUtils.deleteContacts(deles);
            SendBroadcast.sendAllToYuLaoBan(this);
            ArrayList<String> arr = new ArrayList<>();
            // The deleted customer's fields are sent as one JSON string in a list through
            // deleteCustomerJia.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("number", mData.getCellPhone());
            hashMap.put("customerName", mData.getCustomerName());
            hashMap.put("company", mData.getCompany());
            hashMap.put("position", mData.getPosition());
            hashMap.put("groups", mData.getGroups());
            hashMap.put("userkey", mData.getUserKey());
            hashMap.put("userName", mData.getUserName());

            Gson gson = new Gson();
            String toJson = gson.toJson(hashMap);
            arr.add(toJson);
            SendBroadcast.deleteCustomerJia(this, arr);

            Intent intent = new Intent();
            // The caller receives RESULT_OK and the status-1 sync model under "data", and then
            // this screen closes.
            intent.putExtra("data", model);
            setResult(RESULT_OK, intent);
            finish();

        }

        /**
         * Serves the prebuilt fragment list by index, so the page count always equals
         * barFragments.size().
         */
        class ViewPagerAdapter extends FragmentPagerAdapter {
            private List<BaseImmerBarFragment> fragments;

            public ViewPagerAdapter(@NonNull FragmentManager fm, List<BaseImmerBarFragment> fragments) {
                super(fm);
                this.fragments = fragments;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            /**
             * Left empty, so the base class never detaches a page's fragment. Together with the
             * offscreen limit set in initVewpaper, every page stays attached.
             */
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }


            /**
             * POSITION_NONE makes the pager treat every page as changed whenever
             * notifyDataSetChanged runs.
             */
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        }

        /**
         * Builds one title per page from mDataList and binds the indicator to mViewPager, so
         * swipes and taps stay in sync.
         */
        private void initMagicIndicator() {
            MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
            magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setScrollPivotX(0.65f);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Returns 2 when the company page is hidden and otherwise all 3 titles,
                    // matching the size of barFragments.
                    return mDataList == null ? 0 : hiddeCompany() ? 2: mDataList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimPagerTitleView simPagerTitleView = new SimPagerTitleView(context);
                    simPagerTitleView.setText(mDataList.get(index));
                    simPagerTitleView.setTextSize(UIUtil.dip2px(context, 18));
                    simPagerTitleView.setTextSize(UIUtil.dip2px(context, 18));
                    simPagerTitleView.setNormalColor(Color.parseColor("#661A1A1A"));
                    simPagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                    simPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a title selects the page at the same index, which lines up
                            // because titles and pages share one order.
                            mViewPager.setCurrentItem(index);
                        }
                    });
                    return simPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(2);
                    indicator.setYOffset(8f);
                    indicator.setLineHeight(UIUtil.dip2px(context, 4));
                    indicator.setLineWidth(UIUtil.dip2px(context, 8));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(Color.parseColor("#006AFF"));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, mViewPager);
        }


        @Override
        protected void onDestroy() {
            super.onDestroy();
            //关闭并释放播放器
            if (mediaPlayer != null) {
                // closePlayVoice hides the card, stops the progress runnable and releases the
                // player.
                closePlayVoice();
            }
        }

        //线程更新seekbar
        Handler handler = new Handler();
        /**
         * Reschedules itself every 1000 ms until removeCallbacks is called. It keeps running even
         * when mediaPlayer is null, and then it only reschedules.
         */
        Runnable updateThread = new Runnable() {
            @Override
            public void run() {
                //获得现在播放位置并设置成播放进度条的值
                if (mediaPlayer != null) {
                    // The 300 ms offset changes only the time text, not the seek bar. For example,
                    // position 64800 becomes 65100, which formats as 01:05.
                    startTextView.setText(formatTime(mediaPlayer.getCurrentPosition() + 300));
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(updateThread, 1000);
            }
        };


        /**
         * Used by the close button and onDestroy. Afterwards mediaPlayer is null, and the next
         * play() creates a new player.
         */
        private void closePlayVoice() {
            cardView.setVisibility(View.GONE);
            startTextView.setText("00:00");
            handler.removeCallbacks(updateThread);
            stop();
        }

        private void play(String URL) {
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                // reset returns a reused player to its idle state, which setDataSource requires.
                mediaPlayer.reset();
                //设置播放源
                mediaPlayer.setDataSource(URL);
                // Preparation is asynchronous, so playback and the progress runnable start only in
                // onPrepared.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        //设置seekbar的最大进度为音频的完整长度
                        seekBar.setMax(mediaPlayer.getDuration());

                        //播放并实现seekbar自动播放
                        mediaPlayer.start();
                        // The button shows the stop image and the flag is set, so the next tap on
                        // it pauses.
                        playImageView.setImageResource(R.mipmap.sell_stop);
                        isMyPlay = true;
                        // A new seek listener is attached on each preparation. Releasing the thumb
                        // seeks to the bar's progress, which is in milliseconds once the maximum
                        // holds the duration.
                        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                            @Override
                            public void onSeeking(SeekParams seekParams) {
                            }

                            @Override
                            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                                //让播放器根据设定好的进度播放
                                mediaPlayer.seekTo(seekBar.getProgress());
                            }
                        });
                        //开启线程，更新进度条和当前播放时长
                        handler.post(updateThread);
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    //设置播放完毕后的监听器
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // At the end of playback the runnable stops and the bar, the time text and
                        // the button reset, while the player stays prepared.
                        handler.removeCallbacks(updateThread);
                        seekBar.setProgress(0.0f);
                        startTextView.setText("00:00");
                        playImageView.setImageResource(R.mipmap.sell_play);
                        isMyPlay = false;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                // On a load failure the player is released and set to null, and the card is
                // hidden. initPlayVoice checks for that null before showing the card.
                handler.removeCallbacks(updateThread);
                mediaPlayer.release();
                mediaPlayer = null;
                cardView.setVisibility(View.GONE);
                MSToast.showCenter("播放失败");
            }
        }

        /**
         * 时间转换
         *
         * @param millisecond
         * @return
         */
        private String formatTime(int millisecond) {
            // Formats milliseconds as the mm:ss of a Date. For example, 65100 gives 01:05 when the
            // default time zone's offset is a whole number of hours.
            Date date = new Date(millisecond);
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            String time = sdf.format(date);
            return time;
        }

        /**
         * 暂停播放
         */
        private void pause() {
            // Only onStop calls this, and only while audio is playing.
            if (playImageView != null) {
                playImageView.setImageResource(R.mipmap.sell_play);
            }
            mediaPlayer.pause();
            handler.removeCallbacks(updateThread);
            isMyPlay = false;
        }

        private void stop() {
            //停止播放后音频会重置，故不能再直接播放，需要重新prepare（准备）方可播放
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                // Setting the field to null makes play() build a fresh player instead of reusing a
                // released one.
                mediaPlayer = null;
            }
        }


        @Override
        protected void onStop() {
            super.onStop();
            // Pauses playback when the screen stops being visible, and removes the progress
            // updates with it.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
               pause();
            }
        }
    }
