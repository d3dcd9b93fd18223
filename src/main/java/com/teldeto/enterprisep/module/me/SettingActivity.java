/*
 * Builds the settings screen, whose rows open other screens, check for an update, show a privacy
 * popup or log out. initView finds and wires the views, and shows or hides the rl_qiehaun and
 * rl_qiyebind rows based on belongCompany. initData then sets the title, the version label and
 * whether the rl_waihu row shows. Each onResume, while PhoneUtil.showRongCall() is true,
 * getWaihuSheZhi refreshes mTvStatewaihu, either from a cached flag or from an asynchronous
 * request. onClick dispatches every click by view id.
 */
package com.teldeto.enterprisep.module.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.DataCleanManager;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.model.response.TwoGetBindStateRes;
import com.teldeto.enterprisep.module.activity.login.ResetPasswordActivity;
import com.teldeto.enterprisep.module_phone.activity.PPLoginActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.activity.BindCompanyActivity;
import com.teldeto.enterprisep.newitem.login.activity.ChangeCompanyActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.wode.UserAgementPopup;
import com.teldeto.enterprisep.newitem.wode.persion.ChangePhonActivity;
import com.teldeto.enterprisep.newitem.wode.setting.QuestionFackActivity;
import com.teldeto.enterprisep.newitem.wode.twowayout.TwoWayCallActivity;

/**
 * 设置页面
 */
