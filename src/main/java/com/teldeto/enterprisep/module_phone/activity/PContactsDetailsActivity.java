/*
 * Shows one customer's detail screen. The record is found from a relation-contact id, a public-sea
 * id or a phone number, shown in the header, and handed as the same CustomerModel to up to four
 * tab fragments in a ViewPager. mData is the shared current record: every loader, edit result and
 * action reads or replaces it, and bindData is the one path that pushes it into the header, the
 * edit button and the fragments. Header buttons start calls, SMS, WeChat bridges, follow toggling,
 * editing and deletion, and some of these are limited by quota data from the "coBean" extra.
 * Recordings picked in the follow timeline play in an inline card driven by a MediaPlayer, a
 * Handler tick and a seek bar. initData hides views that initView finds, and setListener wires
 * callbacks onto popups and fragments that initData creates, so the three depend on running in
 * that order.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.base.MySupportFragment;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.AidlUtilsManager;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppContactsUtils;
import com.teldeto.enterprisep.common.refactoring.AppCusUploadUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.CircleImageView;
import com.teldeto.enterprisep.event.CustomerEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomFieldValue;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.FollowModel;
import com.teldeto.enterprisep.model.bean.GuanlianDelCustomerModel;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.bean.TimeAxisModel;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.CustomerDetailUrl;
import com.teldeto.enterprisep.model.response.CustomerDetailsResponse;
import com.teldeto.enterprisep.model.response.GongHaiCountResponse;
import com.teldeto.enterprisep.model.response.GuanLianCustomerDetails;
import com.teldeto.enterprisep.model.response.GuanLianDetailsResponse;
import com.teldeto.enterprisep.mylibrary.magicindicator.MagicIndicator;
import com.teldeto.enterprisep.mylibrary.magicindicator.ViewPagerHelper;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.UIUtil;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.CustomerEditPopup;
import com.teldeto.enterprisep.newitem.tongxunlu.CustomerEditPopupNew;
import com.teldeto.enterprisep.newitem.tongxunlu.PopupMenuUtil;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.CompanyFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.GeRenFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.GenjinFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.GuanLianLianXiRenFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.LLYuYinPopup;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter.GenjinAdapter;
import com.teldeto.enterprisep.newitem.tongxunlu.xiegenjin.XieGenJinActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.HeChangShouCiPopup;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;
import com.teldeto.enterprisep.newitem.widget.ScrollViewPager;
import com.teldeto.enterprisep.newitem.widget.SimPagerTitleView;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.LLAddressBookHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.activity.LLDelectActivity;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.U_VoiceActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools.LLAllToos;
import com.teldeto.enterprisep.newitem.yingyong.tongji.TongJiH5Activity;
import com.teldeto.enterprisep.newtable.CusUploadModel;
import com.teldeto.enterprisep.newtable.CustomerRemark;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.linwg.org.lib.LCardView;

/**
 * 企业通讯录详情页
 */
public class PContactsDetailsActivity extends BaseImmerBarActivity implements View.OnClickListener {

    /**
     * Pull-to-refresh wrapper. The app bar offset listener enables it only while the bar is fully
     * expanded, and a refresh reloads only the follow timeline.
     */
    private SwipeRefreshLayout mSwipeToLoadLayout;

    private CoordinatorLayout swipeTarget;
    /**
     * Web view configured in initView. The backTextVie button steps back through its history
     * before it closes the activity.
     */
    private WebView dnWeb;
    private RelativeLayout rlWeb;
    private ImageView backTextVie;
    private RelativeLayout mRlNet;
    private LLMediumTextView mTvName;
    private TextView mTvPhone;
    private RelativeLayout mRlDuanxin;
    private RelativeLayout mRlDianhua;
    private RelativeLayout mRlGenji;
    private CircleImageView mRvGenjin;
    private LinearLayout mLvXiangqingXiezuo;
    private LinearLayout mLvXiangqingGengjing;
    private LinearLayout mLvXiangqingBianji;
    private LinearLayout mLvXiangqingTixing;
    private LinearLayout mLvXiangqingMore;
    private ImageView mIvXiangqingJia;
    private ImageView mIvXinJianWei;
    private ImageView mIvQYXinJianWei;
    private ImageView mIvGengduo;
    private RelativeLayout mRlH5;
    private ImageView mWenbenzhuan;
    private TextView mTvZhiwei;
    private TextView mTvPosition;
    private Toolbar mToolbar;
    private AppBarLayout mAppbarLayout;
    private ImageView mBackTextView;
    private LLMediumTextView mTitleRelativeLayout;
    private ScrollViewPager mViewPager;
    /**
     * Pages for the ViewPager. initFragment fills them under the same PhoneUtil conditions and in
     * the same order as the titles in mDataList, so page i always matches title i.
     */
    private List<MySupportFragment> barFragments;
    /**
     * Created even when its tab is hidden, because onRefresh, the popup menu and setListener call
     * it without a check.
     */
    private GenjinFragment genjinFragment;
    private GeRenFragment geRenFragment;
    private CompanyFragment companyFragment;
    private GuanLianLianXiRenFragment guanLianLianXiRenFragment;
    private TextView tvTianjia;
    private PopupMenuUtil popupMenuUtil;
    private LinearLayout mLlZhiwei;
    private LinearLayout mLlGongsi;
    private TextView tvZhiweititle;
    private TextView tvGongsititle;
    private ImageView ivXiangqingGengjing;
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
     * Last timeline entry passed to initPlayVoice, recorded even for types that do not play. The
     * text-conversion popup receives it, and gets null if nothing has been tapped yet.
     */
    private TimeAxisModel axisModel;
    /**
     * True while audio plays: set in onPrepared, flipped by the play button, and cleared on
     * completion and in pause().
     */
    private boolean isMyPlay;

    @Override
    protected int setContentView() {
        // Besides returning the layout, this opens the AIDL connection, resets the immersion bar
        // and registers for EventBus. onDestroy unregisters, so onCallPhone receives events only
        // between the two.
        AidlUtilsManager.initConnection();
        ImmersionBar.with(this).reset().keyboardEnable(true).init();
        registerEventBus();
        return R.layout.activity_customer_detail;
    }

