/*
 * Password check screen. The user's phone is shown, and the entered password is sent through
 * NshRequestUtils.nshloginWithPassword. On success the day is recorded in SPUtils and
 * UIAppManager.finishAllSafeActivity is called. Before sending, loginwithAuth looks for a record
 * of today under "openDay_safe" or "nshstatus_safe"; if neither matches, the NshPopView agreement
 * popup is shown instead. The screen finishes on back, home and recent-apps keys and on every
 * onPause, so it stays only while in the foreground.
 */
package com.teldeto.enterprisep.nsh;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.module_phone.activity.DeviceKeyMonitor;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

/**
 * 描述: 安全认证 登陆密码
 */
public class SafeAuthActivity extends BaseImmerBarActivity implements DeviceKeyMonitor.OnKeyListener {

    private DeviceKeyMonitor mKeyMonitor;
    private TextView mNongshangEtyuangong;
    private EditText mNongshangEtmima;
    private LLMediumTextView mNongshangLogin;
    private TelephonyManager manager;
    private NshPopView popView = null;
    private PhoneStateListener stateListener = null;
    private NshSuoDingPopView dingPopView;
    /**
     * Comes from the intent extra "eventType", default 0. Only the value 3 also records today
     * under "openDay" on success.
     */
    private int eventType;

    @Override
    protected int setContentView() {

        return R.layout.activity_nshsafeauth;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered so UIAppManager.finishAllSafeActivity can close this screen after a
        // successful check.
        UIAppManager.addSafeActivity(this);

        eventType = getIntent().getIntExtra("eventType",0);

        mNongshangEtyuangong = findViewById(R.id.nongshang_etyuangong);
        mNongshangEtmima = findViewById(R.id.nongshang_etmima);
        mNongshangLogin = findViewById(R.id.nongshang_login);
        if (!TextUtils.isEmpty(GreenDaoUtils.getUserPhone())) {
            mNongshangEtyuangong.setText("" + GreenDaoUtils.getUserPhone());
        }
        mNongshangLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginwithAuth();
            }
        });
        // Built once up front so repeated lockout replies reuse the same popup.
        dingPopView = new NshSuoDingPopView(SafeAuthActivity.this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Key monitoring is set up only when PhoneUtil.isApp() is false. Otherwise mKeyMonitor
        // stays null, which onDestroy checks before unregistering.
        if (!PhoneUtil.isApp()) {
            mKeyMonitor = new DeviceKeyMonitor(this, this);
        }
        setPhoneListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // stateListener is created in initData, so this registration relies on initData having run
        // first. It is registered again on every start until onDestroy removes it.
        if (stateListener != null) {
            manager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    //监听电话状态
    private void setPhoneListener() {
        manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (stateListener == null) {
            stateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);
                    TextUtils.isEmpty(incomingNumber);
                }
            };
        }
    }

    private void loginwithAuth() {
        String password = mNongshangEtmima.getText().toString();
        if (TextUtils.isEmpty(password)) {
            MSToast.showCenter("请输入密码！");
            return;
        }

        //判断协议是否弹出
        String openDay = SPUtils.getCache(this, "openDay_safe", "");
        // Dates are compared as strings from DateUtils.getMhTotime(), so a record counts only if
        // it equals today's value exactly. A value from an earlier day falls through to the
        // "nshstatus_safe" check.
        if (!TextUtils.isEmpty(openDay) && DateUtils.getMhTotime().equals(openDay)) {
            TeldeToLog.e("安全认证---协议弹出---" + openDay);
            loginWithPassword(password);
        }else {
            String xieyitanchu = SPUtils.getCache(this, "nshstatus_safe", "");
            TeldeToLog.e("安全认证---协议弹出---" + openDay + "---xieyitanchu---" + xieyitanchu);
            if (!TextUtils.isEmpty(xieyitanchu) && DateUtils.getMhTotime().equals(xieyitanchu)) {
                loginWithPassword(password);
            }else {
                // The popup is created lazily with argument "2" and reused on later taps. The
                // password is not sent on this path.
                if (popView == null) {
                    popView = new NshPopView(this,"2");
                }
                popView.showNshPop();
            }
        }

    }

    private void loginWithPassword(String password) {
        // loadDingShow opens a progress indicator, and each response path closes it with
        // dismiss().
        loadDingShow("验证中");
        NshRequestUtils.nshloginWithPassword(password, new RequestListener() {

            @Override
            public void onSuccess(String response) {
                // View and toast work is posted to the main thread, since views may only be
                // touched there.
                SafeAuthActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                        dismiss();
                        if (baseResponse != null && "10000".equals(baseResponse.getCode())) {
                            // Marks the safe auth as passed. screnType is then reset to -1 and
                            // finishAllSafeActivity is called, which covers this activity since it
                            // registered itself in initView.
                            SPUtils.putCache(YunApp.mContext, "nshssauth", "ok");
                            if (eventType == 3) {
                                SPUtils.putCache(YunApp.mContext, "openDay", DateUtils.getMhTotime());
                                TeldeToLog.e("安全认证---接口协议弹出---openDay " + DateUtils.getMhTotime());
                            }

                            //记录登陆安全密码成功时间
                            SPUtils.putCache(YunApp.mContext, "openDay_safe", DateUtils.getMhTotime());
                            NshRequestUtils.screnType = -1;
                            TeldeToLog.e("安全认证---接口协议弹出---openDay_safe " + DateUtils.getMhTotime());
                            UIAppManager.finishAllSafeActivity();
                        } else {
                            //登陆失败
                            String message = baseResponse == null ? null : baseResponse.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                // Matches the server's exact message text. Any other message is
                                // toasted, and a missing response or empty message gets the
                                // network-error toast.
                                if (message.equals("设备已被锁定")) {
                                    dingPopView.showNshPop();
                                } else {
                                    MSToast.show(message);
                                }
                            } else {
                                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                SafeAuthActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mKeyMonitor != null) mKeyMonitor.unregister();
        if (stateListener != null) {
            // Unregisters with LISTEN_NONE so the TelephonyManager no longer holds the listener
            // after this screen is gone.
            manager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void onHomeClick() {
        finish();
    }

    @Override
    public void onRecentClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing in onPause means any interruption, such as another activity coming on top,
        // closes this screen instead of waiting to be resumed.
        finish();
    }
}
