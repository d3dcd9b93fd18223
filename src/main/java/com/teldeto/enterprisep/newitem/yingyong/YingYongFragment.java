/*
 * Builds the "应用" screen: a grid of entry tiles that open in-app activities, other installed
 * packages, a WeChat mini program, or an installer download. Which tiles show is decided by
 * showAndHiddenApp from three inputs: whether the logged-in user has a company, a stored JSON
 * install config, and build or phone flags. It runs in initData and again on every
 * onSupportVisible, and ends by recomputing the separator lines. Taps on all tiles go to one
 * onClick switch keyed by view id. The location-gated tiles go through requestPermission, which
 * stores an index so either the permission callback or onRequestPermissionsResult can open the
 * matching activity.
 */
package com.teldeto.enterprisep.newitem.yingyong;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.Install_AppModel;
import com.teldeto.enterprisep.model.response.LastAppPhone;
import com.teldeto.enterprisep.module.activity.agenda.AgendaActivity;
import com.teldeto.enterprisep.module.activity.clock.ClockActivity;
import com.teldeto.enterprisep.module.activity.customer.CustomerDistributedActivity;
import com.teldeto.enterprisep.module.activity.task.CallTaskActivity;
import com.teldeto.enterprisep.module.main.FindShowCustomerActivity;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.LLAddressBookHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.bigdata.TuiKehuHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.KehuDongTaiHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.DianhuaRenwuActivity;
import com.teldeto.enterprisep.newitem.yingyong.gonghai.QiyeGhaiActivity;
import com.teldeto.enterprisep.newitem.yingyong.richeng.ScheduleActivtiy;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.U_VoiceActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.SellCircleActivity;
import com.teldeto.enterprisep.newitem.yingyong.sweepcard.PScanCardActivity;
import com.teldeto.enterprisep.newitem.yingyong.tongji.TongJiH5Activity;
import com.teldeto.enterprisep.newitem.yingyong.tongxinzhushou.CallHelperActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own click listener, so every tile registered with setOnClickListener(this)
 * ends up in the single onClick below.
 */
public class YingYongFragment extends BaseImmerBarFragment implements View.OnClickListener {


    private LLMediumTextView mTvTitle;
    private ImageView mIvRight;
    private LLMediumTextView mTvRencount;
    private LLMediumTextView mTvOldrencount;
    /**
     * Each RelativeLayout field is one tappable tile; showAndHiddenApp toggles these between
     * VISIBLE and GONE.
     */
    private RelativeLayout mRlDinahuarenwu;
    private RelativeLayout mRlNeibutongxunlu;
    private RelativeLayout mRlKehufenbu;
    private TextView mTvQitizeng;
    private RelativeLayout mRlZhaokehu;
    private RelativeLayout mRlTuijiankehu;
    private TextView mTvGonghaizeng;
    private RelativeLayout mRlQiyegonghia;
    private RelativeLayout mRlSaomingpian;
    private RelativeLayout mRlDianzimingpian;
    private RelativeLayout mRlYunkemingpian;
    private RelativeLayout mRlXiaoshoudongtai;
    private TextView mTvKedongtai;
    private RelativeLayout mRlKehudongtai;
    private RelativeLayout mRlWeixiaozhu;
    private TextView mTvTanzhen;
    private RelativeLayout mRlWeitanzhen;
    private RelativeLayout mRlXiaoshouluyin;
    private RelativeLayout mRlTongji;
    private TextView mTvRicheng;
    private RelativeLayout mRlRicheng;
    private RelativeLayout mRlDaka;
    private RelativeLayout mRlYunkedianhua;
    private ImageView mIvWxz;
    private TextView mTvWxz;
    /**
     * Separator lines tied to tile groups by showAndHiddenApp: mVLine to phone task and internal
     * address book, mVLine1 to customer distribution and find customer, mVLine2 to scan card and
     * the external card app, mVLine3 to sales dynamics, mVLine4 to the probe tile and the helper
     * tile.
     */
    private View mVLine;
    private View mVLine1;
    private View mVLine2;
    private View mVLine3;
    private View mVLine4;
    private RelativeLayout rlWaihuzhushou;
    private RelativeLayout mRlQysyzs;
    /**
     * Label of the first helper app found in initData; onClick also reads it to choose between the
     * "催小助" branch and the ordinary branch.
     */
    private String wxzAppName;
    /**
     * Entry code for the pending location-gated tile (10, 20 or 30); -1 until requestPermission is
     * first called, and startActivityByIndex ignores -1.
     */
    private int index = -1;

