/*
 * Handles SMS code entry for one phone number, then either starts registration or logs in with the
 * code. initData builds and starts a 60-second countdown that keeps the resend button disabled,
 * reads phone, message and register from the intent, and queries listUserByPhone. When
 * VerifyEditText reports a complete code, checkCode posts it with a type derived from the message.
 * On success, onCheckCodeSucc routes either to SelectRolesActivity or to appLogin through
 * setYZMLogin. Resend reposts appSend and restarts the timer, and onDestroy cancels the timer.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LoginAPPUser;
import com.teldeto.enterprisep.model.bean.TeldetoBaseStatus;
import com.teldeto.enterprisep.model.bean.TeldetoLoginEntity;
import com.teldeto.enterprisep.model.response.ListPhoneRes;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.LoginUtils;
import com.teldeto.enterprisep.newitem.login.VerifyEditText;
import com.teldeto.enterprisep.newitem.login.YzmErrorDialog;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.HashMap;
import java.util.Map;

public class CodeInputActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private TextView mTitleSizePhone;
    private VerifyEditText mVerifyEditText;
    private TextView mVerifyTime;
    private TextView mXieyi;
    private TextView mTvPrivacy;
    /**
     * Created by setTime in initData. onClick and onDestroy both assume initData has already run.
     */
    private CountDownTimer timer;
    private String phone;
    /**
     * Operation text from the "message" extra. It must be non-null, because checkCode and
     * getYzmRequest call equals on it. It also picks the route in onCheckCodeSucc through
     * PhoneUtil.getReg.
     */
    private String messages;
    /**
     * Holds the last fully entered code, so onCheckCodeSucc can reuse it for role selection or
     * appLogin after verification.
     */
    private String yCode;
    private YzmErrorDialog yzmErrorDialog;
    private String register;
    /**
     * Becomes true only when listUserByPhone returns code "10000" with more than one entry.
     */
    private boolean isChooseIdentity = false;

    @Override
    protected void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTitleSizePhone = (TextView) findViewById(R.id.title_size_phone);
        mVerifyEditText = (VerifyEditText) findViewById(R.id.verify_edit_text);
        mVerifyTime = (TextView) findViewById(R.id.verify_time);
        mVerifyTime.setOnClickListener(this);
        mXieyi = (TextView) findViewById(R.id.xieyi);
        mXieyi.setOnClickListener(this);
        mTvPrivacy = (TextView) findViewById(R.id.tv_privacy);
        mTvPrivacy.setOnClickListener(this);
        if (PhoneUtil.isYunhu()) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_login_logo);
            imageView.setImageResource(R.mipmap.yunhuzhushouicon);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_code_input;
    }

    @Override
    protected void initData() {
        super.initData();
        // setTime must come before timer.start because it creates the timer. Resend stays disabled
        // until onFinish re-enables it.
        setTime();
        timer.start();
        mVerifyTime.setEnabled(false);
        phone = getIntent().getStringExtra("phone");
        messages = getIntent().getStringExtra("message");
        register = getIntent().getStringExtra("register");
        checkCompanyWithPhone(phone);
        mTitleSizePhone.setText(phone);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mVerifyEditText.setInputCompleteListener(new VerifyEditText.inputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText verifyEditText, String s) {
                yCode = s;
                // The current time in milliseconds, as a string, is used both as the timestamp
                // field and inside the signed security string, so the two always agree.
                checkCode(phone, System.currentTimeMillis() + "", messages, s);
            }
        });
    }

    /**
     * The operation text maps to a server type. For example, "忘记密码" gives ForgotPassword and
     * "重置手机号" gives RevisePhone. Any text not in the chain, including the login message, gives
     * Login. This mapping is duplicated in getYzmRequest, so the two must be changed together.
     */
    private void checkCode(final String phone, final String timestamp, String operate, final String ycode) {
        String type = "Login";
        if (operate.equals("用户未注册")) {
            type = "Register";
        } else if (operate.equals("忘记密码")) {
            type = "ForgotPassword";
        } else if (operate.equals("绑定企业")) {
            type = "UpgradeCompanyUser";
        } else if (operate.equals("取消绑定")) {
            type = "CancelCompanyUser";
        } else if (operate.equals("重置手机号")) {
            type = "RevisePhone";
        } else
            type = "Login";

        Map<String, String> maparams = new HashMap<>();
        final Map<String, String> infoParams = new HashMap<>();
        infoParams.put("phone", phone);
        infoParams.put("type", type);
        infoParams.put("timestamp", timestamp);
        // The security value is the DES encryption of phone, type and timestamp joined with "&".
        // If encryption throws, the value stays null and the request is still sent with it.
        String security = null;
        try {
            security = DESUtil.encryptCODE(phone + "&" + type + "&" + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        infoParams.put("security", security);
        infoParams.put("code", ycode);

        IRequest.post(CodeInputActivity.this, "/usercenter/ycode/checkCode", infoParams).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                TeldetoBaseStatus teldetoBaseStatus = GsonUtils.object(json, TeldetoBaseStatus.class);
                // Only an OK status moves on. Any other status shows the server message, and the
                // user can type the code again.
                if (teldetoBaseStatus.getCode().equals(LoginUtils.IS_OK)) {
                    onCheckCodeSucc(true, phone);
                } else {
                    MSToast.show(teldetoBaseStatus.getMessage());
                }
            }

            @Override
            public void onError(String json) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * The only caller in this class passes true after a successful check.
     */
    public void onCheckCodeSucc(boolean succ, final String phone) {
        if (succ) {
            // When getReg accepts the message, the registration path stores the phone, clears the
            // roles and opens role selection with the verified code. Otherwise the same code is
            // used to log in through appLogin.
            if (PhoneUtil.getReg(messages)) {
                LoginUtils.setPhone(CodeInputActivity.this, phone);
                LoginUtils.setRoles(CodeInputActivity.this, null);
                startActivity(SelectRolesActivity.getStartIntent(CodeInputActivity.this, yCode, phone));
            } else {
                setYZMLogin(yCode, phone);
            }
        }
    }

    private void setYZMLogin(String yzm, String phone) {
        String channelId = LoginUtils.CHANNELID;
        String device = PhoneUtil.getDeviceName();
        String platform = "android";
        String yCode = yzm;
        String version = PhoneUtil.getTeldetoAppVersionCode();
        final Map<String, String> infoParams = new HashMap<>();
        infoParams.put("channelId", channelId);
        infoParams.put("device", device);
        infoParams.put("phone", phone);
        infoParams.put("platform", platform);
        infoParams.put("yCode", yCode);
        infoParams.put("version", version);
        // The request carries the channel, device name, platform, app version and login type
        // alongside the phone and code.
        infoParams.put("loginType", LoginUtils.GETLOGINTYPE);
        IRequest.post(CodeInputActivity.this, "/usercenter/login/appLogin", infoParams).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                TeldetoLoginEntity entity = GsonUtils.object(json, TeldetoLoginEntity.class);
                // An OK code with data saves the user before onYzmSuccessful navigates. An OK code
                // with null data does nothing.
                if (entity.getCode().equals(LoginUtils.IS_OK)) {
                    if (entity.getData() != null) {
                        LoginAPPUser user = entity.getData();
                        LoginUtils.saveUser(CodeInputActivity.this, user);
                        onYzmSuccessful(user);
                    }
                } else {
                    // Only the exact message "验证码错误" opens YzmErrorDialog. Every other failure
                    // message is shown as a centered toast.
                    if (entity.getMessage().equals("验证码错误")) {
                        onYzmError();
                    } else {
                        MSToast.showCenter(entity.getMessage());
                    }
                }

            }

            @Override
            public void onError(String json) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * A new dialog is created on each call, and the field keeps only the latest one.
     */
    public void onYzmError() {
        yzmErrorDialog = new YzmErrorDialog(CodeInputActivity.this);
        yzmErrorDialog.show();
    }

    private void checkCompanyWithPhone(String phone) {
        final Map<String, String> infoParams = new HashMap<>();
        infoParams.put("phone", phone);
        IRequest.post(CodeInputActivity.this, "/usercenter/login/listUserByPhone", infoParams).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                ListPhoneRes mListPhoneRes = GsonUtils.object(json, ListPhoneRes.class);
                if (mListPhoneRes.getCode().equals("10000")) {
                    // A successful response with two or more entries sets isChooseIdentity. With
                    // zero or one entry, the flag stays false.
                    if (mListPhoneRes.getData() != null && mListPhoneRes.getData().size() > 1) {
                        isChooseIdentity = true;
                    }
                }
            }

            @Override
            public void onError(String json) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Clears the one-key flag and stores the user's type as roles before LoginUtils takes over
     * navigation.
     */
    public void onYzmSuccessful(LoginAPPUser user) {
        LoginUtils.setOneKey(this, false);
        LoginUtils.setRoles(this, user.getUserType());
        LoginUtils.loginWithSelectDeptActivity(this, user, null, null, true);

    }

    private String mes = null;

    private void setTime() {
        // Runs 60000 ms with 1000 ms ticks. The label shows whole seconds left by integer
        // division, so 59400 ms displays 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mVerifyTime.setText(millisUntilFinished / 1000 + "s " + "重新获取");
                if (mes == null) {
                    if (mes != null && mes.length() == 6) {
                        mVerifyEditText.setList(mes);
                    }
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the entered code is cleared, the retry label is shown
                // and resend becomes tappable again.
                mVerifyEditText.isClear();
                mVerifyTime.setText("重新获取验证码!");
                mVerifyTime.setEnabled(true);
            }
        };
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.verify_time:
                // The button is disabled before the request and the countdown restarts. Because
                // resend is only enabled after onFinish, start is never called on a running timer
                // from here.
                mVerifyTime.setEnabled(false);
                getYzmRequest(phone, System.currentTimeMillis() + "", messages);
                timer.start();
                break;
            case R.id.tv_privacy:
                Bundle privacy = new Bundle();
                privacy.putString("type", "yinsi");
                UIAppManager.start(this, XieyiZhanShiActivity.class, privacy);
                break;
            case R.id.xieyi:
                Bundle xieyi = new Bundle();
                xieyi.putString("type", "yonghuxieyi");
                UIAppManager.start(this, XieyiZhanShiActivity.class, xieyi);
                break;
        }
    }


    /**
     * Uses the same operation-to-type mapping and security string as checkCode. It also stores the
     * phone under "appLoginPhone" in SPUtils before sending. Only a non-OK status is shown to the
     * user, and success is silent.
     */
    private void getYzmRequest(String phone, String timestamp, String operate) {
        String type = "Login";
        if (operate.equals("用户未注册")) {
            type = "Register";
        } else if (operate.equals("忘记密码")) {
            type = "ForgotPassword";
        } else if (operate.equals("绑定企业")) {
            type = "UpgradeCompanyUser";
        } else if (operate.equals("取消绑定")) {
            type = "CancelCompanyUser";
        } else if (operate.equals("重置手机号")) {
            type = "RevisePhone";
        } else
            type = "Login";

        final Map<String, String> infoParams = new HashMap<>();
        infoParams.put("phone", phone);
        infoParams.put("type", type);
        infoParams.put("timestamp", timestamp);
        String security = null;
        try {
            security = DESUtil.encryptCODE(phone + "&" + type + "&" + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        infoParams.put("security", security);
        SPUtils.put(CodeInputActivity.this, "appLoginPhone", phone);
        IRequest.post(CodeInputActivity.this, "/usercenter/ycode/appSend", infoParams).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                TeldetoBaseStatus teldetoBaseStatus = GsonUtils.object(json, TeldetoBaseStatus.class);
                if (!teldetoBaseStatus.getCode().equals(LoginUtils.IS_OK)) {
                    MSToast.showCenter(teldetoBaseStatus.getMessage());
                }
            }

            @Override
            public void onError(String json) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating views of the destroyed activity. This
        // relies on initData having created the timer.
        timer.cancel();
    }
}
