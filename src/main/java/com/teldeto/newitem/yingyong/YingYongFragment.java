/*
 * Builds an app-launcher screen of feature entries and decides which entries and divider lines are
 * visible. findIDs binds every view and hides some entries for good, and initData sets the header
 * and calls showAndHiddenApp. showAndHiddenApp runs again each time the fragment is shown after
 * being hidden. Visibility depends on whether a login company code exists and, for company users,
 * on a JSON flag object read from the stored phone config. All clicks go to onClick, which starts
 * an in-app activity, opens another installed package, or, for the calling entry, launches the
 * dialer or fetches and downloads its APK.
 */
package com.teldeto.newitem.yingyong;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.azhon.appupdate.manager.DownloadManager;
import com.teldeto.R;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.AppUtils;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.LastAppPhone;
import com.teldeto.module.activity.agenda.AgendaActivity;
import com.teldeto.module.activity.clock.ClockActivity;
import com.teldeto.module.activity.customer.CustomerDistributedActivity;
import com.teldeto.module.activity.task.CallTaskActivity;
import com.teldeto.module.main.FindShowCustomerActivity;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.bigdata.TuiKehuHomeActivity;
import com.teldeto.newitem.yingyong.cusdynamic.KehuDongTaiHomeActivity;
import com.teldeto.newitem.yingyong.gonghai.QiyeGhaiActivity;
import com.teldeto.newitem.yingyong.salesvoice.U_VoiceActivity;
import com.teldeto.newitem.yingyong.sellcircle.SellCircleActivity;
import com.teldeto.newitem.yingyong.sweepcard.PScanCardActivity;
import com.teldeto.newitem.yingyong.tongji.TongJiH5Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * One listener serves every entry; onClick tells the entries apart by view id, so a new entry
 * needs both a setOnClickListener call and a matching case.
 */
public class YingYongFragment extends BaseImmerBarFragment implements View.OnClickListener {

    /**
     * Header views; initData sets the title text and swaps the right-hand image to a search icon.
     */
    private LLMediumTextView mTvTitle;
    private ImageView mIvRight;

    // 融云打电话
    private RelativeLayout mRlYunkedianhua;


    // 内部通讯录
    private RelativeLayout mRlNeibutongxunlu;

    // 客户分布
    private RelativeLayout mRlKehufenbu;

    // 找客户 挖客
    private RelativeLayout mRlZhaokehu;

    private RelativeLayout mRlTuijiankehu;// 不显示
    // 企业共享
    private RelativeLayout mRlQiyegonghia;

    // 扫名片
    private RelativeLayout mRlSaomingpian;

    /**
     * Hidden in findIDs, and showAndHiddenApp never touches it, so it stays hidden; onClick has no
     * case for its id.
     */
    private RelativeLayout mRlDianzimingpian;

    // 云客名片
    private RelativeLayout mRlYunkemingpian;

    // 销售动态 销售圈
    private RelativeLayout mRlXiaoshoudongtai;

    private TextView mTvKedongtai;

    private RelativeLayout mRlKehudongtai;

    // 小助
    private RelativeLayout mRlWeixiaozhu;

    private TextView mTvTanzhen;

    // 探针
    private RelativeLayout mRlWeitanzhen;

    /**
     * Only the company branch of showAndHiddenApp sets this, from the saler_voice flag; for other
     * users it keeps its layout visibility.
     */
    private RelativeLayout mRlXiaoshouluyin;

    /**
     * Its click passes the fragment itself to UIAppManager.start, unlike the other entries, which
     * pass the host activity.
     */
    private RelativeLayout mRlTongji;

    private TextView mTvRicheng;
    // 日程
    private RelativeLayout mRlRicheng;

    // 打卡
    private RelativeLayout mRlDaka;

    // 电话任务
    private RelativeLayout mRlDinahuarenwu;

    /**
     * Dividers that follow entry groups: mVLine goes with the phone task entry, mVLine1 with
     * distribution and find-customer, mVLine2 with the two card entries, mVLine3 with sales
     * dynamics and mVLine4 with the two external-app entries.
     */
    private View mVLine1, mVLine2, mVLine3, mVLine4, mVLine;
    private LLMediumTextView mTvRencount;
    private LLMediumTextView mTvOldrencount;
    private TextView mTvGonghaizeng;
    private TextView mTvQitizeng;


    @Override
    public int setContentView() {
        return R.layout.fragment_new_yingyong;
    }