    /**
     * The arguments bundle is empty and nothing in this class reads it.
     */
    public static YingYongFragment newInstance() {
        Bundle args = new Bundle();
        YingYongFragment fragment = new YingYongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_new_yingyong;
    }

    /**
     * 当前登录用户是否属于企业
     */
    public static boolean belongCompany() {
        // True only when the stored login company string is non-empty; it is static because it
        // reads persisted login data, not fragment state.
        boolean is = TextUtils.isEmpty(GreenDaoUtils.getLoginCompany());
        return !is;
    }

    @Override
    protected void findIDs(View view) {
        mTvTitle = (LLMediumTextView) view.findViewById(R.id.tv_title);
        mIvRight = (ImageView) view.findViewById(R.id.iv_right);
        mTvRencount = (LLMediumTextView) view.findViewById(R.id.tv_rencount);
        mTvOldrencount = (LLMediumTextView) view.findViewById(R.id.tv_oldrencount);
        //电话任务
        mRlDinahuarenwu = (RelativeLayout) view.findViewById(R.id.rl_dinahuarenwu);
        //内部通讯录
        mRlNeibutongxunlu = (RelativeLayout) view.findViewById(R.id.rl_neibutongxunlu);
        //客户分布
        mRlKehufenbu = (RelativeLayout) view.findViewById(R.id.rl_kehufenbu);
        mTvQitizeng = (TextView) view.findViewById(R.id.tv_qitizeng);
        //找客户
        mRlZhaokehu = (RelativeLayout) view.findViewById(R.id.rl_zhaokehu);
        //推荐客户
        mRlTuijiankehu = (RelativeLayout) view.findViewById(R.id.rl_tuijiankehu);
        mTvGonghaizeng = (TextView) view.findViewById(R.id.tv_gonghaizeng);
        //企业公海
        mRlQiyegonghia = (RelativeLayout) view.findViewById(R.id.rl_qiyegonghia);
        //扫名片
        mRlSaomingpian = (RelativeLayout) view.findViewById(R.id.rl_saomingpian);
        //电子名片
        mRlDianzimingpian = (RelativeLayout) view.findViewById(R.id.rl_dianzimingpian);
        //云科名片
        mRlYunkemingpian = (RelativeLayout) view.findViewById(R.id.rl_yunkemingpian);
        //销售动态
        mRlXiaoshoudongtai = (RelativeLayout) view.findViewById(R.id.rl_xiaoshoudongtai);
        mTvKedongtai = (TextView) view.findViewById(R.id.tv_kedongtai);
        //客户动态
        mRlKehudongtai = (RelativeLayout) view.findViewById(R.id.rl_kehudongtai);
        //微小助
        mRlWeixiaozhu = (RelativeLayout) view.findViewById(R.id.rl_weixiaozhu);
        mTvTanzhen = (TextView) view.findViewById(R.id.tv_tanzhen);
        //微探针
        mRlWeitanzhen = (RelativeLayout) view.findViewById(R.id.rl_weitanzhen);
        //销售录音
        mRlXiaoshouluyin = (RelativeLayout) view.findViewById(R.id.rl_xiaoshouluyin);
        //统计
        mRlTongji = (RelativeLayout) view.findViewById(R.id.rl_tongji);
        mTvRicheng = (TextView) view.findViewById(R.id.tv_richeng);
        //日程
        mRlRicheng = (RelativeLayout) view.findViewById(R.id.rl_richeng);
        //打卡
        mRlDaka = (RelativeLayout) view.findViewById(R.id.rl_daka);
        //云科电话
        mRlYunkedianhua = (RelativeLayout) view.findViewById(R.id.rl_yunkedianhua);
        //微小助
        mIvWxz = (ImageView) view.findViewById(R.id.iv_wxz);
        mTvWxz = (TextView) view.findViewById(R.id.lv_wxz);


        mVLine = view.findViewById(R.id.v_line);
        mVLine1 = view.findViewById(R.id.v_line1);
        mVLine2 = view.findViewById(R.id.v_line2);
        mVLine3 = view.findViewById(R.id.v_line3);
        mVLine4 = view.findViewById(R.id.v_line4);

        mRlQysyzs = (RelativeLayout) view.findViewById(R.id.rl_qysyzs);
        // The shouyin-helper tile and the outbound-call tile get their listeners here instead of
        // in setListener, so both are wired as soon as the views are found.
        mRlQysyzs.setOnClickListener(this);
        //外呼助手默认隐藏
        rlWaihuzhushou = (RelativeLayout) view.findViewById(R.id.rl_waihuzhushou);
        rlWaihuzhushou.setOnClickListener(this);
        // Nothing in this class sets this tile back to VISIBLE.
        rlWaihuzhushou.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Depends on the view fields assigned in findIDs, so findIDs must have run before this.
        mTvTitle.setText("应用");
        mIvRight.setImageResource(R.mipmap.new_search_icon);
        //默认隐藏推荐客户
        mRlTuijiankehu.setVisibility(View.GONE);
        //默认隐藏电子名片
        mRlDianzimingpian.setVisibility(View.GONE);
        //默认隐藏客户动态
        mRlKehudongtai.setVisibility(View.GONE);

        //显示 微小助手 小助手
        wxzAppName = PhoneUtil.getAppName(getActivity(), AppGlobalVariable.wxzEmm);
        // Lookup order is wxzEmm, then wxzWzs, then wxzHelper, and the first non-empty app name
        // wins; for example, if only the wxzHelper package gives a name, that name becomes the
        // label.
        if (TextUtils.isEmpty(wxzAppName)) {
            wxzAppName = PhoneUtil.getAppName(getActivity(), AppGlobalVariable.wxzWzs);
        }
        if (TextUtils.isEmpty(wxzAppName)) {
            wxzAppName = PhoneUtil.getAppName(getActivity(), AppGlobalVariable.wxzHelper);
        }
        if (!TextUtils.isEmpty(wxzAppName)) {
            mTvWxz.setText(wxzAppName);
        } else {
            // Fallback label when none of the three packages yields a name.
            mTvWxz.setText("微小助");
        }
        if (!TextUtils.isEmpty(wxzAppName)) {
            // The icon changes only for this exact name; any other name keeps the icon set in the
            // layout.
            if (wxzAppName.equals("催小助")) {
                mIvWxz.setImageResource(R.mipmap.icon_cuixiaozhu);
            }
        }
        // Hidden when isApp is true or isTeldeTo is false; otherwise the layout default is kept.
        if ((PhoneUtil.isApp() || !PhoneUtil.isTeldeTo())) {
            mRlQysyzs.setVisibility(View.GONE);
        }

        // First visibility pass; onSupportVisible repeats it later.
        showAndHiddenApp();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-applied each time the fragment becomes visible, so changes to the login company or
        // the stored install config since the last showing take effect.
        showAndHiddenApp();
    }