    @Override
    protected void initView() {
        // Finds views and wires clicks. Optional buttons get their visibility in two passes: first
        // from PhoneUtil flags here, then from intent extras in initData, which can hide some of
        // them again.
        swipeTarget = findViewById(R.id.coordinator);
        dnWeb = findViewById(R.id.dn_web);
        rlWeb = findViewById(R.id.rl_web);
        backTextVie = findViewById(R.id.backTextVie);//返回键
        backTextVie.setOnClickListener(this);
        WebSettings webSettings = dnWeb.getSettings();
        //允许webview对文件的操作
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAppCacheEnabled(true);//支持缓存
        // setUserAgentString replaces the whole default user agent instead of adding to it, so
        // pages see only this fixed value.
        webSettings.setUserAgentString("yoao other");
        dnWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                super.openFileChooser(uploadMsg, acceptType, capture);
            }

        });
        dnWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Each navigation is logged and then left to the default handling, so no URL is
                // intercepted here.
                TeldeToLog.e("ddd" + webView + " --- " + s);

                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
        mRlNet = findViewById(R.id.rl_net);
        mTvName = findViewById(R.id.tv_name);
        mTvPhone = findViewById(R.id.tv_phone);
        mRlDuanxin = findViewById(R.id.rl_duanxin);//短信
        mRlDuanxin.setOnClickListener(this);
        mRlDianhua = findViewById(R.id.rl_dianhua);//电话
        mRlDianhua.setOnClickListener(this);
        mRlGenji = findViewById(R.id.rl_genjin);//跟进
        mRlGenji.setOnClickListener(this);
        mRvGenjin = findViewById(R.id.rv_genjin);
        mTvZhiwei = findViewById(R.id.tv_zhiwei);
        mTvPosition = findViewById(R.id.tv_position);
        mTitleRelativeLayout = findViewById(R.id.middleTextView);//toolbar中部标题区域
        mTitleRelativeLayout.setOnClickListener(this);
        mToolbar = findViewById(R.id.toolbar);
        mAppbarLayout = findViewById(R.id.appbarLayout);//滑动
        mViewPager = findViewById(R.id.view_pager);//viewPaper 中间切换盒子
        mLlGongsi = findViewById(R.id.ll_gongsi);
        mLlZhiwei = findViewById(R.id.ll_zhiwei);
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mIvXiangqingJia = findViewById(R.id.iv_xiangqing_jia);
        mIvXiangqingJia.setOnClickListener(this);
        mIvXinJianWei = findViewById(R.id.iv_xinjian_weixin); //第一个微信
        mIvXinJianWei.setOnClickListener(this);
        mIvQYXinJianWei = findViewById(R.id.iv_qyxinjian_weixin);//第二个企业微信
        mIvQYXinJianWei.setOnClickListener(this);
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

        mWenbenzhuan = findViewById(R.id.wenbenzhuan);
        mWenbenzhuan.setOnClickListener(this);

        mBackTextView = findViewById(R.id.backTextView);
        mBackTextView.setOnClickListener(this);
        mIvGengduo = findViewById(R.id.iv_gengduo);
        mIvGengduo.setOnClickListener(this);
        mLvXiangqingBianji = findViewById(R.id.lv_xiangqing_bianji);
        mLvXiangqingTixing = findViewById(R.id.lv_xiangqing_tixing);
        mLvXiangqingGengjing = findViewById(R.id.lv_xiangqing_gengjing);
        mLvXiangqingXiezuo = findViewById(R.id.lv_xiangqing_xiezuo);
        mLvXiangqingMore = findViewById(R.id.lv_xiangqing_more);//更多
        mLvXiangqingBianji.setOnClickListener(this);
        mLvXiangqingTixing.setOnClickListener(this);
        mLvXiangqingGengjing.setOnClickListener(this);
        mLvXiangqingXiezuo.setOnClickListener(this);
        mLvXiangqingMore.setOnClickListener(this);
        tvTianjia = findViewById(R.id.tv_tianjia);//添加
        tvTianjia.setOnClickListener(this);
        // The add button for relation contacts starts hidden. It appears only while the relation
        // tab, which is always the last tab, is selected. The tab click handler in
        // initMagicIndicator sets it, and ViewPagerHelper.bind2 receives the same button, flag and
        // index.
        tvTianjia.setVisibility(View.GONE);

        if (PhoneUtil.isTeldeTo()) {
            mWenbenzhuan.setVisibility(View.VISIBLE);
        }

        // Hidden first and shown again below only when use_custom_customer_url is on. initData
        // hides it once more for public-sea customers, so the last rule applied wins.
        mRlH5.setVisibility(View.GONE);
        mIvXiangqingJia.setVisibility(View.GONE);

        if (PhoneUtil.isShowDetailWeChat()) {
            mIvXinJianWei.setVisibility(View.VISIBLE);
        }

        if (PhoneUtil.isShowCallDetailQYWeChat()) {
            mIvQYXinJianWei.setVisibility(View.VISIBLE);
        }

        // A player is made up front. play() builds a new one whenever stop() or a failed load has
        // set this field to null.
        mediaPlayer = new MediaPlayer();
        popupMenuUtil = new PopupMenuUtil();
        tvZhiweititle = findViewById(R.id.tv_zhiweititle);//职位
        tvGongsititle = findViewById(R.id.tv_gongsititle);//公司
        ivXiangqingGengjing = findViewById(R.id.iv_xiangqing_genjin);//跟进
        ivXiangqingGengjing.setOnClickListener(this);
        // The write-follow icon is removed when PhoneUtil.isApp() is true.
        if (PhoneUtil.isApp()) {
            ivXiangqingGengjing.setVisibility(View.GONE);
        }

        if (PhoneUtil.use_custom_customer_url()) {
            mRlH5.setVisibility(View.VISIBLE);
        }
        // cusMap and comMap are field initializers, so they are already filled when initView runs.
        // A configured "position" or "company" entry replaces the default label text.
        if (cusMap != null && !cusMap.isEmpty() && cusMap.containsKey("position")) {
            tvZhiweititle.setText(cusMap.get("position"));
        }

        if (comMap != null && !comMap.isEmpty() && comMap.containsKey("company")) {
            tvGongsititle.setText(comMap.get("company"));
        }
    }

    /**
     * Asks the server for the custom detail page of the customer id in the intent and opens it in
     * TongJiH5Activity. The loading dialog is dismissed in both callbacks. A response that cannot
     * be parsed ends quietly. Code "10000" opens the page with the returned data as its customerId
     * and type "detail", and any other code shows the server message.
     */
    private void getCustomCutomerUrl() {
        loadDingShow("加载页面。。。");
        String customerId = getIntent().getStringExtra("customerId");

        Map<String, String> map = new HashMap<>();
        map.put("id", customerId);
        IRequest.post(this, RequestPathConfig.CUSTOMERDETAILURL, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                dismiss();
                CustomerDetailUrl customerDetailUrl = GsonUtils.object(response, CustomerDetailUrl.class);
                if (customerDetailUrl == null) {
                    return;
                }

                if (customerDetailUrl.getCode().equals("10000")) {
                    getIntent().getStringExtra("customerId");
                    Bundle bundle = new Bundle();
                    bundle.putString("customerId", customerDetailUrl.getData());
                    bundle.putString("type", "detail");
                    UIAppManager.start(PContactsDetailsActivity.this, TongJiH5Activity.class, bundle);
                } else {
                    MSToast.show(customerDetailUrl.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                dismiss();
                MSToast.show("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

       private void getUpdateCustomerReadStatus() {

    }
    @Override
    protected void initData() {
        super.initData();
        editDialog = new CustomerEditPopup(this);
        editPopupNew = new CustomerEditPopupNew(this);
        gonghaiId = getIntent().getStringExtra("gonghaiId");
        // -1 means the screen is not for a relation contact. Any other value makes initShuju load
        // by guanlianId and switches the edit and delete paths to their relation variants.
        guanlianType = getIntent().getIntExtra("GuanlianType", -1);
        relationContactsId = getIntent().getStringExtra("relationContactsId");//联系人Id
        guanlianId = getIntent().getStringExtra("guanlianId");//客户id
        selltype = getIntent().getStringExtra("selltype");//社交电话簿传过来的；
        tasktype = getIntent().getStringExtra("tasktype");//是否为任务拨打过来的
        taskData = (CustomerModel) getIntent().getSerializableExtra("taskData");//任务周期传递过来的customerModel；
        taskModelData= (TaskCallModel) getIntent().getSerializableExtra("taskModelData");
        AppFunctionUtils.getNumWithTab();
        if (!PhoneUtil.hide_customerdetail_follow()) {
            mDataList.add("跟进信息");
        }
        mDataList.add("个人信息");
        if (!PhoneUtil.hiddenCompany()) {
            mDataList.add("公司信息");
        }
        // The relation tab needs the feature flag and a plain entry: no public-sea id, no
        // social-phone-book or task marker, and a guanlianType other than 0. Example: opened with
        // only a number, guanlianType stays -1, so the tab is added when showGuanlianType() is
        // true.
        if (PhoneUtil.showGuanlianType() && TextUtils.isEmpty(gonghaiId) && guanlianType != 0 && TextUtils.isEmpty(selltype) && TextUtils.isEmpty(tasktype)) {
            mDataList.add("关联联系人");
        }
        // Public-sea customers lose the H5 page, plus, more and follow buttons, which overrides
        // what initView enabled.
        if (!TextUtils.isEmpty(gonghaiId)) {
            mRlH5.setVisibility(View.GONE);
            mIvXiangqingJia.setVisibility(View.GONE);
            mIvGengduo.setVisibility(View.GONE);
            mRlGenji.setVisibility(View.GONE);
        }
        // Entries from the social phone book or a task keep every button except more.
        if (!TextUtils.isEmpty(selltype) || !TextUtils.isEmpty(tasktype)) {
            mIvGengduo.setVisibility(View.GONE);
        }
        if (guanlianType == 0) {
            mRlGenji.setVisibility(View.GONE);
        }

        if (PhoneUtil.hide_customerdetail_follow_btn()) {//隐藏 跟进
            mRlGenji.setVisibility(View.GONE);
        }
        // Any non-empty giveUpStatus hides the call button. Its value is never read.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("giveUpStatus"))) {
            mRlDianhua.setVisibility(View.GONE);
        }
        initFragment();
        initVewpaper();
        initMagicIndicator();
        initShuju();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // alpha is the collapsed fraction: 0 when fully expanded and 1 when fully
                // collapsed. Example: with a scroll range of 300, offset -300 gives 1, which
                // brings the white toolbar, dark icons and visible title. Offset -150 gives 0.5
                // and keeps the transparent style. Only an exact 1 counts as collapsed, and a zero
                // range gives NaN, which also keeps the transparent style.
                double alpha = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();//监听滑动的args

                if (alpha == 1) {
                    mToolbar.setBackgroundColor(Color.WHITE);
                    mBackTextView.setBackgroundResource(R.mipmap.sell_back);
                    mTitleRelativeLayout.setVisibility(View.VISIBLE);
                    mIvGengduo.setImageResource(R.mipmap.daohang_gengduo_heise);
                    ImmersionBar.with(PContactsDetailsActivity.this)
                            //状态栏深色字体  (黑色部分)
                            .statusBarDarkFont(true)
                            .init();
                } else {
                    mToolbar.setBackgroundColor(0);
                    mBackTextView.setBackgroundResource(R.mipmap.sell_back_white);
                    mTitleRelativeLayout.setVisibility(View.GONE);
                    mIvGengduo.setImageResource(R.mipmap.daohang_gengduo_baise);
                    ImmersionBar.with(PContactsDetailsActivity.this).reset().init();
                }
                // Refresh is allowed only when the offset is at least 0, the expanded position, so
                // pulling down in a collapsed layout moves the app bar instead of reloading.
                mSwipeToLoadLayout.setEnabled(verticalOffset >= 0);
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the follow timeline is reloaded. The spinner is cleared as soon as
                // getTimeAxis returns.
                genjinFragment.getTimeAxis();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });

        // Handles the older edit popup by position: 0 edit, 2 delete, 3 add the number to the
        // blacklist, 4 remove it, 10 collaboration, 20 change assignee. Other positions do
        // nothing. Positions 10 and 20 use request code 2000, and a 2000 result makes
        // onActivityResult fetch the record again.
        editDialog.setListener(new CustomerEditPopup.DialogOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (position == 0) {
                    getEditDialog();
                } else if (position == 2) {
                    delAction();
                } else if (position == 3) {
                    if (mData != null) {
                        // Each blacklist change is followed by the update-contact broadcast.
                        AppBlackListUtils.addBlackNumber(PContactsDetailsActivity.this, mData.getCellPhone());
                        AppBlackListUtils.sendUpdateContactBroadcast(PContactsDetailsActivity.this);
                    }
                } else if (position == 4) {//解除黑名单
                    if (mData != null) {
                        AppBlackListUtils.deleteBlackNumber(PContactsDetailsActivity.this, mData.getCellPhone());
                        AppBlackListUtils.sendUpdateContactBroadcast(PContactsDetailsActivity.this);
                    }
                } else if (position == 10) {//协作
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("cusIds", mData.getId());
                    UIAppManager.start(PContactsDetailsActivity.this, LLAddressBookHomeActivity.class, bundle, 2000);
                } else if (position == 20) {//修改分配人

                    Bundle bundle=new Bundle();
                    // getEditorIDAndName is cast to a raw ArrayList so it fits
                    // putParcelableArrayList.
                    bundle.putParcelableArrayList("editorNameIDs", (ArrayList) mData.getEditorIDAndName());
                    bundle.putString("cusIds", mData.getId());
                    UIAppManager.start(PContactsDetailsActivity.this, LLDelectActivity.class, bundle,2000);
                }
            }
        });
        // The newer popup uses its own numbering: 0 edit, 2 delete, 3 the voice screen with the
        // current record, 4 change assignee together with the current editor name. Items 3 and 4
        // use request code 2000, like the older popup.
        editPopupNew.setListener(new CustomerEditPopupNew.DialogOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (position == 0) {
                    getEditDialog();
                } else if (position == 2) {
                    delAction();
                } else if (position == 3) {//声音
                    Bundle bundle = new Bundle();
                    if (mData != null) {
                        bundle.putSerializable("mData", mData);
                    }
                    UIAppManager.start(PContactsDetailsActivity.this, U_VoiceActivity.class, bundle,2000);
                } else if (position == 4) {
                    //分配人
                    Bundle bundle=new Bundle();
                    bundle.putString("EditorName", mData.getEditorName());
                    bundle.putParcelableArrayList("editorNameIDs", (ArrayList) mData.getEditorIDAndName());
                    bundle.putString("cusIds", mData.getId());
                    UIAppManager.start(PContactsDetailsActivity.this, LLDelectActivity.class, bundle,2000);
                }

            }
        });


        popupMenuUtil.setListener(new PopupMenuUtil.callPopListener() {
            @Override
            public void clickItemListener(int position) {
                // The menu closes itself first. Position 5 opens the follow fragment's person
                // popup, 6 does nothing, and 7 opens the voice screen without a request code, so
                // its result causes no refetch.
                popupMenuUtil._close();

                Bundle bundle = new Bundle();
                if (position == 5) {
                    genjinFragment.editDialog.showPersonPop();
                } else if (position == 6) {
                } else if (position == 7) {
                    if (mData != null) {
                        bundle.putSerializable("mData", mData);
                    }
                    UIAppManager.start(PContactsDetailsActivity.this, U_VoiceActivity.class, bundle);
                }
            }
        });
        // Taps on recordings in the follow timeline reach initPlayVoice through this listener.
        genjinFragment.setPlayListener(new GenjinAdapter.ClickVoicePlayListener() {
            @Override
            public void play(TimeAxisModel timeAxisModel) {
                initPlayVoice(timeAxisModel);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePlayVoice();
            }
        });
        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing clears every pending Handler task, which stops the progress ticks.
                // Resuming posts updateThread at once, so the time label updates before the next
                // 1000 ms tick.
                if (isMyPlay) {//暂停
                    playImageView.setImageResource(R.mipmap.sell_play);
                        handler.removeCallbacksAndMessages(null);
                    mediaPlayer.pause();
                } else {//播放
                    playImageView.setImageResource(R.mipmap.sell_stop);
                        handler.post(updateThread);
                    mediaPlayer.start();
                }
                isMyPlay = !isMyPlay;
            }
        });
    }


    private void initFragment() {
        // Builds pages in the same order and under the same flags as the titles in initData:
        // follow, personal, company, relation. All four fragments are created even when not added,
        // so the forwarding in onActivityResult always has an instance. The relation page is tied
        // to the title list itself, which keeps both lists the same length.
        barFragments = new ArrayList<>();
        genjinFragment = genjinFragment.newInstance();// 跟进
        if (!PhoneUtil.hide_customerdetail_follow()) {
            barFragments.add(genjinFragment);
        }
        geRenFragment = geRenFragment.newInstance();//个人信息
        barFragments.add(geRenFragment);

        companyFragment = companyFragment.newInstance();//公司信息
        if (!PhoneUtil.hiddenCompany()) {
            barFragments.add(companyFragment);
        }
        guanLianLianXiRenFragment = guanLianLianXiRenFragment.newInstance();//关联联系人
        if (mDataList.contains("关联联系人")) {
            barFragments.add(guanLianLianXiRenFragment);
        }
    }

    private void initVewpaper() {
        if (mExamplePagerAdapter == null) {
            mExamplePagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        }
        // The offscreen limit equals the tab count, so every page stays loaded and can take data
        // from setDataToFragment while off screen.
        mViewPager.setOffscreenPageLimit(mDataList.size());//缓存的个数；
        mViewPager.setAdapter(mExamplePagerAdapter);
    }

    private ViewPagerAdapter mExamplePagerAdapter;

    /**
     * Serves barFragments by position and takes titles from mDataList, so it relies on the two
     * lists staying aligned.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        @Override
        public Fragment getItem(int position) {
            return barFragments.get(position);
        }

        @Override
        public int getCount() {
            return barFragments.size();
        }

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position);
        }

    }

    private void initMagicIndicator() {
        // showTianjia holds only when the relation tab exists and the customer is not from the
        // public sea. fragmenSize is the last tab index, where the relation tab sits when present.
        // Example: four titles give fragmenSize 3, so tapping index 3 shows the add button and
        // tapping 0 to 2 hides it. With three titles and no relation tab, the button stays hidden.
        boolean showTianjia = (mDataList != null && mDataList.contains("关联联系人")) && TextUtils.isEmpty(gonghaiId);
        int fragmenSize = mDataList.size() - 1;
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.95F);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimPagerTitleView simplePagerTitleView = new SimPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(UIUtil.dip2px(context, 18));
                simplePagerTitleView.setTextSize(UIUtil.dip2px(context, 18));
                simplePagerTitleView.setNormalColor(Color.parseColor("#661A1A1A"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The add button is updated before the page switch, so it matches the
                        // tapped tab.
                        if (showTianjia) {
                            if (index == fragmenSize) {
                                tvTianjia.setVisibility(View.VISIBLE);
                            } else {
                                tvTianjia.setVisibility(View.GONE);
                            }
                        } else {
                            tvTianjia.setVisibility(View.GONE);
                        }
                        mViewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(8.0F);
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0D));
                indicator.setLineWidth(UIUtil.dip2px(context, 8.0D));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0D));

                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                indicator.setColors(Color.parseColor("#006AFF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Receives the same add button, flag and last index that the click handler above uses.
        ViewPagerHelper.bind2(magicIndicator, mViewPager, tvTianjia, showTianjia, mDataList.size() - 1);
    }

    private void showEditBtn() {
        // Runs at the end of each bindData, so the editor check uses the record just bound. The
        // global hiddenEditBtn flag hides the button outright. Otherwise the rule described below
        // applies.
        if (PhoneUtil.hiddenEditBtn()) {
            mLvXiangqingBianji.setVisibility(View.GONE);
        } else {
            boolean needHideEdit = true;
            // needHideEdit set to true leaves the edit button visible. It turns false, which hides
            // the button, only when hiddenEditCustomer is on and the login user ID is one of the
            // comma-separated editor IDs.
            if (PhoneUtil.hiddenEditCustomer() && mData != null) {
                if (UtilsCustomer.isLoginUserEditor(mData)) {
                    needHideEdit = false;
                }
            }
            if (needHideEdit) {
                mLvXiangqingBianji.setVisibility(View.VISIBLE);
            } else {
                mLvXiangqingBianji.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Endpoint for the number lookup. initShuju picks it per entry context before the request, and
     * the refetch after a 2000 result reuses whichever was picked last.
     */
    private String httpUrl = RequestPathConfig.P_CHECK_COMPANY_LIBRARY;//请求url

    private void initShuju() {
        // Loads the record by the first key present: a relation contact (guanlianType not -1),
        // then a public-sea id, then the phone number. With none of these nothing is requested and
        // the header stays empty. For a number, the cache and then the database fill the header at
        // once, and the server answer replaces it when it arrives.
        String number = PhoneUtil.getOrigineNumber(getIntent().getStringExtra("number"));//获取 手机 number
        if (guanlianType != -1) {//如果是关联联系人
            getRelationContactsInfo(guanlianId);
            return;
        }
        if (!TextUtils.isEmpty(gonghaiId)) {
            requestCheckUserId(gonghaiId);
            return;
        }
        if (!TextUtils.isEmpty(number)) {
            mData = UtilsCustomer.getCustomerInfoFromCache(number);
            if (mData == null) {
                mData = UtilsCustomer.getCustomerIDFromeDataBases(number);
            }
            if (mData != null) {
                // The stored record's number replaces the normalized intent number, so the server
                // is queried with the form saved locally.
                number = mData.getCellPhone();
                bindData(mData);
            }
            // Plain customer views ask the company library. Views opened from the social phone
            // book or from a task ask the teldeto library instead.
            if (TextUtils.isEmpty(selltype) && TextUtils.isEmpty(tasktype)) {
                httpUrl = RequestPathConfig.P_CHECK_COMPANY_LIBRARY;
            } else {
                httpUrl = RequestPathConfig.P_CHECK_TELDETO_LIBRARY;
            }
            requestCheckPhoneDetails(number);
        }
    }

    //设置值；
    private void setDataToFragment(CustomerModel data) {
        // Pushes the record into both edit popups and into each fragment whose tab exists, under
        // the same flags as initFragment, so hidden pages receive nothing. The relation fragment
        // gets an id instead of the record: the public-sea id when one is set, otherwise the
        // record id.
        editDialog.setCustomerData(data, guanlianType);
        editPopupNew.setCustomerData(data);
        if (!PhoneUtil.hide_customerdetail_follow()) {
            genjinFragment.setCustomerData(data, guanlianType, gonghaiId, selltype, tasktype);
        }
        geRenFragment.setCustomerData(data, guanlianType, gonghaiId, gonghaiId, selltype, tasktype);
        if (!PhoneUtil.hiddenCompany()) {
            companyFragment.setCustomerData(data, guanlianType, gonghaiId, selltype, tasktype);
        }
        // 请求关联联系人
        if (mDataList.contains("关联联系人")) {
            String customerId = "";
            if (!TextUtils.isEmpty(gonghaiId)) {
                customerId = gonghaiId;
            } else {
                customerId = data.getId();
            }
            guanLianLianXiRenFragment.setCustomerData(customerId, gonghaiId, selltype, tasktype);
        }
    }

    // 获取关联联系人详情
    private void getRelationContactsInfo(String relationid) {

        // Loads a relation contact and turns it into a CustomerModel by a Gson round trip, so only
        // fields with matching JSON names carry over. Custom fields are then rebuilt one by one as
        // CustomFieldValue and stored as a JSON string. Example: a field of type 2 becomes id =
        // its field id, type "2", v = its value and fn = its name. Non-success codes end silently,
        // and only network errors show a toast.
        Map<String, String> relationMap = new HashMap<>();

        relationMap.put("relationContactsId", relationid);

        IRequest.post(this, RequestPathConfig.getRelationContactsInfo, relationMap).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                GuanLianDetailsResponse guanLianDetailsResponse = GsonUtils.object(response, GuanLianDetailsResponse.class);
                if (guanLianDetailsResponse != null && guanLianDetailsResponse.getCode().equals("10000")) {
                    GuanLianCustomerDetails guanLianCustomerDetails = guanLianDetailsResponse.getData();
                    if (guanLianCustomerDetails != null) {
                        String json = GsonUtils.toJson(guanLianCustomerDetails);
                        mData = GsonUtils.object(json, CustomerModel.class);
                        if (guanLianCustomerDetails.getCustomFieldValues() != null && guanLianCustomerDetails.getCustomFieldValues().size() > 0) {
                            List<CustomFieldValue> customFieldValues = new ArrayList<>();
                            for (GuanLianCustomerDetails.CustomFieldValues customFieldValues1 : guanLianCustomerDetails.getCustomFieldValues()) {
                                CustomFieldValue customFieldValue = new CustomFieldValue();
                                customFieldValue.setId(customFieldValues1.getFieldId());
                                customFieldValue.setType(customFieldValues1.getType() + "");
                                customFieldValue.setV(customFieldValues1.getFieldValue());
                                customFieldValue.setFn(customFieldValues1.getFiledName());
                                customFieldValues.add(customFieldValue);
                            }
                            mData.setCustomValues(GsonUtils.toJson(customFieldValues));
                        }
                        bindData(mData);
                    }
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    private void requestCheckUserId(String customerUserId) {
        // Loads a public-sea customer by id. An empty response does nothing and a success with
        // data binds it. Any parsed non-success code is reported as a deleted customer.
        Map<String, String> map = new HashMap<>();
        map.put("id", customerUserId);
        IRequest.post(this, RequestPathConfig.GETSEAPLANCUSTOMER, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    CustomerDetailsResponse customerDetailsResponse = GsonUtils.object(response, CustomerDetailsResponse.class);
                    if (customerDetailsResponse != null) {
                        if (!TextUtils.isEmpty(customerDetailsResponse.getCode()) && customerDetailsResponse.getCode().equals("10000")) {
                            if (customerDetailsResponse.getData() != null) {
                                mData = customerDetailsResponse.getData();
                                bindData(mData);
                            }
                        } else {
                            MSToast.show("客户不存在，已被删除！");
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    private void requestCheckPhoneDetails(String number) {
        // Asks httpUrl for the record by number and the company field. On success the record is
        // cached only for plain entries, so social-phone-book and task lookups leave the cache
        // untouched, and then it is bound. On any other parsed answer the record already in mData,
        // if any, is bound again; otherwise the server message is shown. Network errors only show
        // a toast and keep what is on screen.
        Map<String, String> map = new HashMap<>();
        map.put("cellPhone", number);
        map.put("companyCode", company);
        IRequest.post(this, httpUrl, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    CustomerDetailsResponse customerDetailsResponse = GsonUtils.object(response, CustomerDetailsResponse.class);
                    if (customerDetailsResponse != null && !TextUtils.isEmpty(customerDetailsResponse.getCode()) && customerDetailsResponse.getCode().equals("10000")) {
                        if (customerDetailsResponse.getData() != null) {
                            mData = customerDetailsResponse.getData();
                            if (TextUtils.isEmpty(selltype) && TextUtils.isEmpty(tasktype)) {
                                UtilsCustomer.cacheCustomerInfo(mData);
                            }
                            bindData(mData);
                        }
                    } else {
                        if (mData != null) {//  本地有值；
                            bindData(mData);
                        } else if (customerDetailsResponse != null) {
                            MSToast.show(customerDetailsResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    private void bindData(CustomerModel customerModelsData) {
        // The one path that shows a record: it fills the header, picks the follow icon, resets the
        // long-press copy, updates the edit button and hands the record to the pages. It runs for
        // every load, edit result and refetch, so each step is written to be repeated.
        String customerName = customerModelsData.getCustomerName();
        String cellPhone = customerModelsData.getCellPhone();
        if (!TextUtils.isEmpty(customerName)) {
            mTvName.setVisibility(View.VISIBLE);
            // A name that StringTeldetoUtils.isNumber treats as a number is masked like a phone
            // number. Public-sea and task views use their own masking variants.
            if (StringTeldetoUtils.isNumber(customerName, cellPhone)) {
                // The public-sea check comes before the task check, so a public-sea entry that
                // also has a task marker gets the public-sea masking.
                if (!TextUtils.isEmpty(gonghaiId)) {
                    mTvName.setText(MobileDisplay.showGongHai(customerName));
                } else if (!TextUtils.isEmpty(tasktype)) {
                    mTvName.setText(MobileDisplay.showRenwu(customerName));
                } else {
                    mTvName.setText(MobileDisplay.show(customerName));
                }
            } else {
                mTvName.setText(customerName);
            }
        }
        if (!TextUtils.isEmpty(cellPhone)) {
            // A number for which isStart9 is true counts as no saved number. INVISIBLE hides the
            // text but keeps its space in the layout.
            if (PhoneUtil.isStart9(cellPhone)) {
                mTvPhone.setVisibility(View.INVISIBLE);
            } else {
                if (!TextUtils.isEmpty(gonghaiId)) {
                    mTvPhone.setText(MobileDisplay.showGongHai(cellPhone));
                } else if (!TextUtils.isEmpty(tasktype)) {
                    mTvPhone.setText(MobileDisplay.showRenwu(cellPhone));
                } else {
                    mTvPhone.setText(MobileDisplay.show(cellPhone));
                }
            }
        }
        // The position and company rows are hidden when empty instead of showing blanks.
        if (!TextUtils.isEmpty(customerModelsData.getPosition())) {
            mTvZhiwei.setText(customerModelsData.getPosition());
            mLlZhiwei.setVisibility(View.VISIBLE);
        } else {
            mTvZhiwei.setText("暂无职位");
            mLlZhiwei.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerModelsData.getCompany())) {
            mTvPosition.setText(customerModelsData.getCompany());
            mLlGongsi.setVisibility(View.VISIBLE);

        } else {

            mLlGongsi.setVisibility(View.GONE);
            mTvPosition.setText("");
        }

        try {

            // isGenjin follows the custLevel of every bound record, and updateFollow flips it.
            isGenjin = customerModelsData.getCustLevel() != null && customerModelsData.getCustLevel() == 1;

            // Example: custLevel 1 sets isGenjin and the in-follow icon, while 0, 2 or null give
            // the normal icon. A failure here is logged and the rest of bindData still runs.
            mRvGenjin.setImageResource(isGenjin ? R.mipmap.cs_detail_genjinzhong : R.mipmap.cs_detail_genjin);
        } catch (Exception e) {
            TeldeToLog.e("");
        }

        // The listener is replaced on each bind and reads mData when pressed, so it copies the
        // current number. For public-sea entries nothing is copied, but the long press is still
        // consumed.
        mTvPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (TextUtils.isEmpty(gonghaiId)) {
                    AppFunctionUtils.copyNumber(PContactsDetailsActivity.this, mData.getCellPhone());
                }
                return true;
            }
        });
        // showEditBtn reads mData rather than the argument. Every caller passes mData, so the two
        // agree.
        showEditBtn();
        setDataToFragment(customerModelsData);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10016 is the request code used by getEditDialog. It and 10018 return the edited record
        // as "model", which is bound again. A 2000/2000 pair comes from the collaboration,
        // assignee and voice screens and triggers a refetch by number. The returned intent is read
        // only on RESULT_OK. Every result is then forwarded to each fragment, so codes that are
        // not matched above, such as 1989 and 10017, reach only the fragments.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10016 && resultCode == RESULT_OK) {//修改  详情 数据
            mData = (CustomerModel) data.getSerializableExtra("model");
            if (mData != null) {
                bindData(mData);
            }
        } else if (requestCode == 10018 && resultCode == RESULT_OK) {
            mData = (CustomerModel) data.getSerializableExtra("model");
            if (mData != null) {
                bindData(mData);
            }

        }else if ((requestCode == 2000 && resultCode == 2000)){
            if (mData != null) {
                //请求客户详情
                requestCheckPhoneDetails(mData.getCellPhone());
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
        if (guanLianLianXiRenFragment != null) {
            guanLianLianXiRenFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * The current record. It is null until the first load succeeds, which is why click handlers
     * check it, and it is replaced by every load, edit result and refetch.
     */
    private CustomerModel mData;
    /**
     * Follow state shown by mRvGenjin. bindData sets it from custLevel and updateFollow flips it.
     */
    private boolean isGenjin;


    /**
     * Filled when the activity is constructed and read by initView for the label overrides.
     */
    private final Map<String, String> cusMap = AppFunctionUtils.getPersionSuoyoushuju();
    private final Map<String, String> comMap = AppFunctionUtils.getComSuoyoushuju();


    @Override
    public void networkAvailable() {

    }

    @Override
    public void offNetwork() {

    }

    @Override
    public void onClick(View view) {
        // Routes clicks by view id. Several actions first check mData, because it stays null until
        // loading ends.
        switch (view.getId()) {
            case R.id.backTextVie: //返回
                // The back button inside the web layout walks back through web history before it
                // closes the screen.
                if (dnWeb.canGoBack()) {
                    dnWeb.goBack();//返回上一页面
                } else {
                    finish();
                }
                break;
            case R.id.rl_h5:
                getCustomCutomerUrl();
                break;
            case R.id.rl_duanxin:
                // Taps that arrive while the activity is finishing are ignored.
                if (isFinishing()) {
                    return;
                }
                if (mData != null) {
                    // With isHeChang on, SMS goes through a popup of type 10 carrying the name and
                    // number. The handler returns whether or not the popup shows, so no SMS is
                    // sent from here in that mode.
                    if (PhoneUtil.isHeChang()) {//河畅
                        HeChangShouCiPopup heChangShouCiPopup = new HeChangShouCiPopup(this);
                        heChangShouCiPopup.setType(10);
                        heChangShouCiPopup.setCustName(mData.getCustomerName());
                        heChangShouCiPopup.setCustPhone(mData.getCellPhone());
                        heChangShouCiPopup.showCustomerHcPop();
                        if (heChangShouCiPopup.isShow()) {
                            return;
                        }
                        return;
                    }
                    // coBean is read from the intent here, as in callPhoneNumber. Without that
                    // extra it stays null, so SMS is sent directly without the quota checks.
                    coBean = (GongHaiCountResponse.DataBean) getIntent().getSerializableExtra("coBean");
                    // starType 0 sends freely, 1 sends while surplus remains, -1 shows the limit
                    // message, and any other value does nothing. Example: starType 1 with
                    // limitedDay 7, canReceiveNum 20 and surplus 0 shows the 7-day, 20-customer
                    // limit message and sends nothing.
                    if (coBean != null) {
                        //查看企业免费领取线索
                        if (coBean.getStarType() == 0) {//免费模式
                            SMSUtils.send(this, mData.getCellPhone());
                        } else if (coBean.getStarType() == 1) {//独占模式（申请到者独占）
                            //判断是否在限制时间内领取客户达到上限
                            if (coBean.getSurplusNum() == 0) {
                                MSToast.showCenter("每" + coBean.getLimitedDay() + "天领取" + coBean.getCanReceiveNum() + "个客户,您已达到上限，不能再联系客户！");
                                return;
                            } else {
                                SMSUtils.send(this, mData.getCellPhone());
                            }
                        } else if (coBean.getStarType() == -1) {
                            MSToast.showCenter("每" + coBean.getLimitedDay() + "天领取" + coBean.getCanReceiveNum() + "个客户,您已达到上限，不能再联系客户！");
                        }
                    } else {
                        SMSUtils.send(this, mData.getCellPhone());

                    }
                }

                break;
            case R.id.rl_dianhua:
                if (isFinishing()) {
                    return;
                }
                if (mData != null) {
                    // A number for which isStart9 is true cannot be dialled, so a toast reports
                    // that no number is saved.
                    if (PhoneUtil.isStart9(mData.getCellPhone())) {
                        MSToast.show("该客户没有保存号码！");
                        return;
                    }
                    // Dialling goes through callPhoneNumber, which applies the same coBean quota
                    // rules as SMS.
                    callPhoneNumber(mData, gonghaiId);
                }
                break;
            case R.id.middleTextView:
                // Tapping the collapsed title expands the app bar with animation. The offset
                // listener then brings back the transparent toolbar.
                mAppbarLayout.setExpanded(true, true);//显示
                break;
            case R.id.iv_gengduo://更多  编辑  ；
                // The more icon opens the older edit popup, whose positions are handled in
                // setListener.
                editDialog.showCustomerEditPop();
                break;
            case R.id.tv_tianjia:
                getAddGuanLian();
                break;
            case R.id.rl_genjin:
                updateFollow();
                break;

            case R.id.iv_qyxinjian_weixin: //企业微信
                if (mData != null) {
                    // Without a real number (isStart9), the WeChat id is used as the contact key,
                    // and an empty id only shows a toast. Otherwise the phone number is passed.
                    if (PhoneUtil.isStart9(mData.getCellPhone())) {
                        if (!TextUtils.isEmpty(mData.getWechatID())) {
                            startQYActionBridge(mData.getWechatID(), mData.getCustomerName());
                        } else {
                            MSToast.show("微信 id 为空");
                        }
                    } else {
                        startQYActionBridge(mData.getCellPhone(), mData.getCustomerName());
                    }
                }
                break;

            case R.id.iv_xinjian_weixin: //新建微信
                if (mData != null) {
                    // Same choice between WeChat id and phone number as above, but this opens the
                    // personal WeChat bridge.
                    if (PhoneUtil.isStart9(mData.getCellPhone())) {
                        if (!TextUtils.isEmpty(mData.getWechatID())) {
                            startActionBridge(mData.getWechatID(), mData.getCustomerName());
                        } else {
                            MSToast.show("微信 id 为空");
                        }
                    } else {
                        startActionBridge(mData.getCellPhone(), mData.getCustomerName());
                    }
                }
                break;
            case R.id.iv_xiangqing_genjin:
                //写跟进
                if (mData == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("userid", mData.getId());
                // onActivityResult's own branches do not match request code 1989, so only the
                // fragments see this result.
                UIAppManager.start(PContactsDetailsActivity.this, XieGenJinActivity.class, bundle,1989);
                break;
            case R.id.wenbenzhuan: //文本转
                LLYuYinPopup llYuYinPopup = new LLYuYinPopup(this);
                // mData and axisModel may each be null here: mData before loading ends, axisModel
                // before any recording is tapped.
                llYuYinPopup.setTimeModel(mData, axisModel);
                llYuYinPopup.showPopup();
                break;
            case R.id.lv_xiangqing_bianji:
                getEditDialog();
                break;
            case R.id.lv_xiangqing_tixing:
            case R.id.iv_xiangqing_jia:
                // Both items anchor the menu to the plus icon, even when the tap came from the
                // tixing item.
                popupMenuUtil._show(this, mIvXiangqingJia);
                break;
            case R.id.lv_xiangqing_gengjing:
                Bundle followUpBundle = new Bundle();
                followUpBundle.putString("type", "3");
                followUpBundle.putString("cusIds", mData.getId());
                // Type "3" opens the address-book screen without a request code, so nothing is
                // refetched afterwards. Collaboration below uses type "1" and request code 2000,
                // which does trigger a refetch.
                UIAppManager.start(PContactsDetailsActivity.this, LLAddressBookHomeActivity.class, followUpBundle);
                break;
            case R.id.lv_xiangqing_xiezuo://协作
                Bundle collaborateBundle = new Bundle();
                collaborateBundle.putString("type", "1");
                collaborateBundle.putString("cusIds", mData.getId());
                UIAppManager.start(PContactsDetailsActivity.this, LLAddressBookHomeActivity.class, collaborateBundle,2000);
                break;
            case R.id.lv_xiangqing_more:
                editPopupNew.showCustomerEditPop();
                break;
        }
    }
    private CustomerEditPopup editDialog;
    private CustomerEditPopupNew editPopupNew;
    /**
     * Quota data for public-sea calls and SMS. It is read again from the intent on each call and
     * SMS attempt.
     */
    private GongHaiCountResponse.DataBean coBean;

    /**
     * Applies the public-sea quota when the intent carries coBean: starType 0 always dials, 1
     * dials while surplus remains, -1 only shows the limit, and other values do nothing. The
     * dialling branches first store the number and name with saveGongHaiCallModel. Without coBean
     * the call goes to callCommonPhone. The "callPhone" EventBus event also reaches this method.
     */
    private void callPhoneNumber(CustomerModel mData, String gonghaiId) {
        coBean = (GongHaiCountResponse.DataBean) getIntent().getSerializableExtra("coBean");
        if (coBean != null) {
            if (coBean.getStarType() == 0) {
                CacheManager.saveGongHaiCallModel(mData.getCellPhone(), mData.getCustomerName());
                CallUtils.callWithGongHaiPhone(this, mData.getCellPhone(), mData.getCustomerName(), "gonghai", mData.getId(), mData);//拨打线索 联系号码
            } else if (coBean.getStarType() == 1) {
                //判断是否在限制时间内领取客户达到上限
                if (coBean.getSurplusNum() == 0) {
                    MSToast.showCenter("每" + coBean.getLimitedDay() + "天领取" + coBean.getCanReceiveNum() + "个客户,您已达到上限，不能再联系客户！");
                } else {
                    CacheManager.saveGongHaiCallModel(mData.getCellPhone(), mData.getCustomerName());
                    CallUtils.callWithGongHaiPhone(this, mData.getCellPhone(), mData.getCustomerName(), "gonghai", mData.getId(), mData);//拨打线索 联系号码
                }
            } else if (coBean.getStarType() == -1) {
                MSToast.showCenter("每" + coBean.getLimitedDay() + "天领取" + coBean.getCanReceiveNum() + "个客户,您已达到上限，不能再联系客户！");
            }
        } else {
            callCommonPhone(mData, gonghaiId);
        }
    }

    /**
     * Picks one of three call paths: public-sea when gonghaiId is set, task when both task extras
     * exist, and otherwise a plain call with the record's number and name.
     */
    private void callCommonPhone(CustomerModel mData, String gonghaiId) {
        if (!TextUtils.isEmpty(gonghaiId)) {//公海 线索 呼叫
            CacheManager.saveGongHaiCallModel(mData.getCellPhone(), mData.getCustomerName());
            CallUtils.callWithGongHaiPhone(this, mData.getCellPhone(), mData.getCustomerName(), "gonghai", mData.getId(), mData);//拨打线索 联系号码
        } else {
            if (taskData != null && taskModelData != null) {//任务周期  联系 存值
                Log.e("teldetoEnterprisep", "任务"+taskModelData+"---"+taskData);

                // Task calls use the number and name from taskData, not from mData, and save the
                // TaskCallModel both in CacheManager and in the GreenDao task table before
                // dialling. The id passed is the clue id when that is non-empty, else the customer
                // id.
                CacheManager.saveTaskCallModel(taskData.getCellPhone(), taskModelData);
                GreenDaoUtils.insertTaskCallTable(taskData.getCellPhone(), GsonUtils.toJson(taskModelData));
                CallUtils.callWithTaskPhone(this, taskData.getCellPhone(), taskData.getCustomerName(), true, (!TextUtils.isEmpty(taskData.getClueId())) ? taskData.getClueId() : taskData.getId(), "yes", taskData);
            } else {//直接拨打电话
                Log.e("teldetoEnterprisep", "----任务"+taskModelData+"---"+taskData);
                CallUtils.callWithPhone(this, mData.getCellPhone(), mData.getCustomerName());
            }

        }
    }

    /**
     * The key may be a phone number or a WeChat id, as chosen in onClick. The argument orders
     * differ: startCoverAddPhone takes gonghaiId before the key, while startQiweiAddPhone below
     * takes the key first.
     */
    private void startActionBridge(String tellnumbers, String customerName) {
        // 覆盖打开
        AppFunctionUtils.startCoverAddPhone(this, gonghaiId, false, false, tellnumbers, customerName);
    }

    // 企业微信
    private void startQYActionBridge(String tellnumbers, String customerName) {
        // 添加打开
        AppFunctionUtils.startQiweiAddPhone(this, tellnumbers, gonghaiId, false, false, customerName);
    }

    @Override
    public void onBackPressedSupport() {
        if (popupMenuUtil._isShowing()) {
            popupMenuUtil._rlClickAction();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Tab titles in page order. Checking contains("关联联系人") is how initFragment, initMagicIndicator
     * and setDataToFragment detect the relation tab.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * initData passes -1 as the getIntExtra default, so a missing extra keeps the plain-customer
     * value.
     */
    private int guanlianType = -1;//guanlianType = 0
    /**
     * initData overwrites this initial empty string with getStringExtra, which returns null when
     * the extra is absent.
     */
    private String relationContactsId = "";
    private String gonghaiId;
    private String guanlianId;
    private String selltype;
    private String tasktype;
    private CustomerModel taskData;
    private TaskCallModel taskModelData;

    /**
     * Toggles follow locally before saving it. The record needs an id and an entry in the customer
     * cache, so a record found only in the database is refused with a toast. Example: custLevel 1
     * becomes 0 and the normal icon shows, and a second tap sets 1 again.
     */
    private void updateFollow() {
        if (mData == null || mData.getId() == null) {
            return;
        }
        CustomerModel customerRemark = UtilsCustomer.getCustomerInfoFromCache(mData.getCellPhone());
        if (customerRemark == null) {
            MSToast.show(this, "当前手机号码没有保存为客户，无法关注！");
            return;
        }
        if (isGenjin) {
            mRvGenjin.setImageResource(R.mipmap.cs_detail_genjin);
            mData.setCustLevel(0);
            isGenjin = false;
        } else {
            mRvGenjin.setImageResource(R.mipmap.cs_detail_genjinzhong);
            mData.setCustLevel(1);
            isGenjin = true;
        }

        getGenJinStatus(mData);
    }

    /**
     * Clears multiCustLevel and caches the record so the cache holds the new level, then reports
     * the change. Online, one FollowModel with the id and customer type is uploaded at once.
     * Offline, a CustomerRemark with status 3 is stored and uploadFollow is called. customerType
     * is "2" for relation contacts and unset otherwise. REFRESHCUS is posted in both cases.
     */
    private void getGenJinStatus(CustomerModel customerModel) {
        customerModel.setMultiCustLevel(null);
        UtilsCustomer.cacheCustomerInfo(customerModel);

        CustomerRemark customerRemark = new CustomerRemark();
        customerRemark.setCusid(customerModel.getId());

        if (guanlianType != -1) {
            customerRemark.setCustomerType("2");
        }
        customerRemark.setCusStatus(3);
        if (NetworkUtils.isAvailable()) {
            List<FollowModel> followModels = new ArrayList<>();
            FollowModel followModel = new FollowModel();
            followModel.setId(customerRemark.getCusid());
            followModel.setCustomerType(customerRemark.getCustomerType());
            followModels.add(followModel);
            AppCusUploadUtils.uploadBatchLevel(followModels, null);
        } else {
            UtilsCustomer.insertCustomerRemark(customerRemark);
            AppCusUploadUtils.uploadFollow();
        }
        EventBus.getDefault().post(APPConfig.REFRESHCUS);
    }

    private void getAddGuanLian() {
        // Opens the relation-contact creator in type 7 for the current record, with an empty
        // "data" parcel. Its request code 10017 is only forwarded to the fragments.
        Intent intent = new Intent();
        intent.putExtra("type", 7);
        intent.putExtra("planCustomerId", mData.getId());
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", null);
        intent.putExtra("bundle", bundle);
        intent.setClass(this, NewPCreateContactsActivity.class);
        startActivityForResult(intent, 10017);
    }

    private void getEditDialog() {
        // Plain customers open PCreateContactsActivity in type 0 with the hiddenNumber flag.
        // Relation contacts open NewPCreateContactsActivity in type 8 with isedit 1 and
        // relationContactsId. Both use request code 10016, so a RESULT_OK carrying a "model" extra
        // is bound again in onActivityResult.
        if (guanlianType == -1) {
            Intent intent = new Intent();
            intent.putExtra("type", 0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", mData);
            intent.putExtra("bundle", bundle);
            intent.putExtra("needHide", PhoneUtil.hiddenNumber());
            intent.setClass(this, PCreateContactsActivity.class);
            startActivityForResult(intent, 10016);
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", 8);
            intent.putExtra("isedit", 1);
            intent.putExtra("planCustomerId", relationContactsId);
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", mData);
            intent.putExtra("bundle", bundle);
            intent.setClass(this, NewPCreateContactsActivity.class);
            startActivityForResult(intent, 10016);
        }
    }

    private void initPlayVoice(TimeAxisModel timeAxisModel) {
        // Only timeline types 0, 1, 21 and 31 start playback, and any other tap is ignored. play()
        // runs first; if the player is null afterwards, loading failed and the card stays hidden.
        // The seek bar max set here from callDuration is replaced in onPrepared by the player's
        // own duration in milliseconds whenever that is non-zero.
        axisModel = timeAxisModel;
        if (timeAxisModel.getTimeLineType() == 0 ||
                timeAxisModel.getTimeLineType() == 1 ||
                timeAxisModel.getTimeLineType() == 21 ||
                timeAxisModel.getTimeLineType() == 31
                ) {

            play(timeAxisModel.getRecordFile(), timeAxisModel.getCallDuration());
            if (mediaPlayer == null) return;
            cardView.setVisibility(View.VISIBLE);
            seekBar.setMax(timeAxisModel.getCallDuration());
            seekBar.setProgress(0);
            contentTextView.setSelected(true);
            endTextView.setText(LLAllToos.getRunTime(timeAxisModel.getCallDuration()));//时长
            titleTextView.setText(timeAxisModel.getTimeLineTypeName());//标题
            contentTextView.setText("时长：" + LLAllToos.getRunTime(timeAxisModel.getCallDuration()));//时长
        }
    }

    private void delAction() {
        // Builds the confirmation text with the same masking as the header: a numeric name or a
        // bare number is masked, and a real name is shown as is. Confirming deletes a plain
        // customer or removes a relation contact, depending on guanlianType.
        String name = null;
        if (mData != null && !TextUtils.isEmpty(mData.getCustomerName())) {
            name = StringTeldetoUtils.isNumber(mData.getCustomerName(), mData.getCellPhone()) ? MobileDisplay.show(mData.getCustomerName()) : mData.getCustomerName();
        } else if (mData != null && !TextUtils.isEmpty(mData.getCellPhone())) {
            name = MobileDisplay.show(mData.getCellPhone());
        }
        String msg = PhoneUtil.isYonYouBipCompany() ? "删除联系人" : "删除客户";
        new PublicPopup(this)
                .setTitle("提示")
                .setContent(msg + name)
                .setListner(new PublicPopup.DialogClickListner() {
                    @Override
                    public void dialogItemSuccessClick() {
                        if (guanlianType == -1) {
                            deleteCustomer();
                        } else {
                            delectGuanLianCustomer();
                        }
                    }

                    @Override
                    public void dialogItemCancleClick() {

                    }
                })
                .showPublicPop();
    }

    /**
     * 删除关联客户，并且修改关联信息
     */
    private void delectGuanLianCustomer() {
        // Sends the relation id with a one-item list holding the record id. On code "10000" the
        // string "删除关联人" is posted on EventBus and the screen closes. Other codes show the server
        // message.
        List<String> ids = new ArrayList<>();
        ids.add(mData.getId());
        GuanlianDelCustomerModel modelsData = new GuanlianDelCustomerModel(relationContactsId, ids);
        IRequest.post(this, RequestPathConfig.delRelationContacts, modelsData).execute(new RequestListener() {

            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse.getCode().equals("10000")) {
                    EventBus.getDefault().post("删除关联人");
                    finish();
                } else {
                    MSToast.showCenter(baseResponse.getMessage());
                }
            }


            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 删除客户，并且删除本地、手机通讯录中的记录
     */
    private void deleteCustomer() {

        // Deletion runs in a fixed order: local store, then the server upload or offline queue,
        // phone contacts, the broadcast and the list event, and finish() comes last.
        if (mData == null) {
            return;
        }
        UtilsCustomer.deleteCustomer(mData);
        CusUploadModel cusUploadModel = new CusUploadModel();
        cusUploadModel.setId(mData.getId());
        cusUploadModel.setUpstatus(2);
        // Online, the deletion with upstatus 2 is sent at once. Offline, it is saved in the
        // CusUploadModel table with insertOrReplace.
        if (NetworkUtils.isAvailable()) {
            List<CusUploadModel> cusUploadModels = new ArrayList<>();
            cusUploadModels.add(cusUploadModel);
            AppCusUploadUtils.deleteCustomer(cusUploadModels);
        } else {
            YunApp.getDaoSession().getCusUploadModelDao().insertOrReplaceInTx(cusUploadModel);
        }


        List<String> phones = new ArrayList<>();
        phones.add(mData.getCellPhone());
        //通讯录
        AppContactsUtils.deleteContacts(phones);

        // The broadcast carries one JSON object with the number, name, company, position, groups,
        // user key and user name.
        ArrayList<String> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("number", mData.getCellPhone());
        map.put("customerName", mData.getCustomerName());
        map.put("company", mData.getCompany());
        map.put("position", mData.getPosition());
        map.put("groups", mData.getGroups());
        map.put("userkey", mData.getUserKey());
        map.put("userName", mData.getUserName());
        list.add(new Gson().toJson(map));
        SendBroadcast.deleteCustomerJia(this, list);

        //通知客户列表刷新
        CustomerEvent event = new CustomerEvent("delcustomer", mData);
        // The deleted record travels with the event, which is posted before finish().
        EventBus.getDefault().post(event);

        finish();

    }

    @Override
    protected void onDestroy() {
        // Releases the player through closePlayVoice, which also clears the Handler so
        // updateThread stops rescheduling. After that the activity unregisters from EventBus.
        super.onDestroy();
        if (mediaPlayer != null) {
            closePlayVoice();
        }
        unregisterEventBus();
    }

    private void closePlayVoice() {
        // Hides the card, resets the time label and clears every Handler task before stop()
        // releases the player. The next initPlayVoice gets a fresh player from play().
        cardView.setVisibility(View.GONE);
        startTextView.setText("00:00");
        handler.removeCallbacksAndMessages(null);
        stop();
    }

    /**
     * Null after stop() or a failed load, and play() recreates it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created on the main thread with the activity, so its tasks run there.
     * removeCallbacksAndMessages(null) clears all of them at once.
     */
    private Handler handler = new Handler();

    private void play(String item, Integer dution) {
        // Loads a recording asynchronously. reset() returns a reused player to the idle state that
        // setDataSource requires. When preparation ends, playback starts, the seek bar max becomes
        // the real duration (or the passed dution if that is 0), the seek listener is attached and
        // the tick starts. If setDataSource throws IOException, the player is released and nulled
        // and the card hidden, which initPlayVoice detects.
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(item);
            // prepareAsync returns at once. The listeners set right after it are in place before
            // its callbacks run on the main thread.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mpp) {
                    mpp.start();
                    playImageView.setImageResource(R.mipmap.sell_stop);
                    isMyPlay = true;
                    int duration = mpp.getDuration();
                    Log.e("打印时长", "" + mpp.getDuration());
                    if (duration != 0) {
                        seekBar.setMax(duration);
                    } else {
                        if (dution != null) {
                            seekBar.setMax(dution);
                        }
                    }

                    seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                        @Override
                        public void onSeeking(SeekParams seekParams) {

                        }

                        @Override
                        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                            // A drag seeks only while playing. While paused, the bar stays where
                            // it was dragged, and the first tick after resuming moves it back to
                            // the real position.
                            try {
                                if (mpp.isPlaying()) {
                                    mpp.seekTo(seekBar.getProgress());
                                }
                            } catch (Exception e1) {
                                TeldeToLog.e("dddd" + e1.getMessage());
                            }
                        }
                    });
                    // The tick starts only after preparation, so the label never reads a position
                    // from an unprepared player.
                    handler.post(updateThread);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the ticks stop and the controls reset. The player is left in
                    // its completed state, from which start() plays again from the beginning.
                    handler.removeCallbacksAndMessages(null);
                    seekBar.setProgress(0);
                    startTextView.setText("00:00");
                    playImageView.setImageResource(R.mipmap.sell_play);
                    isMyPlay = false;
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            handler.removeCallbacksAndMessages(null);
            mediaPlayer.release();
            mediaPlayer = null;
            cardView.setVisibility(View.GONE);
            MSToast.showCenter("播放失败");
        }
    }


    private String formatTime(int time) {
        // Formats milliseconds as minutes and seconds through a Date. Example: 65000 gives 01:05.
        // An hour or more wraps, since hours are not shown.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        return formatter.format(new Date(time));
    }

    /**
     * This method does not check for null. Its only caller, onStop, checks mediaPlayer first. The
     * progress ticks stop with the audio, and a tap on play starts both again.
     */
    private void pause() {
        if (playImageView != null)
            playImageView.setImageResource(R.mipmap.sell_play);
        mediaPlayer.pause();
        handler.removeCallbacksAndMessages(null);
        isMyPlay = false;
    }

    private void stop() {
        // Guarded, so it can run after an earlier stop or a failed load. It leaves the field null.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * updateThread reschedules itself every 1000 ms without any condition. Only
     * removeCallbacksAndMessages stops it (pause, completion and close). The null check covers ticks that
     * arrive after stop() has nulled the player.
     */
    Runnable updateThread = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                // The label and the bar both use the position in milliseconds, matching the max
                // set in onPrepared.
                startTextView.setText(DateUtils.millSecond2time(mediaPlayer.getCurrentPosition()));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
                handler.postDelayed(updateThread, 1000);
        }
    };

    @Override
    protected void onStop() {
        // Leaving the screen pauses audio that is playing. The card stays visible and the play
        // button resumes playback.
        super.onStop();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                pause();
            }
        }
    }


    /**
     * Receives every String posted on EventBus while registered. Only the exact value "callPhone",
     * with a loaded record that has a number, dials, and it goes through the same quota rules as
     * the call button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallPhone(String event) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    "+event);
        if (!TextUtils.isEmpty(event) && event.equals("callPhone")) {
            if (mData != null && !TextUtils.isEmpty(mData.getCellPhone())) {
                callPhoneNumber(mData, gonghaiId);
            }
        }
    }

}