    @Override
    protected void findIDs(View contentView) {
        // Every field used elsewhere is bound here, so this must run before initData and
        // setListener, which dereference these views.
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mIvRight = contentView.findViewById(R.id.iv_right);

        mTvRencount = contentView.findViewById(R.id.tv_rencount);
        mTvOldrencount = contentView.findViewById(R.id.tv_oldrencount);
        mRlDinahuarenwu = contentView.findViewById(R.id.rl_dinahuarenwu);
        mRlNeibutongxunlu = contentView.findViewById(R.id.rl_neibutongxunlu);
        mRlKehufenbu = contentView.findViewById(R.id.rl_kehufenbu);
        mTvQitizeng = contentView.findViewById(R.id.tv_qitizeng);
        mRlZhaokehu = contentView.findViewById(R.id.rl_zhaokehu);

        mRlTuijiankehu = contentView.findViewById(R.id.rl_tuijiankehu);
        mTvGonghaizeng = contentView.findViewById(R.id.tv_gonghaizeng);
        mRlQiyegonghia = contentView.findViewById(R.id.rl_qiyegonghia);
        mRlSaomingpian = contentView.findViewById(R.id.rl_saomingpian);
        mRlDianzimingpian = contentView.findViewById(R.id.rl_dianzimingpian);

        mRlYunkemingpian = contentView.findViewById(R.id.rl_yunkemingpian);
        mRlXiaoshoudongtai = contentView.findViewById(R.id.rl_xiaoshoudongtai);
        mTvKedongtai = contentView.findViewById(R.id.tv_kedongtai);
        mRlKehudongtai = contentView.findViewById(R.id.rl_kehudongtai);
        mRlWeixiaozhu = contentView.findViewById(R.id.rl_weixiaozhu);

        mTvTanzhen = contentView.findViewById(R.id.tv_tanzhen);
        mRlWeitanzhen = contentView.findViewById(R.id.rl_weitanzhen);
        mRlXiaoshouluyin = contentView.findViewById(R.id.rl_xiaoshouluyin);

        mRlTongji = contentView.findViewById(R.id.rl_tongji);
        mTvRicheng = contentView.findViewById(R.id.tv_richeng);
        mRlRicheng = contentView.findViewById(R.id.rl_richeng);
        mRlDaka = contentView.findViewById(R.id.rl_daka);
        mRlYunkedianhua = contentView.findViewById(R.id.rl_yunkedianhua);


        mVLine = contentView.findViewById(R.id.v_line);
        mVLine1 = contentView.findViewById(R.id.v_line1);
        mVLine2 = contentView.findViewById(R.id.v_line2);
        mVLine3 = contentView.findViewById(R.id.v_line3);
        mVLine4 = contentView.findViewById(R.id.v_line4);

        // These four are never made visible again by showAndHiddenApp, so they stay hidden
        // whatever the company or config state.
        mRlNeibutongxunlu.setVisibility(View.GONE);
        mRlTuijiankehu.setVisibility(View.GONE);
        mRlDianzimingpian.setVisibility(View.GONE);
        mRlKehudongtai.setVisibility(View.GONE);

        // Set visible here, but showAndHiddenApp hides it again for users with no company code.
        mRlQiyegonghia.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        mTvTitle.setText("应用");

        mIvRight.setImageResource(R.mipmap.new_search_icon);

        // First visibility pass; onHiddenChanged repeats it later.
        showAndHiddenApp();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-running on show picks up any change to the login company code or the stored install
        // config since the fragment was last visible.
        if (!hidden) {
            showAndHiddenApp();
        }
    }

    /**
     * A user belongs to a company when the login company code is neither null nor empty; the
     * method is static, so it reads only that stored value and no fragment state.
     */
    public static boolean belongCompany() {
        return !TextUtils.isEmpty(AppFunctionUtils.getLoginCompanyCode());
    }