    /**
     * Works in layers: a base decision from company membership and the config, then overrides (the
     * phone tile is always hidden, the phone-level helper flag, the isNshBank build flag), then
     * the separator checks. The separator checks must stay last so they see the final tile states.
     */
    private void showAndHiddenApp() {
        //电话任务
        if (!belongCompany()) {
            mRlDinahuarenwu.setVisibility(View.GONE);
            if (mRlDinahuarenwu.getVisibility() == View.GONE) {
                mVLine.setVisibility(View.GONE);
            } else {
                mVLine.setVisibility(View.VISIBLE);
            }

            //企业公海
            mRlQiyegonghia.setVisibility(View.GONE);

            //销售动态
            mRlXiaoshoudongtai.setVisibility(View.GONE);

            if (mRlXiaoshoudongtai.getVisibility() == View.GONE) {
                mVLine3.setVisibility(View.GONE);
            } else {
                mVLine3.setVisibility(View.VISIBLE);
            }

            //考勤设置
            mRlDaka.setVisibility(View.GONE);

            //应用统计
            mRlTongji.setVisibility(View.GONE);

            //日程
            mRlRicheng.setVisibility(View.GONE);

        } else {
            //企业公海
            mRlQiyegonghia.setVisibility(View.VISIBLE);
            //日程
            mRlRicheng.setVisibility(View.VISIBLE);
            try {
                //应用的显示隐藏判断
                String setup_install_apps = PhoneUtil.getSetup_install_apps();
                // An empty config changes nothing in this branch, so tiles keep their layout or
                // earlier states.
                if (!TextUtils.isEmpty(setup_install_apps)) {
                    // Each int getter uses the same rule: 0 hides the tile and any other value
                    // shows it. If parsing or a getter throws, the catch below ends the pass
                    // midway, so tiles set before the failure keep their new state and the rest
                    // keep their old one.
                    Install_AppModel install_appModel = GsonUtils.object(setup_install_apps, Install_AppModel.class);
                    mRlDinahuarenwu.setVisibility((install_appModel.getPhone_plan() == 0) ? View.GONE : View.VISIBLE);
                    if (mRlDinahuarenwu.getVisibility() == View.GONE) {
                        mVLine.setVisibility(View.GONE);
                    } else {
                        mVLine.setVisibility(View.VISIBLE);
                    }
                    //我的客户分布
                    mRlKehufenbu.setVisibility((install_appModel.getCustomer_layout() == 0) ? View.GONE : View.VISIBLE);
                    //找客户
                    mRlZhaokehu.setVisibility((install_appModel.getFind_customer() == 0) ? View.GONE : View.VISIBLE);
                    if (mRlKehufenbu.getVisibility() == View.GONE && mRlZhaokehu.getVisibility() == View.GONE) {
                        mVLine1.setVisibility(View.GONE);
                    } else {
                        mVLine1.setVisibility(View.VISIBLE);
                    }
                    //扫名片
                    mRlSaomingpian.setVisibility((install_appModel.getSweep_card() == 0) ? View.GONE : View.VISIBLE);
                    //云科名片
                    mRlYunkemingpian.setVisibility((install_appModel.get_$ComZhonghangBusinesscard25() != null && install_appModel.get_$ComZhonghangBusinesscard25() == 0) ? View.GONE : View.VISIBLE);
                    //销售动态
                    mRlXiaoshoudongtai.setVisibility((install_appModel.getSalers_dynamics() == 0) ? View.GONE : View.VISIBLE);
                    if (mRlXiaoshoudongtai.getVisibility() == View.GONE) {
                        mVLine3.setVisibility(View.GONE);
                    } else {
                        mVLine3.setVisibility(View.VISIBLE);
                    }
                    //微小助
                    mRlWeixiaozhu.setVisibility((install_appModel.get_$ComTeldetoHelper() != null && install_appModel.get_$ComTeldetoHelper() == 0) ? View.GONE : View.VISIBLE);
                    //考勤设置
                    mRlDaka.setVisibility((install_appModel.getIn_clock() == 0) ? View.GONE : View.VISIBLE);
                    //应用统计
                    mRlTongji.setVisibility((install_appModel.getCount() == 0) ? View.GONE : View.VISIBLE);
                    //销售录音
                    mRlXiaoshouluyin.setVisibility((install_appModel.getSaler_voice() == 0) ? View.GONE : View.VISIBLE);
                    //内部通讯录
                    mRlNeibutongxunlu.setVisibility((install_appModel.getInternal_customer_hidden() == 0) ? View.GONE : View.VISIBLE);
                }
            } catch (Exception e) {
                // The failure is only logged; the overrides and separator checks below still run.
                TeldeToLog.e("setup_install_apps: " + e);
            }
        }
        //云科电话
        mRlYunkedianhua.setVisibility(View.GONE);

        //微小助
        if (PhoneUtil.isHiddenWeiXiaoXZhu()) {
            mRlWeixiaozhu.setVisibility(View.GONE);
        }

        // Applies to both the company and non-company paths, overriding anything set above.
        if (RequestConfig.isNshBank) {
            //隐藏 微小助 云科名片 内部通讯录 电话任务 找客户
            mRlWeixiaozhu.setVisibility(View.GONE);
            mRlYunkemingpian.setVisibility(View.GONE);
            mRlNeibutongxunlu.setVisibility(View.GONE);
            mRlDinahuarenwu.setVisibility(View.GONE);
            mRlZhaokehu.setVisibility(View.GONE);
        }

        // This final check replaces the earlier mVLine settings, which looked only at the
        // phone-task tile. Example: phone task GONE but address book VISIBLE keeps the line
        // VISIBLE.
        if (mRlDinahuarenwu.getVisibility() == View.GONE && mRlNeibutongxunlu.getVisibility() == View.GONE) {
            mVLine.setVisibility(View.GONE);
        } else {
            mVLine.setVisibility(View.VISIBLE);
        }

        if (mRlSaomingpian.getVisibility() == View.GONE && mRlYunkemingpian.getVisibility() == View.GONE) {
            mVLine2.setVisibility(View.GONE);
        } else {
            mVLine2.setVisibility(View.VISIBLE);
        }

        // The probe tile's visibility is never changed in this class, so its layout state feeds
        // this check.
        if (mRlWeitanzhen.getVisibility() == View.GONE && mRlWeixiaozhu.getVisibility() == View.GONE) {
            mVLine4.setVisibility(View.GONE);
        } else {
            mVLine4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The shouyin-helper and outbound-call tiles are absent here because findIDs already
     * registered them.
     */
    @Override
    protected void setListener() {
        //搜应用
        mIvRight.setOnClickListener(this);
        //电话任务
        mRlDinahuarenwu.setOnClickListener(this);
        //云科电话
        mRlYunkedianhua.setOnClickListener(this);
        //内部通讯录
        mRlNeibutongxunlu.setOnClickListener(this);
        //我的客户分布
        mRlKehufenbu.setOnClickListener(this);
        //找客户
        mRlZhaokehu.setOnClickListener(this);
        //推荐客户
        mRlTuijiankehu.setOnClickListener(this);
        //企业公海
        mRlQiyegonghia.setOnClickListener(this);
        //扫名片
        mRlSaomingpian.setOnClickListener(this);
        //电子名片
        mRlDianzimingpian.setOnClickListener(this);
        //云科名片
        mRlYunkemingpian.setOnClickListener(this);
        //销售动态
        mRlXiaoshoudongtai.setOnClickListener(this);
        //客户动态
        mRlKehudongtai.setOnClickListener(this);
        //微小助
        mRlWeixiaozhu.setOnClickListener(this);
        //微探针
        mRlWeitanzhen.setOnClickListener(this);
        //销售录音
        mRlXiaoshouluyin.setOnClickListener(this);
        //应用统计
        mRlTongji.setOnClickListener(this);
        //日程
        mRlRicheng.setOnClickListener(this);
        //考勤
        mRlDaka.setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Ids without a case, such as iv_right (registered in setListener), fall through the
        // switch and do nothing.
        switch (v.getId()) {
            case R.id.rl_dinahuarenwu:
                //电话任务
                if (RequestConfig.isNewTask) {
                    UIAppManager.start(getActivity(), DianhuaRenwuActivity.class);
                } else {
                    UIAppManager.start(getActivity(), CallTaskActivity.class);
                }

                break;
            case R.id.rl_yunkedianhua:
                // When PhoneUtil.isApp() is true, a shortcut is created through AppUtils with flag
                // 1; otherwise the installer download path starts.
                if (PhoneUtil.isApp()) {
                    MSToast.show("正在创建快捷方式");
                    AppUtils.showHiddenApp(AppUtils.activity_teldeto_phone, 1);
                } else {
                    getDownLoadDianhua();
                }
                break;
            case R.id.rl_neibutongxunlu:
                //内部通讯录
                UIAppManager.start(getActivity(), LLAddressBookHomeActivity.class);
                break;
            case R.id.rl_kehufenbu:
                // 10, 20 and 30 are this class's own codes that startActivityByIndex maps to
                // customer distribution, find customer and clock-in; any new location-gated tile
                // needs a new code in both places.
                requestPermission(10);

                break;
            case R.id.rl_zhaokehu:
                requestPermission(20);

                break;
            case R.id.rl_tuijiankehu:
                UIAppManager.start(getActivity(), TuiKehuHomeActivity.class);
                break;
            case R.id.rl_qiyegonghia:
                UIAppManager.start(getActivity(), QiyeGhaiActivity.class);
                break;
            case R.id.rl_saomingpian:
                //扫名片
                UIAppManager.start(getActivity(), PScanCardActivity.class);
                break;
            case R.id.rl_yunkemingpian:
                //云科名片
                AppUtils.jumpToApp(getActivity(), "com.zhonghang.businesscard");
                break;
            case R.id.rl_xiaoshoudongtai:
                //销售动态
                UIAppManager.start(getActivity(), SellCircleActivity.class);
                break;
            case R.id.rl_kehudongtai:
                //客户动态
                UIAppManager.start(getActivity(), KehuDongTaiHomeActivity.class);
                break;
            case R.id.rl_weixiaozhu:

                // In the "催小助" variant, only the wxzHelper package is launched, and only if it is
                // installed; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(wxzAppName) && wxzAppName.equals("催小助")) {//催收版微小助
                    if (PhoneUtil.isInstallApp(getActivity(), AppGlobalVariable.wxzHelper)) {
                        AppUtils.jumpToApp(getActivity(), AppGlobalVariable.wxzHelper);
                    }
                } else {//普通版微小助
                    // The version names are checked in the same order as the label lookup in
                    // initData (emm, then wzs, then helper), so the app whose name labels the tile
                    // is the one opened. When none returns a version name, no app opens.
                    String emmApp = PhoneUtil.getAppVersionName(AppGlobalVariable.wxzEmm);
                    String wxzApp = PhoneUtil.getAppVersionName(AppGlobalVariable.wxzHelper);
                    String wzsApp = PhoneUtil.getAppVersionName(AppGlobalVariable.wxzWzs);
                    if (!TextUtils.isEmpty(emmApp)) {
                        AppUtils.jumpToApp(getActivity(), AppGlobalVariable.wxzEmm);
                    } else if (!TextUtils.isEmpty(wzsApp)) {
                        AppUtils.jumpToApp(getActivity(), AppGlobalVariable.wxzWzs);
                    } else if (!TextUtils.isEmpty(wxzApp)) {
                        AppUtils.jumpToApp(getActivity(), AppGlobalVariable.wxzHelper);
                    } else {
                        if (!TextUtils.isEmpty(wxzApp)) {
                            AppUtils.jumpToApp(getActivity(), AppGlobalVariable.wxzHelper);
                        }
                    }
                }

                break;
            case R.id.rl_weitanzhen:
                //微探针

                AppUtils.jumpToApp(getActivity(), "com.teldeto.mtanzhen");

                break;
            case R.id.rl_xiaoshouluyin:
                //销售录音
                UIAppManager.start(getActivity(), U_VoiceActivity.class);
                break;

            case R.id.rl_tongji:
                //应用统计
                UIAppManager.start(this, TongJiH5Activity.class);

                break;
            case R.id.rl_richeng:
                //日程
                if (PhoneUtil.isApp()) {
                    // The same isApp() flag used elsewhere picks AgendaActivity or
                    // ScheduleActivtiy.
                    UIAppManager.start(getActivity(), AgendaActivity.class);
                } else {
                    UIAppManager.start(getActivity(), ScheduleActivtiy.class);
                }
                break;
            case R.id.rl_daka:
                //打卡
                requestPermission(30);
                break;

            case R.id.rl_qysyzs:
                stertShouyinZhuhshou();

                break;
            case R.id.rl_waihuzhushou:
                UIAppManager.start(this, CallHelperActivity.class);
                break;

        }
    }

    /**
     * Any code other than 10, 20 or 30, including the initial -1, opens nothing.
     */
    private void startActivityByIndex(int index) {
        if (index == 10) {
            UIAppManager.start(getActivity(), CustomerDistributedActivity.class);
        } else if (index == 20) {
            UIAppManager.start(getActivity(), FindShowCustomerActivity.class);
        } else if (index == 30) {
            UIAppManager.start(getActivity(), ClockActivity.class);
        }
    }

    private void requestPermission(int index) {
        // Stored in the field because onRequestPermissionsResult receives only a request code and
        // needs this value to resume the tile the user tapped.
        this.index = index;
        XXPermissions.with(getActivity())
                .permission(AppGlobalVariable.YUNKELOCATIONGROUP)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant of the location group opens the activity; a partial
                        // grant (all == false) does nothing.
                        if (all) {
                            startActivityByIndex(index);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial the library's permission settings screen is opened with the
                        // denied list; the re-check after it happens in
                        // onRequestPermissionsResult.
                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this request code is handled. The whole location group is checked again instead of
        // reading grantResults, and the entry stored in index is opened.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(getContext(), AppGlobalVariable.YUNKELOCATIONGROUP)) {
                startActivityByIndex(index);
            } else {
                TeldeToLog.e("请求权限");
            }

        }
    }

