/*
 * Runs the verification-code screen of the login flow. It reads a phone number and a purpose
 * message from the launching intent, starts a 60-second countdown, and sends the entered code to
 * the server for checking. When the check passes, a purpose that PhoneUtil.getReg accepts leads to
 * role selection; any other purpose logs in by code and saves the returned user. The countdown
 * also polls the clipboard to autofill a six-character code, and the resend button asks for a new
 * code and restarts the countdown. Both code requests are signed the same way from phone, type and
 * timestamp.
 */
package com.teldeto.newitem.login.activity;

import android.content.ClipboardManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.utils.DESUtil;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.LoginAPPUser;
import com.teldeto.model.bean.TeldetoBaseStatus;
import com.teldeto.model.bean.TeldetoLoginEntity;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.login.LoginUtils;
import com.teldeto.newitem.login.VerifyEditText;
import com.teldeto.newitem.login.YzmErrorDialog;
import com.teldeto.newitem.wode.UserAgementPopup;

import java.util.HashMap;
import java.util.Map;

public class CodeInputActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvLeft;
    private VerifyEditText mVerifyEditText;
    private TextView mVerifyTime;
    private String phone;
    private TextView mTitleSizePhone;
    private CountDownTimer timer;
    /**
     * Purpose label taken from the intent. checkCode and getYzmRequest map it to a server code
     * type, and PhoneUtil.getReg uses it to choose the path after a successful check.
     */
    private String messages;
    private ClipboardManager mClipboardManager;
    private TextView mXieyi,mTvPrivacy;
    /**
     * Clipboard text already accepted as a code. While it is null the countdown keeps polling the
     * clipboard; a resend sets it back to null so polling starts again.
     */
    private String mes = null;
    private String register;
    /**
     * Last complete code from the input, kept so onCheckCodeSucc can pass it on to role selection
     * or to the code login.
     */
    private String yCode;
    private YzmErrorDialog yzmErrorDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_code_input;
    }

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
        mTvPrivacy =(TextView)findViewById(R.id.tv_privacy);
        mTvPrivacy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // setTime must run before timer.start because it creates the timer, and onClick and
        // onDestroy also use that timer. The resend button stays disabled until the countdown
        // finishes.
        setTime();
        timer.start();
        mVerifyTime.setEnabled(false);
        phone = getIntent().getStringExtra("phone");
        messages = getIntent().getStringExtra("message");
        register = getIntent().getStringExtra("register");
        mTitleSizePhone.setText(phone);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mVerifyEditText.setInputCompleteListener(new VerifyEditText.inputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText verifyEditText, String yanzhengma) {
                yCode = yanzhengma;
                // The timestamp is the current time in milliseconds as a decimal string. It is
                // sent as its own field and is also part of the signature.
                checkCode(phone, System.currentTimeMillis() + "", messages, yanzhengma);
            }
        });
    }

    /**
     * 验证码的校验
     */
    private void checkCode(final String phone, String timestamp, String message, String yanzhengma) {
        String mess;
        // Purpose labels map to server types, for example the forgot-password label gives
        // ForgotPassword. Any label not listed here falls back to Login.
        if (message.equals("用户未注册")) {
            mess = "Register";
        } else if (message.equals("忘记密码")) {
            mess = "ForgotPassword";
        } else if (message.equals("绑定企业")) {
            mess = "UpgradeCompanyUser";
        } else if (message.equals("取消绑定")) {
            mess = "CancelCompanyUser";
        } else if (message.equals("重置手机号")) {
            mess = "RevisePhone";
        } else {
            mess = "Login";
        }

        Map<String, String> stringMap = new HashMap<>();
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("phone", phone);
        requestMap.put("type", mess);//验证码类型
        requestMap.put("timestamp", timestamp);
        String miname = null;//签名
        try {
            // The signature is the DES encryption of phone, type and timestamp joined by '&'. For
            // example, 13800000000, Login and 12345 give the input "13800000000&Login&12345". If
            // encryption throws, security stays null and the request is still sent.
            miname = DESUtil.encryptCODE(phone + "&" + mess + "&" + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestMap.put("security", miname);
        requestMap.put("code", yanzhengma);
        IRequest.post(this, "/usercenter/ycode/checkCode", requestMap).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                TeldetoBaseStatus baseStatus = GsonUtils.object(response, TeldetoBaseStatus.class);
                String code = baseStatus.getCode();
                // Only the IS_OK code moves on. Any other code shows the server message and leaves
                // the entered code in place.
                if (code.equals(LoginUtils.IS_OK)) {
                    onCheckCodeSucc(true, phone);
                } else {
                    MSToast.show(baseStatus.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                MSToast.show("检查网络设置");
            }
        });
    }

    /**
     * 验证码正确之后
     */

    public void onCheckCodeSucc(boolean boo, String getPhone) {
        if (boo) {
            // When getReg accepts the purpose message, the phone is saved and the roles are
            // cleared before role selection opens with the verified code and phone.
            if (PhoneUtil.getReg(messages)) {//新用户跳角色选择
                LoginUtils.setPhone(this, getPhone);
                LoginUtils.setRoles(this, null);
                startActivity(SelectRolesActivity.getStartIntent(this, yCode, getPhone));
            } else {
                setYZMLogin(yCode,getPhone);
            }
        }
    }

    //验证码登录
    private void setYZMLogin(String yzmCode,  final String getPhone) {
        // Login body: channel, device name, platform, the code, app version, the stored company
        // code (empty string when none is saved) and the login type.
        String versionCode = PhoneUtil.getInstance(this).getAppVersionCode();
        Map<String, String> yzmmap = new HashMap<>();
        yzmmap.put("channelId", LoginUtils.CHANNELID);//渠道号
        String manufacturer = PhoneUtil.getdeviceName();
        yzmmap.put("device", manufacturer);//设备
        yzmmap.put("phone", getPhone);//手机号
        yzmmap.put("platform", "android");//平台
        yzmmap.put("yCode", yzmCode);//验证码
        yzmmap.put("version", versionCode);//版本号
        String name = (String) SPUtils.get(this, "compnyCode", "");
        yzmmap.put("companyCode", name);
        yzmmap.put("loginType", LoginUtils.GETLOGINTYPE);//登录类型
        IRequest.post(this, "/usercenter/login/appLogin", yzmmap).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                //成功回调
                TeldetoLoginEntity ent = GsonUtils.object(response, TeldetoLoginEntity.class);
                String code = ent.getCode();
                if (code.equals(LoginUtils.IS_OK)) {
                    // An OK response with no user data does nothing further.
                    if (ent.getData() != null) {
                        LoginAPPUser user = ent.getData();
                        LoginUtils.saveUser(CodeInputActivity.this, user);
                        onYzmSuccessful(user);
                    }
                } else {
                    String message = ent.getMessage();
                    // Only the exact wrong-code message opens the error dialog. Every other
                    // failure message is shown as a centred toast.
                    if (message.equals("验证码错误")) {
                        onYzmError();
                    } else {
                        MSToast.showCenter(ent.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                MSToast.show("检查网络设置");
            }
        });
    }

    public void onYzmError() {
        yzmErrorDialog = new YzmErrorDialog(this);
        yzmErrorDialog.show();
    }

    public void onYzmSuccessful(LoginAPPUser user) {
        // The one-key flag is turned off and the roles are taken from the user type before
        // loginWithActivity hands the user over.
        LoginUtils.setOneKey(CodeInputActivity.this, false);
        LoginUtils.setRoles(CodeInputActivity.this, user.getUserType());
        LoginUtils.loginWithActivity(this, user);
    }


    private void setTime() {
        // The countdown lasts 60000 ms and ticks every 1000 ms. Integer division sets the label,
        // so 59400 ms remaining shows "59s 重新获取".
        timer = new CountDownTimer(1000 * 60, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mVerifyTime.setText(millisUntilFinished / 1000 + "s 重新获取");
                // Each tick reads the clipboard until it finds text of exactly six characters and
                // puts that text into the input. Text of any other length is dropped back to null
                // so the next tick tries again.
                if (mes == null) {
                    mes = PhoneUtil.doPaste(mClipboardManager);
                    if (mes != null && mes.length() == 6) {
                        mVerifyEditText.setList(mes);
                    } else {
                        mes = null;
                    }
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the clipboard and the input are cleared and the button
                // becomes a resend button again.
                PhoneUtil.clearClipboard();
                mVerifyEditText.isClear();
                mVerifyTime.setText("重新获取验证码!");
                mVerifyTime.setEnabled(true);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.verify_time:
                // The button is disabled before the request so more taps cannot send more codes.
                // mes is reset so clipboard autofill can pick up the new code, and the timer
                // counts 60 seconds again.
                mVerifyTime.setEnabled(false);
                getYzmRequest(phone, System.currentTimeMillis() + "", messages);
                mes = null;
                timer.start();
                break;
            case R.id.tv_privacy:
            case R.id.xieyi:
                //弹出用户协议
                new UserAgementPopup(this).showUserAgmentPop();
                break;
        }
    }

    /**
     * Sends a new code for the same purpose, using the same type mapping and signature scheme as
     * checkCode.
     */
    private void getYzmRequest(String getPhone, String timestamp, String message) {
        String mess;
        if (message.equals("用户未注册")) {
            mess = "Register";
        } else if (message.equals("忘记密码")) {
            mess = "ForgotPassword";
        } else if (message.equals("绑定企业")) {
            mess = "UpgradeCompanyUser";
        } else if (message.equals("取消绑定")) {
            mess = "CancelCompanyUser";
        } else if (message.equals("重置手机号")) {
            mess = "RevisePhone";
        } else {
            mess = "Login";
        }

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("phone", getPhone);
        requestMap.put("type", mess);
        requestMap.put("timestamp", timestamp);
        String miname = null;
        try {
            miname = DESUtil.encryptCODE(getPhone + "&" + mess + "&" + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestMap.put("security", miname);
        // The phone is stored under appLoginPhone before the send request goes out, whatever the
        // result.
        SPUtils.put(CodeInputActivity.this, "appLoginPhone", getPhone);
        IRequest.post(this, "/usercenter/ycode/appSend", requestMap).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                TeldetoBaseStatus baseStatus = GsonUtils.object(response, TeldetoBaseStatus.class);
                String code = baseStatus.getCode();
                // A successful send is silent; only a non-OK code shows the server message.
                if (!code.equals(LoginUtils.IS_OK)) {
                    MSToast.showCenter(baseStatus.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                MSToast.show("检查网络设置");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so the countdown no longer updates views or reads the
        // clipboard once the activity is destroyed.
        timer.cancel();
    }
}