    private void showAndHiddenApp() {
        // Personal users get a fixed set of entries hidden; entries not named here, such as
        // customer distribution, the card entries, probe, helper and recording, keep the
        // visibility they already had.
        if (!belongCompany()) {
            // 电话任务
            mRlDinahuarenwu.setVisibility(View.GONE);
            // Each divider follows its entry's final visibility, so a row with no visible entries
            // shows no stray line.
            if (mRlDinahuarenwu.getVisibility() == View.GONE) {
                mVLine.setVisibility(View.GONE);
            } else {
                mVLine.setVisibility(View.VISIBLE);
            }

            // 找客户
            mRlZhaokehu.setVisibility(View.GONE);
            // 企业共享
            mRlQiyegonghia.setVisibility(View.GONE);

            // 销售圈
            mRlXiaoshoudongtai.setVisibility(View.GONE);
            if (mRlXiaoshoudongtai.getVisibility() == View.GONE) {
                mVLine3.setVisibility(View.GONE);

            } else {
                mVLine3.setVisibility(View.VISIBLE);
            }
            // 打卡 日程 企业统计
            mRlDaka.setVisibility(View.GONE);
            mRlTongji.setVisibility(View.GONE);
            mRlRicheng.setVisibility(View.GONE);

        } else {
            // 属于企业的情况
            // 企业共享
            mRlQiyegonghia.setVisibility(View.VISIBLE);
            // 日程
            mRlRicheng.setVisibility(View.VISIBLE);
            // Any exception from reading the config or parsing it is only logged. Entries set
            // before the failing step keep their new state, and the rest keep their old one.
            try {
                String setup_install_apps = DatabaseUtils.queryPhoneConfig().getSetup_install_apps();
                // An empty value or a JSON array is skipped, so only the two entries forced
                // visible above change in that case.
                if (!TextUtils.isEmpty(setup_install_apps) && setup_install_apps.startsWith("[")) {
                    // 数组格式不解析
                } else if (!TextUtils.isEmpty(setup_install_apps)) {
                    // Each flag is an int: 0 hides its entry and any other value shows it. For
                    // example, phone_plan 0 hides the phone task entry and mVLine, and phone_plan
                    // 1 shows both.
                    AppFunctionUtils.Install_AppModel install_appModel = GsonUtils.object(setup_install_apps,
                            AppFunctionUtils.Install_AppModel.class);

                    // 电话任务
                    mRlDinahuarenwu.setVisibility(install_appModel.getPhone_plan() == 0 ? View.GONE : View.VISIBLE);
                    if (mRlDinahuarenwu.getVisibility() == View.GONE) {
                        mVLine.setVisibility(View.GONE);
                    } else {
                        mVLine.setVisibility(View.VISIBLE);
                    }

                    // 客户分布 找客户
                    mRlKehufenbu.setVisibility(install_appModel.getCustomer_layout() == 0 ? View.GONE : View.VISIBLE);
                    mRlZhaokehu.setVisibility(install_appModel.getFind_customer() == 0 ? View.GONE : View.VISIBLE);
                    // A group divider hides only when both entries are hidden; customer_layout 0
                    // with find_customer 1 still leaves mVLine1 visible.
                    if (mRlKehufenbu.getVisibility() == View.GONE && mRlZhaokehu.getVisibility() == View.GONE) {
                        mVLine1.setVisibility(View.GONE);
                    } else {
                        mVLine1.setVisibility(View.VISIBLE);
                    }

                    // 扫名片 云客名片
                    mRlSaomingpian.setVisibility(install_appModel.getSweep_card() == 0 ? View.GONE : View.VISIBLE);
                    mRlYunkemingpian.setVisibility(install_appModel.get_$ComZhonghangBusinesscard25() == 0 ? View.GONE : View.VISIBLE);
                    if (mRlSaomingpian.getVisibility() == View.GONE && mRlYunkemingpian.getVisibility() == View.GONE) {
                        mVLine2.setVisibility(View.GONE);
                    } else {
                        mVLine2.setVisibility(View.VISIBLE);
                    }

                    // 销售动态
                    mRlXiaoshoudongtai.setVisibility(install_appModel.getSalers_dynamics() == 0 ? View.GONE : View.VISIBLE);
                    if (mRlXiaoshoudongtai.getVisibility() == View.GONE) {
                        mVLine3.setVisibility(View.GONE);

                    } else {
                        mVLine3.setVisibility(View.VISIBLE);
                    }


                    // 探针 助手
                    mRlWeitanzhen.setVisibility(install_appModel.get_$ComTeldetoMtanzhen19() == 0 ? View.GONE : View.VISIBLE);
                    mRlWeixiaozhu.setVisibility(install_appModel.get_$ComTeldetoHelper() == 0 ? View.GONE : View.VISIBLE);
                    if (mRlWeitanzhen.getVisibility() == View.GONE && mRlWeixiaozhu.getVisibility() == View.GONE) {
                        mVLine4.setVisibility(View.GONE);
                    } else {
                        mVLine4.setVisibility(View.VISIBLE);
                    }

                    // 打卡,企业统计,录音
                    mRlDaka.setVisibility(install_appModel.getIn_clock() == 0 ? View.GONE : View.VISIBLE);
                    mRlTongji.setVisibility(install_appModel.getCount() == 0 ? View.GONE : View.VISIBLE);
                    mRlXiaoshouluyin.setVisibility(install_appModel.getSaler_voice() == 0 ? View.GONE : View.VISIBLE);

                }
            } catch (Exception e) {
                TeldeToLog.e("setup_install_apps: " + e);
            }

        }
        // Runs after both branches, so the cloud-call entry ignores company membership: it is
        // shown unless PhoneUtil.hiddenRongCall returns true.
        if (!PhoneUtil.hiddenRongCall()) {
            mRlYunkedianhua.setVisibility(View.VISIBLE);
        } else {
            mRlYunkedianhua.setVisibility(View.GONE);

        }
    }