    /**
     * Creates the WeChat API with the app id and sends a request to open the release build of the
     * mini program. The boolean from sendReq is ignored, so a failed launch gives no feedback.
     */
    private void stertShouyinZhuhshou() {
        String userwx = "YOUR_WECHAT_APP_ID";//微信ID
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), userwx);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
    /**
     * Asks the server for the latest package for this platform. A download starts only when the
     * code is "10000", data is present and the package is com.teldeto.sipdialer; any other response
     * ends without feedback.
     */
    private void getDownLoadDianhua() {
        // Fixed request parameters; the reply arrives asynchronously in the listener below.
        Map<String, String> maps = new HashMap<>();
        maps.put("platform", "25");
        maps.put("version", "0");
        IRequest.post(getActivity(), RequestPathConfig.P_GETLAT_APP_URL, maps).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // The response is parsed into LastAppPhone, then the code, data and package name
                // are checked in turn before any download starts.
                LastAppPhone appModel = GsonUtils.object(response, LastAppPhone.class);
                if (appModel.getCode().equals("10000") && appModel.getData() != null) {
                    if (appModel.getData().getPkg().equals("com.teldeto.sipdialer")) {
                        // The DownloadManager instance is configured by chaining setters and then
                        // download() starts the transfer, saving the file as "sipdialar.apk" with
                        // the push icon for its notification.
                        DownloadManager manager = DownloadManager.getInstance(getActivity());
                        manager.setApkName("sipdialar.apk").setApkUrl(appModel.getData().getUrl())
                                .setSmallIcon(R.mipmap.pushicon).download();
                    }
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
