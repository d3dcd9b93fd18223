/*
 * Builds the apps tab: it binds fixed tiles and two grids (frequent and other), decides what shows
 * from the login company and a stored JSON feature-flag string, and routes each tap to an in-app
 * screen, another installed app, a WeChat mini program or an APK download. showAndHiddenApp
 * rebuilds both grid model lists and hands them to the adapters. It runs from initData and again
 * each time the fragment becomes visible. Tile taps dispatch on view id in onClick, and grid taps
 * dispatch on the model's numeric type. Location-gated pages go through requestPermission, which
 * saves the target in the index field so onRequestPermissionsResult can open it later.
 */
package com.teldeto.enterprisep.newitem.yingyong;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.azhon.appupdate.manager.DownloadManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.AppUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.JoeGridView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.Install_AppModel;
import com.teldeto.enterprisep.model.bean.YingYongModel;
import com.teldeto.enterprisep.model.response.LastAppPhone;
import com.teldeto.enterprisep.module.activity.clock.ClockActivity;
import com.teldeto.enterprisep.module.activity.customer.CustomerDistributedActivity;
import com.teldeto.enterprisep.module.activity.task.CallTaskActivity;
import com.teldeto.enterprisep.module.main.FindShowCustomerActivity;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.wode.twowayout.TwoWayCallActivity;
import com.teldeto.enterprisep.newitem.wode.xhaoset.XHaoSettingActivity;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.LLAddressBookHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.bigdata.TuiKehuHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.KehuDongTaiHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.DianhuaRenwuActivity;
import com.teldeto.enterprisep.newitem.yingyong.gonghai.QiyeGhaiActivity;
import com.teldeto.enterprisep.newitem.yingyong.hujiao.HuJiaoActivity;
import com.teldeto.enterprisep.newitem.yingyong.richeng.ScheduleActivtiy;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.U_VoiceActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.SellCircleActivity;
import com.teldeto.enterprisep.newitem.yingyong.sweepcard.PScanCardActivity;
import com.teldeto.enterprisep.newitem.yingyong.tongji.TongJiH5Activity;
import com.teldeto.enterprisep.newitem.yingyong.tongxinzhushou.CallHelperActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YingYongUIFragment extends BaseImmerBarFragment implements View.OnClickListener {
    private LLMediumTextView mTvTitle;
    private ImageView mIvRight;
    private JoeGridView gvChangyong;
    private YingYongAdapter cyAdapter;
    private JoeGridView gvQita;
    private YingYongAdapter qtAdapter;
    private RelativeLayout mRlZhaokehu;
    private RelativeLayout mRlKehudongtai;
    private RelativeLayout mRlDinahuarenwu;
    private RelativeLayout mRlNeibutongxunlu;
    private RelativeLayout mRlQiyegonghia;
    private RelativeLayout mRlDianzimingpian;
    private RelativeLayout mRlQysyzs;
    private RelativeLayout mRlXiaoshoudongtai;
    private RelativeLayout mRlXiaoshouluyin;
    private RelativeLayout mRlDaka;
    private RelativeLayout mRlKehufenbu;
    private RelativeLayout mRlRicheng;
    private RelativeLayout mRlWeixiaozhu;
    private RelativeLayout mRlTongji;
    /**
     * Backs the frequent grid and is replaced by a new list on every showAndHiddenApp call; the
     * grid click handler indexes into it, so positions line up only while the adapter was last
     * given this same list.
     */
    private List<YingYongModel> changyongModels;
    /**
     * Backs the other grid under the same rule as changyongModels; the other grid's click handler
     * reads positions from this list.
     */
    private List<YingYongModel> qitaModels;
    private TextView mTvKedongtai;
    private TextView mTvGonghaizeng;
    private TextView mTvQitizeng;
    private LLMediumTextView mTvRencount;
    private LLMediumTextView mTvOldrencount;
    private TextView mTvWxz;
    private TextView mTvTanzhen;
    private RelativeLayout mRlYunkedianhua;
    private ImageView mIvWxz;
    private RelativeLayout mRlWeitanzhen;
    private RelativeLayout mRlSaomingpian;
    private RelativeLayout rlChangyong;
    private RelativeLayout rlQita;
    private RelativeLayout mRlTuijiankehu;


    /**
     * 分隔线。
     */
    private View mVLine;
    private View mVLine1;
    private View mVLine2;
    private View mVLine3;
    private View mVLine4;

    /**
     * 判断是否属于公司。
     */
    public static boolean belongCompany() {
        // Null and the empty string both count as having no company, because TextUtils.isEmpty
        // treats them alike; this result decides whether any flag-driven grid entries are built.
        return !TextUtils.isEmpty(GreenDaoUtils.getLoginCompany());
    }

    /**
     * Attaches an empty arguments Bundle, so nothing is passed in; all state comes from global
     * helpers at runtime.
     */
    public static YingYongUIFragment newInstance() {
        Bundle args = new Bundle();
        YingYongUIFragment fragment = new YingYongUIFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_newui_yingyong;
    }

    @Override
    protected void findIDs(View inflate) {
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mIvRight = inflate.findViewById(R.id.iv_right);
        mTvRencount = inflate.findViewById(R.id.tv_rencount);
        mTvOldrencount = inflate.findViewById(R.id.tv_oldrencount);
        mRlDinahuarenwu = inflate.findViewById(R.id.rl_dinahuarenwu);
        mRlNeibutongxunlu = inflate.findViewById(R.id.rl_neibutongxunlu);
        mRlKehufenbu = inflate.findViewById(R.id.rl_kehufenbu);
        mTvQitizeng = inflate.findViewById(R.id.tv_qitizeng);
        mRlZhaokehu = inflate.findViewById(R.id.rl_zhaokehu);
        mRlTuijiankehu = inflate.findViewById(R.id.rl_tuijiankehu);
        mTvGonghaizeng = inflate.findViewById(R.id.tv_gonghaizeng);
        mRlQiyegonghia = inflate.findViewById(R.id.rl_qiyegonghia);
        mRlSaomingpian = inflate.findViewById(R.id.rl_saomingpian);
        mRlDianzimingpian = inflate.findViewById(R.id.rl_dianzimingpian);
        mRlYunkemingpian = inflate.findViewById(R.id.rl_yunkemingpian);
        mRlXiaoshoudongtai = inflate.findViewById(R.id.rl_xiaoshoudongtai);
        mTvKedongtai = inflate.findViewById(R.id.tv_kedongtai);
        mRlKehudongtai = inflate.findViewById(R.id.rl_kehudongtai);
        mRlWeixiaozhu = inflate.findViewById(R.id.rl_weixiaozhu);
        mTvTanzhen = inflate.findViewById(R.id.tv_tanzhen);
        mRlWeitanzhen = inflate.findViewById(R.id.rl_weitanzhen);
        mRlXiaoshouluyin = inflate.findViewById(R.id.rl_xiaoshouluyin);
        mRlTongji = inflate.findViewById(R.id.rl_tongji);
        mRlRicheng = inflate.findViewById(R.id.rl_richeng);
        mRlDaka = inflate.findViewById(R.id.rl_daka);
        mRlYunkedianhua = inflate.findViewById(R.id.rl_yunkedianhua);
        mIvWxz = inflate.findViewById(R.id.iv_wxz);
        mTvWxz = inflate.findViewById(R.id.tv_wxz);
        mVLine = inflate.findViewById(R.id.v_line);
        mVLine1 = inflate.findViewById(R.id.v_line1);
        mVLine2 = inflate.findViewById(R.id.v_line2);
        mVLine3 = inflate.findViewById(R.id.v_line3);
        mVLine4 = inflate.findViewById(R.id.v_line4);
        mRlQysyzs = inflate.findViewById(R.id.rl_qysyzs);
        // This tile and the calling-service tiles get their listeners here rather than in
        // setListener, so both methods must run for every tile to respond.
        mRlQysyzs.setOnClickListener(this);

        rlWaihuzhushou = inflate.findViewById(R.id.rl_waihuzhushou);
        rlWaihuzhushou.setOnClickListener(this);
        // The outbound-helper tile starts hidden, and no code in this fragment makes it visible
        // again.
        rlWaihuzhushou.setVisibility(View.GONE);

        rlChangyong = inflate.findViewById(R.id.rl_changyong);
        rlQita = inflate.findViewById(R.id.rl_qita);

        gvChangyong = inflate.findViewById(R.id.gv_changyong);
        // Both grids use the same adapter class with separate instances; each grid's item click
        // reads from its own model list.
        cyAdapter = new YingYongAdapter(getActivity());
        gvChangyong.setAdapter(cyAdapter);
        gvQita = inflate.findViewById(R.id.gv_qita);
        qtAdapter = new YingYongAdapter(getActivity());
        gvQita.setAdapter(qtAdapter);
        // showAndHiddenApp passes freshly built lists to both adapters again after it rebuilds
        // them.
        cyAdapter.setModels(changyongModels);
        qtAdapter.setModels(qitaModels);


        // The eight calling-service tiles all lead to HuJiaoActivity or a dedicated setup screen,
        // with the choice made in onClick.
        mRlShuangxiangwaihu = inflate.findViewById(R.id.rl_shuangxiangwaihu);
        mRlZhongzhuanwiahu = inflate.findViewById(R.id.rl_zhongzhuanwiahu);
        mRlXianluwaihu = inflate.findViewById(R.id.rl_xianluwaihu);
        mRlFangfengdianxiaoka = inflate.findViewById(R.id.rl_fangfengdianxiaoka);
        mRlHaomaqingxi = inflate.findViewById(R.id.rl_haomaqingxi);
        mRlHaoomarenzheng = inflate.findViewById(R.id.rl_haoomarenzheng);
        mRlShanxinfuwu = inflate.findViewById(R.id.rl_shanxinfuwu);
        mRlFangtousu = inflate.findViewById(R.id.rl_fangtousu);
        mRlShuangxiangwaihu.setOnClickListener(this);
        mRlZhongzhuanwiahu.setOnClickListener(this);
        mRlXianluwaihu.setOnClickListener(this);
        mRlFangfengdianxiaoka.setOnClickListener(this);
        mRlHaomaqingxi.setOnClickListener(this);
        mRlHaoomarenzheng.setOnClickListener(this);
        mRlShanxinfuwu.setOnClickListener(this);
        mRlFangtousu.setOnClickListener(this);
    }

    private RelativeLayout mRlZhongzhuanwiahu;
    private RelativeLayout mRlXianluwaihu;
    private RelativeLayout mRlShuangxiangwaihu;
    private RelativeLayout mRlFangfengdianxiaoka;
    private RelativeLayout mRlHaomaqingxi;
    private RelativeLayout mRlHaoomarenzheng;
    private RelativeLayout mRlShanxinfuwu;
    private RelativeLayout mRlFangtousu;

    private RelativeLayout mRlYunkemingpian;
    private RelativeLayout rlWaihuzhushou;
    /**
     * Display name of the first helper app found in the order wxzEmm, wxzWzs, wxzHelper; it stays
     * empty when none resolves and drives the tile label, the grid label and the launch branch in
     * onClick.
     */
    private String wxzAppName;

    @Override
    public void initData() {
        mTvTitle.setText("应用");
        mIvRight.setImageResource(R.mipmap.new_search_icon);

        // These three tiles are hidden here only; showAndHiddenApp never changes them, so they
        // stay hidden for the life of the view.
        mRlTuijiankehu.setVisibility(View.GONE);
        mRlDianzimingpian.setVisibility(View.GONE);
        mRlKehudongtai.setVisibility(View.GONE);

        // Each lookup runs only while the name is still empty, so the earlier package wins when
        // several are installed.
        wxzAppName = PhoneUtil.getAppName(getActivity(), AppGlobalVariable.wxzEmm);
        if (TextUtils.isEmpty(wxzAppName)) {
            wxzAppName = PhoneUtil.getAppName(getActivity(), AppGlobalVariable.wxzWzs);
        }
        if (TextUtils.isEmpty(wxzAppName)) {
            wxzAppName = PhoneUtil.getAppName(getActivity(), AppGlobalVariable.wxzHelper);
        }
        if (!TextUtils.isEmpty(wxzAppName)) {
            mTvWxz.setText(wxzAppName);
        } else {
            mTvWxz.setText("微小助");
        }
        // Only this one alternate name swaps the icon; onClick checks the same literal to pick a
        // different launch path.
        if (!TextUtils.isEmpty(wxzAppName) && wxzAppName.equals("催小助")) {
            mIvWxz.setImageResource(R.mipmap.icon_cuixiaozhu);
        }

        /**
         * 当版本为云客电话时要隐藏此功能
         */
        if (PhoneUtil.isApp() || !PhoneUtil.isTeldeTo()) {
            // Hidden when PhoneUtil.isApp() is true or PhoneUtil.isTeldeTo() is false; otherwise
            // it keeps its layout visibility.
            mRlQysyzs.setVisibility(View.GONE);
        }
        // Runs after wxzAppName is resolved, because the grid's helper entry uses that name as its
        // label.
        showAndHiddenApp();
    }

    @Override
    protected void setListener() {
        mIvRight.setOnClickListener(this);
        mRlDinahuarenwu.setOnClickListener(this);
        mRlYunkedianhua.setOnClickListener(this);
        mRlNeibutongxunlu.setOnClickListener(this);
        mRlKehufenbu.setOnClickListener(this);
        mRlZhaokehu.setOnClickListener(this);
        mRlTuijiankehu.setOnClickListener(this);
        mRlQiyegonghia.setOnClickListener(this);
        mRlSaomingpian.setOnClickListener(this);
        mRlDianzimingpian.setOnClickListener(this);
        mRlYunkemingpian.setOnClickListener(this);
        mRlXiaoshoudongtai.setOnClickListener(this);
        mRlKehudongtai.setOnClickListener(this);
        mRlWeixiaozhu.setOnClickListener(this);
        mRlWeitanzhen.setOnClickListener(this);
        mRlXiaoshouluyin.setOnClickListener(this);
        mRlTongji.setOnClickListener(this);
        mRlRicheng.setOnClickListener(this);
        mRlDaka.setOnClickListener(this);
        // Type codes here must match those assigned in showAndHiddenApp; a type with no branch
        // does nothing when tapped.
        gvChangyong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YingYongModel model = changyongModels.get(position);
                if (model.getType() == 1) {
                    // RequestConfig.isNewTask picks between two call-task screens, the same choice
                    // the call-task tile makes in onClick.
                    if (RequestConfig.isNewTask) {
                        UIAppManager.start(getActivity(), DianhuaRenwuActivity.class);
                    } else {
                        UIAppManager.start(getActivity(), CallTaskActivity.class);
                    }
                } else if (model.getType() == 2) {
                    Intent intent;
                    try {
                        // An implicit intent with a custom action; when no installed app handles
                        // it, startActivity throws ActivityNotFoundException and a centered toast
                        // is shown instead of crashing.
                        intent = new Intent("com.wxz.friends");
                        getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        MSToast.showCenter("未检测到可用软件，请联系管理员。");
                        e.printStackTrace();
                    }
                } else if (model.getType() == 3) {
                    UIAppManager.start(getActivity(), SellCircleActivity.class);
                } else if (model.getType() == 4) {
                    UIAppManager.start(getActivity(), TongJiH5Activity.class);
                } else if (model.getType() == 5) {
                    UIAppManager.start(getActivity(), U_VoiceActivity.class);
                } else if (model.getType() == 30) {
                    UIAppManager.start(getActivity(), QiyeGhaiActivity.class);
                }
            }
        });
        // Types 7, 8 and 9 go through the location-permission request with codes 30, 10 and 20,
        // which startActivityByIndex maps to clock-in, customer distribution and find customer.
        gvQita.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YingYongModel model = qitaModels.get(position);
                if (model.getType() == 6) {
                    UIAppManager.start(getActivity(), ScheduleActivtiy.class);
                } else if (model.getType() == 7) {
                    requestPermission(30);
                } else if (model.getType() == 8) {
                    requestPermission(10);
                } else if (model.getType() == 9) {
                    requestPermission(20);
                } else if (model.getType() == 10) {
                    UIAppManager.start(getActivity(), LLAddressBookHomeActivity.class);
                } else if (model.getType() == 11) {
                    stertShouyinZhuhshou();
                } else if (model.getType() == 12) {
                    // Opens another installed app by a fixed package name through
                    // AppUtils.jumpToApp; the tile rl_yunkemingpian uses the same target.
                    AppUtils.jumpToApp(getActivity(),"com.zhonghang.businesscard");
                }  else if (model.getType() == 13) {
                    UIAppManager.start(getActivity(), PScanCardActivity.class);
                }
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Handles every tile wired in findIDs and setListener; ids with no case fall through to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.rl_qysyzs:
                stertShouyinZhuhshou();
                break;
            case R.id.rl_dinahuarenwu:
                if (RequestConfig.isNewTask) {
                    UIAppManager.start(getActivity(), DianhuaRenwuActivity.class);
                } else {
                    UIAppManager.start(getActivity(), CallTaskActivity.class);
                }
                break;
            case R.id.rl_neibutongxunlu:
                UIAppManager.start(getActivity(), LLAddressBookHomeActivity.class);
                break;
            case R.id.rl_kehufenbu:
                requestPermission(10);
                break;
            case R.id.rl_zhaokehu:
                requestPermission(20);
                break;
            case R.id.rl_qiyegonghia:
                UIAppManager.start(getActivity(), QiyeGhaiActivity.class);
                break;
            case R.id.rl_saomingpian:
                UIAppManager.start(getActivity(), PScanCardActivity.class);
                break;
            case R.id.rl_xiaoshoudongtai:
                UIAppManager.start(getActivity(), SellCircleActivity.class);
                break;
            case R.id.rl_kehudongtai:
                UIAppManager.start(getActivity(), KehuDongTaiHomeActivity.class);
                break;
            case R.id.rl_weixiaozhu:
                // For the alternate helper name, only the wxzHelper package is opened, and only
                // when it is installed; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(wxzAppName) && wxzAppName.equals("催小助")) {
                    if (PhoneUtil.isInstallApp(getActivity(), AppGlobalVariable.wxzHelper)) {
                        AppUtils.jumpToApp(getActivity(), AppGlobalVariable.wxzHelper);
                    }
                } else {
                    // Takes the first package whose version name is non-empty, in the order emm,
                    // wzs, helper; when none reports a version it still calls jumpToApp with
                    // wxzHelper.
                    String emm = PhoneUtil.getAppVersionName(AppGlobalVariable.wxzEmm);
                    String helper = PhoneUtil.getAppVersionName(AppGlobalVariable.wxzHelper);
                    String wzs = PhoneUtil.getAppVersionName(AppGlobalVariable.wxzWzs);
                    if (!TextUtils.isEmpty(emm)) {
                        AppUtils.jumpToApp(getActivity(), AppGlobalVariable.wxzEmm);
                    } else if (!TextUtils.isEmpty(wzs)) {
                        AppUtils.jumpToApp(getActivity(), AppGlobalVariable.wxzWzs);
                    } else if (!TextUtils.isEmpty(helper)) {
                        AppUtils.jumpToApp(getActivity(), AppGlobalVariable.wxzHelper);
                    } else {
                        AppUtils.jumpToApp(getActivity(), AppGlobalVariable.wxzHelper);
                    }
                }
                break;
            case R.id.rl_weitanzhen:
                AppUtils.jumpToApp(getActivity(), "com.teldeto.mtanzhen");
                break;
            case R.id.rl_xiaoshouluyin:
                UIAppManager.start(getActivity(), U_VoiceActivity.class);
                break;
            case R.id.rl_tongji:
                // Uses the fragment overload of UIAppManager.start, while most other cases pass
                // getActivity().
                UIAppManager.start(this, TongJiH5Activity.class);
                break;
            case R.id.rl_richeng:
                UIAppManager.start(getActivity(), ScheduleActivtiy.class);
                break;
            case R.id.rl_yunkedianhua:
                // With PhoneUtil.isApp() true it shows a toast and asks AppUtils to show a
                // shortcut entry with flag 1; otherwise it fetches the latest dialer package for
                // download.
                if (PhoneUtil.isApp()) {//外部APP
                    MSToast.show("正在创建快捷方式");
                    AppUtils.showHiddenApp(AppUtils.activity_teldeto_phone, 1);
                } else {//外部客户或者未安装应用
                    getDownLoadDianhua();
                }
                break;
            case R.id.rl_daka:
                requestPermission(30);
                break;
            case R.id.rl_yunkemingpian:
                AppUtils.jumpToApp(getActivity(), "com.zhonghang.businesscard");
                break;
            case R.id.rl_tuijiankehu:
                UIAppManager.start(getActivity(), TuiKehuHomeActivity.class);
                break;
            case R.id.rl_shuangxiangwaihu:
                // PhoneUtil.showRongCall() sends the user to the dedicated two-way call screen;
                // otherwise HuJiaoActivity opens with a "type" label.
                if (PhoneUtil.showRongCall()) {
                    UIAppManager.start(this, TwoWayCallActivity.class);
                } else {
                    Bundle bundleShuangxiang = new Bundle();
                    // Each service label is passed verbatim as the "type" extra, so changing the
                    // text here changes what HuJiaoActivity receives.
                    bundleShuangxiang.putString("type", "双向外呼");
                    UIAppManager.start(this, HuJiaoActivity.class, bundleShuangxiang);
                }
                break;
            case R.id.rl_zhongzhuanwiahu:
                // PhoneUtil.showAxbCall() selects the number-setting screen in place of the
                // generic HuJiaoActivity page.
                if (PhoneUtil.showAxbCall()) {
                    UIAppManager.start(this, XHaoSettingActivity.class);
                } else {
                    Bundle bundleZhongzhuan = new Bundle();
                    bundleZhongzhuan.putString("type", "中转外呼");
                    UIAppManager.start(this, HuJiaoActivity.class, bundleZhongzhuan);
                }
                break;
            case R.id.rl_xianluwaihu:
                Bundle bundleXianlu = new Bundle();
                // These remaining service tiles have no condition and always open HuJiaoActivity
                // with their own label.
                bundleXianlu.putString("type", "SIP外呼");
                UIAppManager.start(this, HuJiaoActivity.class, bundleXianlu);
                break;
            case R.id.rl_fangfengdianxiaoka:
                Bundle bundleFangfengdianxiaoka = new Bundle();
                bundleFangfengdianxiaoka.putString("type", "防封号电销卡");
                UIAppManager.start(this, HuJiaoActivity.class, bundleFangfengdianxiaoka);
                break;
            case R.id.rl_haomaqingxi:
                Bundle bundleHaomaqingxi = new Bundle();
                bundleHaomaqingxi.putString("type", "号码清洗");
                UIAppManager.start(this, HuJiaoActivity.class, bundleHaomaqingxi);
                break;
            case R.id.rl_haoomarenzheng:
                Bundle bundleHaoomarenzheng = new Bundle();
                bundleHaoomarenzheng.putString("type", "号码认证");
                UIAppManager.start(this, HuJiaoActivity.class, bundleHaoomarenzheng);
                break;
            case R.id.rl_shanxinfuwu:
                Bundle bundleShanxinfuwu = new Bundle();
                bundleShanxinfuwu.putString("type", "闪信服务");
                UIAppManager.start(this, HuJiaoActivity.class, bundleShanxinfuwu);
                break;
            case R.id.rl_fangtousu:
                Bundle bundleFangtousu = new Bundle();
                bundleFangtousu.putString("type", "防投诉服务");
                UIAppManager.start(this, HuJiaoActivity.class, bundleFangtousu);
                break;
            case R.id.rl_waihuzhushou:
                UIAppManager.start(this, CallHelperActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 显示OR隐藏应用
     */
    private void showAndHiddenApp() {
        // Fresh lists on each call keep repeated runs from onSupportVisible from piling up
        // duplicate grid entries.
        changyongModels = new ArrayList<>();
        qitaModels = new ArrayList<>();
        boolean belongCompany = belongCompany();
        // Users with no company get no grid entries, so both grid sections end up hidden below,
        // and company-only tiles are hidden.
        if (!belongCompany) {
            mRlDinahuarenwu.setVisibility(View.GONE);
            // The tile was just set GONE, so this check always hides mVLine too; mVLine3 follows
            // the same pattern below.
            if (mRlDinahuarenwu.getVisibility() == View.GONE) {
                mVLine.setVisibility(View.GONE);
            } else {
                mVLine.setVisibility(View.VISIBLE);
            }
            mRlQiyegonghia.setVisibility(View.GONE);
            mRlXiaoshoudongtai.setVisibility(View.GONE);
            if (mRlXiaoshoudongtai.getVisibility() == View.GONE) {
                mVLine3.setVisibility(View.GONE);
            } else {
                mVLine3.setVisibility(View.VISIBLE);
            }
            mRlTongji.setVisibility(View.GONE);
            mRlRicheng.setVisibility(View.GONE);
            mRlDaka.setVisibility(View.GONE);
        } else {
            mRlQiyegonghia.setVisibility(View.VISIBLE);
            mRlRicheng.setVisibility(View.VISIBLE);
            try {
                // An empty flag string throws into the catch; any exception there leaves the lists
                // holding only what was added before it, and tiles not yet reached keep their
                // previous visibility.
                String phoneApp = PhoneUtil.getSetup_install_apps();
                if (TextUtils.isEmpty(phoneApp)) throw new IllegalStateException("setup install apps empty");
                Install_AppModel appModels = GsonUtils.object(phoneApp, Install_AppModel.class);
                // Grid order follows add order; with phone_plan=1, the helper flag 1, count=1 and
                // the rest 0, the list becomes call task (1), public pool (30), helper (2),
                // statistics (4).
                if (appModels.getPhone_plan() == 1) {//任务
                    changyongModels.add(new YingYongModel(R.mipmap.dianhuarenwu, 1, "电话任务"));
                }
                // The public-pool entry is added for every company user whenever the flags parse,
                // and it needs no flag.
                changyongModels.add(new YingYongModel(R.mipmap.yingyong_gonghai, 30, "企业公海"));
                // The helper flag is a nullable Integer; null counts as off for the grid entry.
                if (appModels.get_$ComTeldetoHelper() != null && appModels.get_$ComTeldetoHelper() == 1) {//微小助
                    if (!TextUtils.isEmpty(wxzAppName)) {
                        changyongModels.add(new YingYongModel(R.mipmap.weixiaozhunew, 2, wxzAppName));
                    } else {
                        changyongModels.add(new YingYongModel(R.mipmap.weixiaozhunew, 2, "微小助"));
                    }
                }

                if (appModels.getSalers_dynamics() == 1) {//工作动态
                    changyongModels.add(new YingYongModel(R.mipmap.gongzuodongtainew, 3, "工作动态"));
                }
                if (appModels.getCount() == 1) {//统计
                    changyongModels.add(new YingYongModel(R.mipmap.tongjinew, 4, "统计"));
                }
                if (appModels.getSaler_voice() == 1) {//现场录音
                    changyongModels.add(new YingYongModel(R.mipmap.xianchangluyinnew, 5, "现场录音"));
                }
                // Tiles hide only when a flag is exactly 0, but grid entries need exactly 1; so
                // phone_plan=2 shows the tile with no grid item, and a null helper flag leaves its
                // tile visible.
                mRlDinahuarenwu.setVisibility(appModels.getPhone_plan() == 0 ? View.GONE : View.VISIBLE);
                mRlWeixiaozhu.setVisibility(appModels.get_$ComTeldetoHelper() != null && appModels.get_$ComTeldetoHelper() == 0 ? View.GONE : View.VISIBLE);
                mRlXiaoshoudongtai.setVisibility(appModels.getSalers_dynamics() == 0 ? View.GONE : View.VISIBLE);
                mRlTongji.setVisibility(appModels.getCount() == 0 ? View.GONE : View.VISIBLE);
                mRlXiaoshouluyin.setVisibility(appModels.getSaler_voice() == 0 ? View.GONE : View.VISIBLE);

                // The schedule entry is always first in the other grid for company users whose
                // flags parse.
                qitaModels.add(new YingYongModel(R.mipmap.richengnew, 6, "日程"));
                if (appModels.getIn_clock() == 1) {//打卡
                    qitaModels.add(new YingYongModel(R.mipmap.dakanew, 7, "打卡"));
                }
                if (appModels.getCustomer_layout() == 1) {//客户分布
                    qitaModels.add(new YingYongModel(R.mipmap.kehufenbunew, 8, "客户分布"));
                }
                if (appModels.getFind_customer() == 1) {//找客户
                    qitaModels.add(new YingYongModel(R.mipmap.yingyong_zhaokehu, 9, "找客户"));
                }
                if (appModels.getInternal_customer_hidden() == 1) {//内部通讯录
                    qitaModels.add(new YingYongModel(R.mipmap.yingyong_neibutongxunlu, 10, "内部通讯录"));
                }

                // The business-card flag is also nullable and only adds a grid entry; the matching
                // tile's visibility is not set from it.
                if (appModels.get_$ComZhonghangBusinesscard25() != null && appModels.get_$ComZhonghangBusinesscard25() == 1) {//微名片
                    qitaModels.add(new YingYongModel(R.mipmap.yingyong_dainzimingpian, 12, "微名片"));
                }
                if (appModels.getSweep_card() == 1) {//扫名片
                    qitaModels.add(new YingYongModel(R.mipmap.yingyong_saomingpian, 13, "扫名片"));
                }

                mRlDaka.setVisibility(appModels.getIn_clock() == 0 ? View.GONE : View.VISIBLE);
                mRlKehufenbu.setVisibility(appModels.getCustomer_layout() == 0 ? View.GONE : View.VISIBLE);
                mRlZhaokehu.setVisibility(appModels.getFind_customer() == 0 ? View.GONE : View.VISIBLE);
                mRlNeibutongxunlu.setVisibility(appModels.getInternal_customer_hidden() == 0 ? View.GONE : View.VISIBLE);
            } catch (Exception e) {

            }
        }
        // The cloud-dialer tile is hidden on every call, whatever the company or the flags.
        mRlYunkedianhua.setVisibility(View.GONE);

        //  判断微小助显示还是隐藏
        boolean hiddenWeiXiaoxZhu = PhoneUtil.isHiddenWeiXiaoXZhu();
        // Hides the helper tile and removes the single type-2 entry from the frequent grid; the
        // break ends the index loop right after the removal, and showAndHiddenApp adds at most one
        // type-2 entry.
        if (hiddenWeiXiaoxZhu) {
            mRlWeixiaozhu.setVisibility(View.GONE);
            if (changyongModels != null) {
                for (int i = 0; i < changyongModels.size(); i++) {
                    YingYongModel yingYongModel = changyongModels.get(i);
                    if (yingYongModel.getType() == 2) {
                        changyongModels.remove(yingYongModel);
                        break;
                    }
                }
            }
        }

        /**
         * 该版本不能使用微小助，微信名片，通讯录，电话任务,找客户。
         */
        if (RequestConfig.isNshBank) {
            mRlWeixiaozhu.setVisibility(View.GONE);
            mRlYunkemingpian.setVisibility(View.GONE);
            mRlNeibutongxunlu.setVisibility(View.GONE);
            mRlDinahuarenwu.setVisibility(View.GONE);
            mRlZhaokehu.setVisibility(View.GONE);
        }

        // An empty list hides the whole section container, including its title row, instead of
        // showing an empty grid.
        if (changyongModels == null || changyongModels.size() == 0) {
            rlChangyong.setVisibility(View.GONE);
        } else {
            rlChangyong.setVisibility(View.VISIBLE);
        }
        if (qitaModels == null || qitaModels.size() == 0) {
            rlQita.setVisibility(View.GONE);
        } else {
            rlQita.setVisibility(View.VISIBLE);
        }
        // The adapters receive the same list objects the click handlers read, keeping positions
        // and types in step.
        cyAdapter.setModels(changyongModels);
        qtAdapter.setModels(qitaModels);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-runs the visibility pass each time the tab becomes visible, so changes in login
        // company or flags show without recreating the view.
        showAndHiddenApp();
    }

    /**
     * 按序号打开客户分布、找客户或打卡页面
     */
    private void startActivityByIndex(int index) {
        // Codes 10, 20 and 30 map to customer distribution, find customer and clock-in; any other
        // value, including the initial -1, opens nothing.
        if (index == 10) {
            UIAppManager.start(getActivity(), CustomerDistributedActivity.class);
        } else if (index == 20) {
            UIAppManager.start(getActivity(), FindShowCustomerActivity.class);
        } else if (index == 30) {
            UIAppManager.start(getActivity(), ClockActivity.class);
        }
    }

    /**
     * The last requested target code, kept on the fragment so onRequestPermissionsResult can open
     * it later; it is -1 until the first request.
     */
    private int index = -1;

    /**
     * 动态权限申请
     */
    private void requestPermission(final int index) {
        // Stored before the request so a later result callback still knows which page was asked
        // for; each new request overwrites it.
        this.index = index;
        XXPermissions.with(getActivity())
                .permission(AppGlobalVariable.YUNKELOCATIONGROUP)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With only part of the location group granted, all is false and nothing
                        // opens.
                        if (all) {
                            startActivityByIndex(index);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial, XXPermissions opens its permission page for the denied
                        // permissions; this callback does not retry the navigation itself.
                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1025 is handled; it re-checks the whole location group and opens the
        // page saved in index only when all of it is granted.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this.getContext(), AppGlobalVariable.YUNKELOCATIONGROUP)) {
                startActivityByIndex(index);
            } else {
                // A still-denied group only logs a line; the user sees no message.
                TeldeToLog.e("请求权限");
            }

        }

    }

    //启动小程序。
    private void stertShouyinZhuhshou() {
        // Builds a WeChat API handle and a launch request for the release build of a mini program
        // identified by userName; the boolean from sendReq is not checked, so a failed launch
        // shows nothing.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  //小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
        wxApi.sendReq(req);
    }


    private void getDownLoadDianhua() {
        // Asks the server for the latest app record for the given platform and version values,
        // posted as form parameters.
        final Map<String, String> params = new HashMap<>();
        params.put("platform", "25");
        params.put("version", "0");
        String url = RequestPathConfig.P_GETLAT_APP_URL;
        IRequest.post(getActivity(), url, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LastAppPhone lastAppPhone = GsonUtils.object(response, LastAppPhone.class);
                // A download starts only when the code is "10000", data is present and the
                // returned package equals the expected dialer package; any other reply, and
                // onError, does nothing.
                if (lastAppPhone.getCode().equals("10000")) {
                    if (lastAppPhone.getData() != null) {
                        if (lastAppPhone.getData().getPkg().equals("com.teldeto.sipdialer")) {//应用包名
                            DownloadManager manager = DownloadManager.getInstance(getActivity());
                            // DownloadManager fetches the returned URL and saves it under a fixed
                            // APK name, showing the push icon as its small notification icon.
                            manager.setApkName("sipdialar.apk").setApkUrl(lastAppPhone.getData().getUrl()).setSmallIcon(R.mipmap.pushicon).download();
                        }
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

}