    @Override
    protected void setListener() {
        // Listeners are set on every entry, including the ones hidden in findIDs; a hidden view
        // gets no taps, so those listeners have no effect while hidden.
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
    }

    @Override
    public void onClick(View v) {
        // Cases are matched on layout ids, so an id with no case, such as an entry added later,
        // falls to the default and does nothing.
        switch (v.getId()) {

            case R.id.rl_kehudongtai:
                UIAppManager.start(getActivity(), KehuDongTaiHomeActivity.class);
                break;
            case R.id.rl_dinahuarenwu:
                UIAppManager.start(getActivity(), CallTaskActivity.class);
                break;
            case R.id.rl_kehufenbu:
                UIAppManager.start(getActivity(), CustomerDistributedActivity.class);
                break;
            case R.id.rl_zhaokehu:
                UIAppManager.start(getActivity(), FindShowCustomerActivity.class); // 找客户和挖客

                break;
            case R.id.rl_tuijiankehu:
                UIAppManager.start(getActivity(), TuiKehuHomeActivity.class);

                break;
            case R.id.rl_qiyegonghia:
                UIAppManager.start(getActivity(), QiyeGhaiActivity.class);// 企业共享
                break;
            case R.id.rl_saomingpian:
                UIAppManager.start(getActivity(), PScanCardActivity.class);
                break;
            case R.id.rl_xiaoshoudongtai:
                UIAppManager.start(getActivity(), SellCircleActivity.class);   //销售动态
                break;
            case R.id.rl_xiaoshouluyin:
                UIAppManager.start(getActivity(), U_VoiceActivity.class);  //销售录音
                break;

            case R.id.rl_weixiaozhu:
                // This entry and the probe entry open other apps by package name through
                // AppUtils.jumpToApp instead of starting an activity in this app.
                AppUtils.jumpToApp(getActivity(), "com.teldeto.helper");

                break;
            case R.id.rl_weitanzhen:
                AppUtils.jumpToApp(getActivity(), "com.teldeto.mtanzhen");
                break;

            case R.id.rl_yunkedianhua:

                // If the dialer package is installed, its launch intent is started with
                // FLAG_ACTIVITY_NEW_TASK so it runs in its own task; otherwise the latest build is
                // requested from the server.
                if (PhoneUtil.isInstallApp(getActivity(), "com.teldeto.sipdialer")) {
                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.teldeto.sipdialer");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                } else {
                    getDownLoadDianhua();
                }

                break;
            case R.id.rl_yunkemingpian:
                AppUtils.jumpToApp(getActivity(), "com.zhonghang.businesscard");
                break;
            case R.id.rl_tongji:
                // Starts from the fragment rather than getActivity(), the only case here that does
                // so.
                UIAppManager.start(YingYongFragment.this, TongJiH5Activity.class);
                break;
            case R.id.rl_daka:
                UIAppManager.start(getActivity(), ClockActivity.class);

                break;
            case R.id.rl_richeng:
                UIAppManager.start(getActivity(), AgendaActivity.class);

                break;
            default:
                break;
        }
    }


    /**
     * 下载电话
     */
    private void getDownLoadDianhua() {
        // Sends fixed platform and version values with no user input, so every call asks the
        // server the same question.
        Map<String, String> params = new HashMap<>();
        params.put("platform", "25");
        params.put("version", "0");
        IRequest.post(getActivity(), "/teldetoCellPhone/initial/getLastAppByPlatform", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                LastAppPhone lastAppPhone = GsonUtils.object(data, LastAppPhone.class);
                // Downloads only when the returned package name matches the dialer package, so a
                // response describing any other app starts nothing.
                if (lastAppPhone.getData().getPkg().equals("com.teldeto.sipdialer")) {
                    // Configures the shared DownloadManager instance with a fixed APK file name,
                    // the URL from the response and the notification small icon, then download()
                    // starts the transfer.
                    DownloadManager download = DownloadManager.getInstance(getActivity()).setApkName
                            ("sipdialar.apk").setApkUrl
                            (lastAppPhone.getData().getUrl()).setSmallIcon(R.mipmap.pushicon);
                    download.download();
                }

            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