public class SettingActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvLeft;
    private RelativeLayout mRlQiehaun;
    private TextView mTvStatewaihu;
    private RelativeLayout mRlWaihu;
    private RelativeLayout mRlXiugaishoji;
    private RelativeLayout mRlXiugaimima;
    private RelativeLayout mRlUpdatelog;
    private TextView mTvVersion;
    private RelativeLayout mRlUpdate;
    private TextView mTvOut;
    private TextView mTvAbout;
    private RelativeLayout mRlAbout;
    private LLMediumTextView mTvTitle;
    private LinearLayout mLlNew;
    private RelativeLayout mRlQiyebind;
    private RelativeLayout mRlYinsi;
    /**
     * Holds the string from PhoneUtil.getTeldetoAppVersionCode(), set in initData; if it is null,
     * string concatenation shows the text "null" after the label.
     */
    private String version;

    @Override
    protected int setContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mIvLeft.setOnClickListener(this);

        mRlQiehaun = (RelativeLayout) findViewById(R.id.rl_qiehaun);
        mRlQiehaun.setOnClickListener(this);

        mTvStatewaihu = (TextView) findViewById(R.id.tv_statewaihu);

        mRlWaihu = (RelativeLayout) findViewById(R.id.rl_waihu);
        mRlWaihu.setOnClickListener(this);

        mRlXiugaishoji = (RelativeLayout) findViewById(R.id.rl_xiugaishoji);
        mRlXiugaishoji.setOnClickListener(this);

        mRlXiugaimima = (RelativeLayout) findViewById(R.id.rl_xiugaimima);
        mRlXiugaimima.setOnClickListener(this);


        mRlUpdatelog = (RelativeLayout) findViewById(R.id.rl_updatelog);
        mRlUpdatelog.setOnClickListener(this);

        mTvVersion = (TextView) findViewById(R.id.tv_version);

        mRlUpdate = (RelativeLayout) findViewById(R.id.rl_update);
        mRlUpdate.setOnClickListener(this);

        mTvOut = (TextView) findViewById(R.id.tv_out);
        mTvOut.setOnClickListener(this);

        mTvAbout = (TextView) findViewById(R.id.tv_about);

        mRlAbout = (RelativeLayout) findViewById(R.id.rl_about);


        // The ll_new block is always hidden and the logout text always shown, whatever the login
        // state.
        mLlNew = (LinearLayout) findViewById(R.id.ll_new);
        mLlNew.setVisibility(View.GONE);
        mTvOut.setVisibility(View.VISIBLE);

        //////企业的身份切换
        mRlQiyebind = (RelativeLayout) findViewById(R.id.rl_qiyebind);
        mRlQiyebind.setOnClickListener(this);
        mRlYinsi = (RelativeLayout) findViewById(R.id.rl_yinsi);
        mRlYinsi.setOnClickListener(this);

        // A user with a non-empty login company code sees neither the switch row nor the binding
        // row, while everyone else sees both; the rl_yinsi row is shown in either case.
        if (belongCompany()) {
            mRlQiehaun.setVisibility(View.GONE);
            mRlQiyebind.setVisibility(View.GONE);
        } else {
            mRlQiehaun.setVisibility(View.VISIBLE);
            mRlQiyebind.setVisibility(View.VISIBLE);
        }
        mRlYinsi.setVisibility(View.VISIBLE);
    }

    //是不是企业版用户
    public static boolean belongCompany() {
        String loginCompanyCode = AppFunctionUtils.getLoginCompanyCode();

        if (!TextUtils.isEmpty(loginCompanyCode)) {
            return true;
        }

        return false;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.title_setting));
        version = PhoneUtil.getTeldetoAppVersionCode();
        mTvVersion.setText("当前版本" + version);
        // The about text is built from the current HTTP base URL plus "/teldetoCellPhone", although
        // the row itself is hidden just below.
        String message = GreenDaoUtils.getHttpUrl() + "/teldetoCellPhone";
        mTvAbout.setText(message);
        mRlAbout.setVisibility(View.GONE);
        // showRongCall() is checked here for the row and again in onResume for its status. Both
        // checks must agree, or a hidden row would still trigger a status request.
        if (PhoneUtil.showRongCall()) {
            mRlWaihu.setVisibility(View.VISIBLE);
        } else {
            mRlWaihu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // This runs every time the screen comes back to the front, for example after returning
        // from a screen opened by a row, so the status label is re-read each time rather than
        // once.
        super.onResume();
        if (PhoneUtil.showRongCall()) {
            getWaihuSheZhi();
        }
    }

    /**
     * Reads the cached "twoopen" value with "" as default, so a missing entry takes the request
     * branch. When the value is "guanbi" the label is set locally and no request is made.
     * Otherwise AppFunctionUtils.getComWaiHu answers through the callback, which writes the label.
     */
    private void getWaihuSheZhi() {
        String open = SPUtils.getCache(this, "twoopen", "");
        if (open.equals("guanbi")) {
            mTvStatewaihu.setText("未开启");
        } else {
            AppFunctionUtils.getComWaiHu(new AppFunctionUtils.CallBindListener() {
                @Override
                public void callBackBindSuccess(String ms) {
                    // Parses the raw reply into TwoGetBindStateRes. On every path through this
                    // method the label ends with res.getMessage(), whether the code is "10000" or
                    // not and whatever the state, because the assignment after the inner checks
                    // runs regardless of them.
                    TwoGetBindStateRes res = GsonUtils.object(ms, TwoGetBindStateRes.class);
                    if (res.getCode().equals("10000")) {
                        if (res.getData() != null) {
                            if (res.getData().getState().equals("1")) {//开启
                                mTvStatewaihu.setText(res.getMessage());
                            } else {
                                mTvStatewaihu.setText(res.getMessage());

                            }
                        }
                        mTvStatewaihu.setText(res.getMessage());

                    } else {
                        mTvStatewaihu.setText(res.getMessage());

                    }
                }

                @Override
                public void callBackBindError() {
                    // A failed request shows the same fixed text as the cached "guanbi" branch.
                    mTvStatewaihu.setText("未开启");

                }
            });


        }
    }


    @Override
    public void onClick(View view) {
        // Only the password row fills this bundle; every other case starts its screen without
        // extras.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.rl_qiyebind://企业身份
                UIAppManager.start(this, BindCompanyActivity.class);
                break;
            case R.id.iv_left:
                SettingActivity.this.finish();
                break;
            case R.id.rl_qiehaun://模块切换
                UIAppManager.start(this, ChangeCompanyActivity.class);
                break;
            case R.id.rl_waihu:
                UIAppManager.start(this, TwoWayCallActivity.class);
                break;
            case R.id.rl_update://检测更新
                // Each tap on the update row runs DataCleanManager.deleAllData() first, then
                // AppFunctionUtils.updateApp(this, true).
                DataCleanManager.deleAllData();
                AppFunctionUtils.updateApp(this, true);
                break;
            case R.id.rl_updatelog://问题反馈
                UIAppManager.start(this, QuestionFackActivity.class);
                break;
            case R.id.rl_xiugaishoji://修改手机号
                UIAppManager.start(this, ChangePhonActivity.class, 10302);
                break;
            case R.id.rl_yinsi://隐私策略
                // Each tap builds a new popup, and setShowFou(true) is applied before it is shown.
                UserAgementPopup pop = new UserAgementPopup(this);
                pop.setShowFou(true);
                pop.showUserAgmentPop();
                break;
            case R.id.rl_xiugaimima://修改密码
                bundle = new Bundle();
                // The "type" value 1 is the only extra handed to ResetPasswordActivity here.
                bundle.putInt("type", 1);
                UIAppManager.start(this, com.teldeto.enterprisep.module.activity.login.ResetPasswordActivity.class, bundle);
                break;
            case R.id.tv_out://退出登录
                // Any exception from clearing the HttpDomainDao or from YunApp.exitLoginP() is
                // swallowed, so the jump to the login screen still happens. If deleteAll throws,
                // exitLoginP is skipped.
                try {
                    YunApp.daoSession.getHttpDomainDao().deleteAll();
                    YunApp.exitLoginP();
                } catch (Exception e) {

                }
                // finishAll ends the screens that started another through UIAppManager.start; this
                // screen ends itself after starting PPLoginActivity, so the login screen is left alone.
                com.teldeto.enterprisep.newitem.tools.UIAppManager.finishAll();
                UIAppManager.start(this, PPLoginActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
