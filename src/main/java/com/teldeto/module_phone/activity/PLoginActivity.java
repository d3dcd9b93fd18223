/*
 * Drives the phone login screen through two routes that end the same way. A WebView loads the
 * configured login URL and, after each page finishes, calls the page's loginCheck with device
 * parameters; the page answers through the $App bridge. The native route checks the phone number,
 * then offers password login or a slide check, SMS code and registration, each posted with
 * IRequest. Every accepted response goes through setDataFromNet, which persists the LoginModel and
 * starts follow-up work, and then UIAppManager.finishAll runs. A single loading dialog serves
 * every request through loadBind states, and initData must run before setListener because it
 * creates that dialog.
 */
package com.teldeto.module_phone.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.leo.magic.annotation.RunOnUIThread;
import cn.leo.magic.aspect.ThreadAspect;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.refactoring.AppBlackListUtils;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.AppUtils;
import com.teldeto.common.utils.DESUtil;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.FileUtil;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.common.utils.TimeIntervalUtil;
import com.teldeto.common.utils.TimePointEnum;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.common.widget.dialog.LoginCheckDialog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CompanySetting;
import com.teldeto.model.bean.LLAddressPhoneTool;
import com.teldeto.model.bean.LoginModel;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.RegisterResponse;
import com.teldeto.module.activity.login.PForgetPasswordActivity;
import com.teldeto.module_phone.service.ContactsService;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.login.LoginUtils;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.PublicPopup;
import com.teldeto.newitem.wode.UserAgementPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 登录界面
 */
public class PLoginActivity extends BaseImmerBarActivity implements View.OnLayoutChangeListener, View.OnClickListener {


    /**
     * Hidden while the soft keyboard is up and shown again when it closes, as decided in
     * onLayoutChange.
     */
    private ImageView iv_icon;
    /**
     * Runs before the layout is inflated, so every view field is still null here; checkLoginStatus
     * therefore only refreshes the imei field and skips the text update. requestPermission may
     * call checkLoginStatus a second time when every permission is already granted. The returned
     * layout id is what the base class inflates.
     */
    @Override
    protected int setContentView() {
        TeldeToLog.e("PhoneUtil.getBuildVersion()" + PhoneUtil.getBuildVersion() + "---" + AppUtils.getTopActivity(this));
        AppFunctionUtils.setT9Version(false);
        requestPermission();
        requestLogMission();
        checkLoginStatus();
        // 判断登录状态
        autoCheckLogin();
        // Swipe-to-close is turned off so the login screen cannot be dismissed with a gesture.
        getSwipeBackLayout().setEnableGesture(false);
        return R.layout.activity_p_login;
    }

    /**
     * Binds every view, configures the WebView and sets the default visibility: native form shown,
     * default panel hidden. The user agreement popup is shown on every creation of this activity.
     */
    @Override
    protected void initView() {
        super.initView();
        iv_icon = findViewById(R.id.iv_icon);

        tv_settings = findViewById(R.id.tv_settings);
        tv_restart_code = findViewById(R.id.tv_restart_code);
        tv_tishi = findViewById(R.id.tv_tishi);
        iv_phome_state = findViewById(R.id.iv_phome_state);
        iv_verification_state = findViewById(R.id.iv_verification_state);
        iv_password_state = findViewById(R.id.iv_password_state);
        iv_password_two_state = findViewById(R.id.iv_password_two_state);
        rl_verification = findViewById(R.id.rl_verification);
        rl_layout = findViewById(R.id.rl_layout);
        fl_phone = findViewById(R.id.fl_phone);
        fl_verification_code = findViewById(R.id.fl_verification_code);
        fl_password = findViewById(R.id.fl_password);
        fl_password_two = findViewById(R.id.fl_password_two);
        et_phone = findViewById(R.id.et_phone);
        et_verification_code = findViewById(R.id.et_verification_code);
        et_password = findViewById(R.id.et_password);
        et_password_two = findViewById(R.id.et_password_two);
        tv_phone = findViewById(R.id.tv_phone);
        tv_verification_code = findViewById(R.id.tv_verification_code);
        tv_password = findViewById(R.id.tv_password);
        tv_password_two = findViewById(R.id.tv_password_two);
        tv_verification = findViewById(R.id.tv_verification);
        tv_forget_password = findViewById(R.id.tv_forget_password);
        tv_next = findViewById(R.id.tv_next);
        tv_login = findViewById(R.id.tv_login);
        tv_register = findViewById(R.id.tv_register);
        sb_verification = findViewById(R.id.sb_verification);

        mVbLogin = findViewById(R.id.vb_login);
        // Must come after mVbLogin is bound, because it configures that view's settings, client
        // and JavaScript bridge. Running it before initData also means the bridge is registered
        // before the first page load.
        initWebView();
        mTvChongshi = findViewById(R.id.tv_chongshi);
        mLlMoren = findViewById(R.id.ll_moren);
        mPbLoad = findViewById(R.id.pb_load);
        mTvTishi = findViewById(R.id.tv_tishi);
        mTvImei = findViewById(R.id.tv_imei);
        // Default state before any domain check: the native form is shown, and DomainCheckListener
        // later switches to the WebView or back.
        mLlMoren.setVisibility(View.GONE);
        rl_layout.setVisibility(View.VISIBLE);
        UserAgementPopup userAgementPopup = new UserAgementPopup(this);
        userAgementPopup.showUserAgmentPop();
    }

    /**
     * Besides the base class lifecycle, DomainCheckListener also calls this on a successful domain
     * check, which builds a new countdown and a new loading dialog and reloads the login URL each
     * time. The IMEI text is refreshed only once the view exists.
     */
    @Override
    protected void initData() {
        version = PhoneUtil.getInstance(this).getAppVersionCode();
        // 60000 ms total with 1000 ms ticks; onTick shows l / 1000 with integer division, so 59400
        // ms left displays 59.
        this.time = new TimeCount(60000, 1000);
        loading = new LoginCheckDialog(this);
        loginurl = RequestPathConfig.getLOGINURL();
        mVbLogin.loadUrl(loginurl);
        imei = PhoneUtil.getInstance(this).getIMEI();
        if (mTvImei != null && !TextUtils.isEmpty(imei)) {
            mTvImei.setText(imei+"\n"+"该设备未绑定企业");
        }
    }


    /**
     * The layout listener is added on every resume so keyboard changes keep toggling the icon, and
     * the WebView reloads its current page each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        rl_layout.addOnLayoutChangeListener(this);
        mVbLogin.reload();
    }

    /**
     * Back steps through WebView history when it has any. Every branch returns false and super is
     * never called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVbLogin.canGoBack()) {
                mVbLogin.goBack();//返回上一个页面
                return false;
            }
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            mVbLogin.clearCache(true);
            mVbLogin.reload();
        }
        return false;
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        if(isNotT9()) {
            tv_forget_password.setOnClickListener(this);
        }
        rl_layout.setOnClickListener(this);
        tv_settings.setOnClickListener(this);
        tv_restart_code.setOnClickListener(this);
        et_phone.setOnFocusChangeListener(focusChangeListener);
        et_password.setOnFocusChangeListener(focusChangeListener);
        et_password_two.setOnFocusChangeListener(focusChangeListener);
        et_verification_code.setOnFocusChangeListener(focusChangeListener);
        sb_verification.setOnSeekBarChangeListener(onSeekBarChangeListener);
        tv_next.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        mTvChongshi.setOnClickListener(this);//重试
        setTextWatcher();

        // Cancelling the loading dialog swaps the progress bar for the retry button.
        loading.setListener(new LoginCheckDialog.QuXiaoListener() {
            @Override
            public void quxiaoClick() {
                mTvChongshi.setVisibility(View.VISIBLE);
                mPbLoad.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Any stored LoginModel with a non-empty id counts as logged in. Exceptions from the database
     * read are swallowed, so a failed read simply leaves the login screen up.
     */
    private void autoCheckLogin(){
        try {
            LoginModel model = DatabaseUtils.getLoginModel();
            if(model != null && !TextUtils .isEmpty(model.getId())){
                TeldeToLog.e("loginActivity-finish-model == " + model + "TextUtil.isNotBlank(model.getId())" + model.getId());
                UIAppManager.finishAll();
            }
        }catch (Exception e){

        }
    }

    /**
     * Returns false only when a company setting exists and its company_is_tj flag is exactly 1. A
     * missing setting, a null flag or an exception all return true.
     */
    private boolean isNotT9(){
        try {
            CompanySetting setting = DatabaseUtils.queryCompanySetting();
            if(setting != null && setting.getCompany_is_tj() != null
                    && setting.getCompany_is_tj() == 1){
                return false;
            }
        }catch (Exception e){

        }
        return true;
    }
    /**
     * Retry button, shown when the loading dialog is cancelled and hidden again when pressed.
     */
    private TextView mTvChongshi;
    /**
     * Package-private, like the next two fields, so that DomainCheckListener in the same package
     * can toggle it.
     */
    LinearLayout mLlMoren;
    private ProgressBar mPbLoad;
    TextView mTvImei;
    RelativeLayout rl_layout;
    /**
     * 输入框变化
     */
    private void setTextWatcher() {
        //手机号输入
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Any length from 1 to 10 counts as an unfinished number. The form drops back to
                // the Next step, and the password, confirmation and code fields are hidden and
                // cleared. For example, deleting one digit from an 11-digit number leaves 10 and
                // resets everything. A length of 0 or of 11 or more only hides the state icon.
                if (charSequence.length() >= 1 && charSequence.length() < 11) {
                    if(isNotT9()) {
                        tv_forget_password.setVisibility(View.GONE);
                    }
                    iv_phome_state.setVisibility(View.VISIBLE);
                    fl_phone.setVisibility(View.VISIBLE);
                    fl_password.setVisibility(View.GONE);
                    et_password.setText("");
                    fl_password_two.setVisibility(View.GONE);
                    et_password_two.setText("");
                    fl_verification_code.setVisibility(View.GONE);
                    et_verification_code.setText("");
                    tv_login.setVisibility(View.GONE);
                    tv_next.setVisibility(View.VISIBLE);
                    rl_verification.setVisibility(View.GONE);
                    tv_register.setVisibility(View.GONE);
                    tv_restart_code.setVisibility(View.GONE);
                    tv_tishi.setVisibility(View.GONE);
                } else {
                    iv_phome_state.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //验证码输入
        et_verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The icon shows for 1 to 5 characters; 6 characters hides it, matching the exact
                // length required at registration.
                if (charSequence.length() >= 1 && charSequence.length() < 6)
                    iv_verification_state.setVisibility(View.VISIBLE);
                else iv_verification_state.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //密码输入
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the password hint icon for 1 to 5 characters and hides it for an empty
                // field or one with 6 or more characters.
                if (charSequence.length() > 0 && charSequence.length() < 6)
                    iv_password_state.setVisibility(View.VISIBLE);
                else iv_password_state.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //密码二次输入
        et_password_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same 1 to 5 character rule as the first password field.
                if (charSequence.length() > 0 && charSequence.length() < 6)
                    iv_password_two_state.setVisibility(View.VISIBLE);
                else iv_password_two_state.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Each action validates its fields in order and stops at the first failure with a toast.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_layout:
                hideIM();
                break;
            // Retry only re-reads the IMEI and refreshes its text. It starts no network request.
            case R.id.tv_chongshi:
                mPbLoad.setVisibility(View.VISIBLE);
                mTvChongshi.setVisibility(View.GONE);
                checkLoginStatus();
                break;
            // Marks the leave as intentional so onStop does not flag the login screen for display.
            case R.id.tv_forget_password:// 忘记密码
                isShowPwd = true;
                UIAppManager.start(this, PForgetPasswordActivity.class);
                break;
            case R.id.tv_next: // 下一步
                // Only emptiness is checked here; the server decides whether the number is valid.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    MSToast.show(this, "请输入手机号");
                    return;
                }
                hideIM();
                requestCheckPhone();
                break;
            case R.id.tv_login: // 登录
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    MSToast.show(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    MSToast.show(this, "请输入密码");
                    return;
                }
                // Cached customers are wiped before logging in; any failure of the wipe is ignored
                // and login still proceeds.
                try {
                    YunApp.daoSession.getCustomerModelDao().deleteAll();
                } catch (Exception e) {

                }
                login();
                break;
            // Opens general settings when a network is available and Wi-Fi settings when it is
            // not. An exception while starting the activity is ignored.
            case R.id.tv_settings:
                try {
                    isShowPwd = true;
                    if (NetworkUtils.isAvailable()) {
                        startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                    }else {
                        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    }
                } catch (Exception e) {

                }
                break;
            // Checks run in this order: phone, code present, code exactly 6 characters, password,
            // confirmation present, passwords equal, then the click throttle.
            case R.id.tv_register: // 注册
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    MSToast.show(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_verification_code.getText().toString())) {
                    MSToast.show(this, "请输入验证码");
                    return;
                }
                if(et_verification_code.getText().length() != 6){
                    MSToast.show(this, "请输入正确的验证码");
                    return;
                }
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    MSToast.show(this, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(et_password_two.getText().toString())) {
                    MSToast.show(this, "请输入密码");
                    return;
                }
                if (!et_password_two.getText().toString().equals(et_password.getText().toString())) {
                    MSToast.show(this, "两次密码不一致,请重新输入");
                    return;
                }

                // Repeated taps inside the common minimum interval are dropped silently.
                if (!TimeIntervalUtil.get().avalible(TimePointEnum.CLICK_BUTTON_COMMON_MIN_INTERVAL)) {
                    return;
                }
                try {
                    YunApp.daoSession.getCustomerModelDao().deleteAll();
                } catch (Exception e) {

                }
                register();
                break;
            // Starting the countdown detaches this click listener on the first tick and reattaches
            // it in onFinish, which blocks resending for 60 seconds.
            case R.id.tv_restart_code:
                time.start();
                getSendCode();
                break;
        }
    }

    //输入框的点击事件
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean flag) {
            switch (view.getId()) {
                case R.id.et_phone:
                    if (flag) {
                        tv_phone.setVisibility(View.VISIBLE);
                        et_phone.setHint("");
                    } else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        et_phone.setHint(getString(R.string.login_phone));
                        tv_phone.setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.et_verification_code:
                    if (flag) {
                        tv_verification_code.setVisibility(View.VISIBLE);
                        et_verification_code.setHint("");
                    } else if (TextUtils.isEmpty(et_verification_code.getText().toString().trim())) {
                        et_verification_code.setHint(getString(R.string.verification_code));
                        tv_verification_code.setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.et_password:
                    if (flag) {
                        tv_password.setVisibility(View.VISIBLE);
                        et_password.setHint("");
                    } else if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                        et_password.setHint(getString(R.string.login_password));
                        tv_password.setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.et_password_two:
                    if (flag) {
                        tv_password_two.setVisibility(View.VISIBLE);
                        et_password_two.setHint("");
                    } else if (TextUtils.isEmpty(et_password_two.getText().toString().trim())) {
                        et_password_two.setHint("确认密码");
                        tv_password_two.setVisibility(View.INVISIBLE);
                    }
                    break;
            }

        }
    };

    /**
     * Stays at 0, so any drop or rise in the layout bottom counts as the keyboard opening or
     * closing.
     */
    private int keyHeight = 0;

    /**
     * 监听软键盘的收起
     *
     * @param view
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param oldLeft
     * @param oldTop
     * @param oldRight
     * @param oldBottom
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The non-zero checks skip the first layout pass, where oldBottom is 0. With keyHeight 0,
        // a bottom going from 1800 to 1100 gives 700 > 0 and hides the icon, and the reverse
        // change shows it.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            iv_icon.setVisibility(View.INVISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            iv_icon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 滑动条监听
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            if (seekBar.getProgress() > 30 && seekBar.getProgress() < seekBar.getMax()) {
                tv_verification.setVisibility(View.INVISIBLE);
            } else if (seekBar.getProgress() == seekBar.getMax()) {
                tv_verification.setTextColor(ContextCompat.getColor(PLoginActivity.this, R.color.text_white));
                tv_verification.setText(getString(R.string.verification_ok));
                tv_verification.setVisibility(View.VISIBLE);
                rl_verification.setVisibility(View.GONE);
                tv_register.setVisibility(View.VISIBLE);
                fl_verification_code.setVisibility(View.VISIBLE);
                fl_password.setVisibility(View.VISIBLE);
                fl_password_two.setVisibility(View.VISIBLE);
                tv_restart_code.setVisibility(View.VISIBLE);
                tv_tishi.setVisibility(View.VISIBLE);
                time.start();
                getSendCode();
            } else {
                tv_verification.setVisibility(View.VISIBLE);
                tv_verification.setText(getString(R.string.login_slide));
                tv_verification.setTextColor(ContextCompat.getColor(PLoginActivity.this, R.color.text_black_af));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Releasing anywhere short of the maximum snaps the thumb back to 0, so the user must
            // drag all the way to the end.
            if (seekBar.getProgress() != seekBar.getMax()) {
                seekBar.setProgress(0);
                tv_verification.setVisibility(View.VISIBLE);
                tv_verification.setText(getString(R.string.login_slide));
            }
        }
    };

    /**
     * 发送验证码倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长，和计时的时间间隔
        }

        @Override
        public void onTick(long l) {//计时过程显示
            tv_restart_code.setTextColor(ContextCompat.getColor(PLoginActivity.this, R.color.text_black_4f));
            // Removes the click listener on every tick, so taps during the countdown do nothing.
            tv_restart_code.setOnClickListener(null);
            tv_restart_code.setText("(" + l / 1000 + ") 秒后可重新发送");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_restart_code.setText("发送验证码");
            // Reattaching the activity as listener lets onClick handle the resend again.
            tv_restart_code.setOnClickListener(PLoginActivity.this);
            tv_restart_code.setTextColor(ContextCompat.getColor(PLoginActivity.this, R.color.text_blue));

        }
    }

    // =============================================网络请求==================================================================================
    /**
     * 请求校验手机号
     */
    private void requestCheckPhone() {
        // State 0 shows the checking-number message before the request is sent.
        loadBind(0);
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", et_phone.getText().toString());
        loadCheckPhone(params, true);
    }

    /**
     * 校验手机号
     */
    private void loadCheckPhone(Map<String, String> params, boolean cancel) {
        // Code 10000 means the number is not registered: a toast is shown when registration is
        // hidden, otherwise the slide check. Code 10015 means it is registered, and the password
        // login is shown. Any other code shows the server message. The dialog is dismissed before
        // the reply is inspected, while an error replaces its text with state 1 and leaves it
        // showing.
        IRequest.post(this, "/teldetoCellPhone/login/checkPhone", params, cancel).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                BaseResponse baseResponse = GsonUtils.object(json, BaseResponse.class);
                if (null != loading && loading.isShowing()) {
                    loading.dismiss();
                }
                if (baseResponse != null) {
                    if (!TextUtils.isEmpty(baseResponse.getCode())
                            && baseResponse.getCode().equals("10000")) {
                        // Self-registration is suppressed when the server address contains the
                        // marker checked in isHiddenRegister.
                        if(isHiddenRegister()) {
                            MSToast.show(PLoginActivity.this, "账号未注册，请联系管理员");
                        }else {
                            tv_next.setVisibility(View.GONE);
                            rl_verification.setVisibility(View.VISIBLE);
                        }
                    } else if (baseResponse.getCode().equals("10015")) {
                        if(isNotT9()) {
                            tv_forget_password.setVisibility(View.VISIBLE);
                        }
                        //操作进入到登仪界面
                        tv_next.setVisibility(View.GONE);
                        fl_phone.setVisibility(View.VISIBLE);
                        fl_password.setVisibility(View.VISIBLE);
                        fl_password_two.setVisibility(View.GONE);
                        tv_login.setVisibility(View.VISIBLE);
                        rl_verification.setVisibility(View.GONE);
                        tv_register.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                            MSToast.show(PLoginActivity.this, baseResponse.getMessage());
                        }
                    }
                } else {
                    MSToast.show(PLoginActivity.this, "校验失败");
                }
            }

            @Override
            public void onError(String error) {
                loadBind(1);
            }
        });
    }

    /**
     * Package-private so DomainCheckListener can print it. It is refreshed from PhoneUtil before
     * each request that sends it and in initData and checkLoginStatus.
     */
    String imei;

    /**
     * 请求登录
     */
    private void login() {
        // The IMEI is re-read and the SharedPreferences cache cleared before the request, and
        // state 2 shows the logging-in message.
        imei = PhoneUtil.getInstance(this).getIMEI();
        SPUtils.clearCache(this);
        loadBind(2);
        Map<String, String> params = new HashMap<>();
        params.put("channelId", "TELDETO_PHONE");
        params.put("device", YunApp.channelName + "手机");
        params.put("imei", imei);
        // Location is always sent as the fixed value 0.0.
        params.put("latitude", String.valueOf(0.0));
        params.put("longitude", String.valueOf(0.0));
        params.put("net", "Wift");
        params.put("platform", "TELDETO_PHONE");
        params.put("phone", et_phone.getText().toString());
        try {
            // The password is sent DES-encrypted through DESUtil. If encryption throws, the
            // password key is left out and the request is still posted.
            params.put("password", DESUtil.encrypt(et_password.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("version", version);
        loadLoginParams(params, true);
    }

    /**
     * 登录
     */
    private void loadLoginParams(Map<String, String> params, boolean cancel) {
        // 10000 stores the session and closes the screens; finishAll runs even if setDataFromNet
        // throws, because the exception is swallowed. 10016 shows a dialog, while 10014 and other
        // codes show a toast with the message. A network error switches the dialog to state 3.
        IRequest.post(this, "/teldetoCellPhone/login/loginWithPassword", params, cancel).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                if (null != loading && loading.isShowing()) {
                    loading.dismiss();
                }
                RegisterResponse baseResponse = GsonUtils.object(json, RegisterResponse.class);
                if (baseResponse != null && baseResponse.getCode().equals("10000")) {
                    //修改页面模块操作
                    try {
                        setDataFromNet(baseResponse);
                    } catch (Exception e) {

                    }
                    UIAppManager.finishAll();
                } else if(baseResponse != null && baseResponse.getCode().equals("10016")){
                    //需要进行弹窗提示
                    if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                        String message = baseResponse.getMessage();
                        // Turns HTML line breaks into newlines for the dialog, so "a<br>b" becomes
                        // "a" and "b" on separate lines.
                        if(message.contains("<br>")){
                            message = baseResponse.getMessage().replaceAll("<br>","\n");
                        }
                        new AlertDialog.Builder(PLoginActivity.this).setPositiveButton(getString(com.teldeto.R.string.title_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).setMessage(message).show();
                    }
                } else if (baseResponse != null && baseResponse.getCode().equals("10014")) {
                    if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                        MSToast.show(PLoginActivity.this, baseResponse.getMessage());
                    }
                } else {
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMessage())) {
                        MSToast.show(PLoginActivity.this, baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                loadBind(3);
            }
        });
    }

    /**
     * 注册
     */
    private void register() {
        // State 4 shows the registering message. The fields sent match login plus yCode, which
        // carries the SMS code.
        loadBind(4);
        imei = PhoneUtil.getInstance(this).getIMEI();
        Map<String, String> params = new HashMap<>();
        params.put("channelId", "TELDETO_PHONE");
        params.put("device", YunApp.channelName + "手机");
        params.put("imei", imei);
        params.put("latitude", String.valueOf(0.0));
        params.put("longitude", String.valueOf(0.0));
        params.put("net", "wift");
        params.put("platform", "TELDETO_PHONE");
        params.put("phone", et_phone.getText().toString());
        try {
            params.put("password", DESUtil.encrypt(et_password.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("version", version);
        params.put("yCode", et_verification_code.getText().toString());
        loadRegisterParams(params, true);
    }

    /**
     * 注册
     */
    private void loadRegisterParams(Map<String, String> params, boolean cancel) {
        // A successful registration logs the user straight in, the same way as a password login.
        // Failures only show the server message, and a network error switches the dialog to state
        // 3.
        IRequest.post(this, "/teldetoCellPhone/login/register", params, cancel).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                if (null != loading && loading.isShowing()) {
                    loading.dismiss();
                }
                RegisterResponse baseResponse = GsonUtils.object(json, RegisterResponse.class);
                //注册成功，并直接进行登录，更新用户信息
                if (baseResponse != null && baseResponse.getCode().equals("10000")) {
                    //修改页面模块操作
                    try {
                        setDataFromNet(baseResponse);
                    } catch (Exception e) {

                    }
                    UIAppManager.finishAll();
                } else {
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMessage())) {
                        MSToast.show(PLoginActivity.this, baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                loadBind(3);
            }
        });
    }


    /**
     * Shared by password login, registration and the WebView callback. The password stored is the
     * text currently in et_password, not a value from the response. Callers swallow exceptions, so
     * a failure partway leaves earlier steps done and the screens still close.
     */
    private void setDataFromNet(RegisterResponse baseResponse) {
        LoginModel loginModel1 = new LoginModel();
        loginModel1.setId(baseResponse.getData().getUserId());
        loginModel1.setCompany(baseResponse.getData().getUserCompanyId());
        loginModel1.setToken(baseResponse.getData().getToken());
        loginModel1.setPassword(et_password.getText().toString());
        loginModel1.setPhone(baseResponse.getData().getPhone());
        loginModel1.setName(baseResponse.getData().getName());
        loginModel1.setHeadUrl(baseResponse.getData().getHeadUrl());
        loginModel1.setLatitude(baseResponse.getData().getLatitude());
        loginModel1.setLongitude(baseResponse.getData().getLongitude());
        loginModel1.setUserRealname(baseResponse.getData().getName());
        loginModel1.setUserCellphone(baseResponse.getData().getPhone());
        loginModel1.setMajor(baseResponse.getData().getMajor());
        loginModel1.setBindState("Pass");
        // The xiaobao entry of data1 is serialized back to JSON, stored in the model and the
        // preference cache, and announced by broadcast.
        if (null != baseResponse.getData1()) {
            String object = GsonUtils.toJson(baseResponse.getData1().get("xiaobao"));
            loginModel1.setXiaobao(object);
            SPUtils.putCache(this, "xiaobao", object);
            SendBroadcast.sendXiaoBaoCallke(this);
        }
        // The login model is written before any follow-up step below runs.
        DatabaseUtils.indertLoginModel(loginModel1);
        SPUtils.put(this, "login", "success");
        LoginUtils.insertExternalUser(GsonUtils.toJson(baseResponse));

        // The contacts service starts only when AppFunctionUtils reports a non-empty login user
        // id.
        if (!TextUtils.isEmpty(AppFunctionUtils.getLoginUserId())) {
            ContactsService.startSelf(YunApp.mContext);
        }
        if (PhoneUtil.isShowBlackNumber()) {
            AppBlackListUtils.getBlackList();
        }
        if (PhoneUtil.isShowNeiBu()) {
            LLAddressPhoneTool.getPhoneData();
        }
        // The field values are saved only when no value is cached yet, so later logins keep the
        // first saved value.
        if (TextUtils.isEmpty(CacheManager.getFilesValue())) {
            CacheManager.saveFilesValue(AppFunctionUtils.saveValueAndFiled());
        }

        AppFunctionUtils.loadqudao(null);
        AppFunctionUtils.getNetWork();
        SendBroadcast.resetToken(this);
        setAlias();
        FileUtil.createLoginStuatus();
    }

    /**
     * 获取验证码
     */
    private void getSendCode() {
        imei = PhoneUtil.getInstance(this).getIMEI();
        Map<String, String> params = new HashMap<>();
        params.put("phone", et_phone.getText().toString());
        params.put("type", "Register");
        params.put("imei", imei);
        loadGetCode(params, true);
    }

    /**
     * 获取验证码
     */
    private void loadGetCode(Map<String, String> params, boolean cancel) {
        // 10000 resets the slider to 0 and confirms the code was sent. 10015 means the number
        // already has an account, so the form switches to password login. Other codes show the
        // message. Errors are ignored and the countdown keeps running. This request never touches
        // the loading dialog.
        IRequest.post(this, "/teldetoCellPhone/login/sendCode", params, cancel).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                BaseResponse baseResponse = GsonUtils.object(json, BaseResponse.class);
                if (baseResponse != null) {
                    if (!TextUtils.isEmpty(baseResponse.getCode())
                            && baseResponse.getCode().equals("10000")) {
                        tv_next.setVisibility(View.GONE);
                        tv_verification.setVisibility(View.GONE);
                        tv_verification.setText(getString(R.string.login_slide));
                        sb_verification.setProgress(0);
                        tv_verification.setTextColor(ContextCompat.getColor(PLoginActivity.this,
                                R.color.text_black_af));
                        MSToast.show(PLoginActivity.this, "发送成功");
                    } else if ("10015".equals(baseResponse.getCode())) {
                        //操作进入到登仪界面
                        tv_next.setVisibility(View.GONE);
                        fl_phone.setVisibility(View.VISIBLE);
                        fl_password.setVisibility(View.VISIBLE);
                        fl_password_two.setVisibility(View.GONE);
                        if(isNotT9()) {
                            tv_forget_password.setVisibility(View.VISIBLE);
                        }
                        tv_login.setVisibility(View.VISIBLE);
                        rl_verification.setVisibility(View.GONE);
                        tv_register.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                            MSToast.show(PLoginActivity.this, baseResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Registered as $App in initWebView. WebView calls these methods on its own background thread,
     * so any view work is posted to the UI thread.
     */
    public class JsJavaBridge {
        private WebView webView;

        public JsJavaBridge(WebView mWebView) {
            this.webView = mWebView;
        }

        @JavascriptInterface //登录成功
        public void loginCallback(String json) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // getUrl must be read on the UI thread, which the post provides. A callback
                    // from a page whose scheme, host or port differs from the login URL is
                    // ignored.
                    if (!isLoginPage(webView.getUrl())) {
                        return;
                    }
                    loadSuccess(json);
                    TeldeToLog.e("登录成功"+json +mVbLogin.getOriginalUrl());
                }
            });
        }

        @JavascriptInterface //登录失败
        public void loginError() {
            TeldeToLog.e("登录失败");
            webView.post(new Runnable() {
                @Override
                public void run() {
                    showError("登录失败,请检查您的网络");
                }
            });
        }
        /**
         * Overload with a payload that only logs it; unlike the no-argument version it shows
         * nothing.
         */
        @JavascriptInterface //登录失败
        public void loginError(String json) {
            TeldeToLog.e("json = "+json);
        }
    }

    /**
     * Compares only scheme, host (both case-insensitive) and port; path and query are ignored. A
     * different page on the login host passes, but the same host over http when the login URL is
     * https fails. getPort returns -1 when no port is written, so an explicit default port does
     * not match an omitted one.
     */
    private boolean isLoginPage(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(loginurl)) {
            return false;
        }
        Uri current = Uri.parse(url);
        Uri login = Uri.parse(loginurl);
        return current.getHost() != null
                && current.getHost().equalsIgnoreCase(login.getHost())
                && current.getScheme() != null
                && current.getScheme().equalsIgnoreCase(login.getScheme())
                && current.getPort() == login.getPort();
    }

    /**
     * Same success handling as the native routes. A rejection is shown in the error popup instead
     * of a toast, with <br> turned into newlines.
     */
    private void loadSuccess(String json) {
        RegisterResponse baseResponse = GsonUtils.object(json, RegisterResponse.class);
        //注册成功，并直接进行登录，更新用户信息
        if (baseResponse != null && baseResponse.getCode().equals("10000")) {
            //修改页面模块操作
            try {
                setDataFromNet(baseResponse);
            } catch (Exception e) {

            }
            UIAppManager.finishAll();
        } else {
            if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMessage())) {
                showError(baseResponse.getMessage().contains("<br>")?baseResponse.getMessage().replaceAll("<br>", "\n"):baseResponse.getMessage());
            }
        }
    }

    /**
     * 设置别名
     */
    private void setAlias() {
        // Binds the logged-in user id as a push alias through YunApp.
        YunApp.bindUserIdAlias();
    }

    /**
     * 设置正在加载和提示文字
     *
     * @param state
     */
    private void loadBind(int state) {
        if (null == loading)
            loading = new LoginCheckDialog(this);

        switch (state) {
            case 0:
                loading.setContent("校验手机号中,请稍后···", false);
                break;
            case 1:
                loading.setContent("手机号验证失败\n请检查网络", true);
                break;
            case 2:
                loading.setContent("登录中,请稍后···", false);
                break;
            case 3:
            case 5:
                loading.setContent("登录失败,请检查您的网络", true);
                break;
            case 4:
                loading.setContent("注册中,请稍后···", false);
                break;
            case 6:
                loading.setContent("无网络链接,请检查您的网络", true);
                break;
        }
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    /**
     * One dialog shared by every request; only the phone check, login and register replies dismiss
     * it.
     */
    private LoginCheckDialog loading;

    /**
     * Broadcasts the ten permission names together with a package name extra. setPackage limits
     * delivery to the package installer.
     */
    private void requestLogMission() {
        List<String> mRequestPermission = new ArrayList<>();
        mRequestPermission.add("android.permission.WRITE_EXTERNAL_STORAGE");
        mRequestPermission.add("android.permission.READ_EXTERNAL_STORAGE");
        mRequestPermission.add("android.permission.CALL_PHONE");
        mRequestPermission.add("android.permission.ACCESS_FINE_LOCATION");
        mRequestPermission.add("android.permission.ACCESS_COARSE_LOCATION");
        mRequestPermission.add("android.permission.CAMERA");
        mRequestPermission.add("android.permission.WRITE_CONTACTS");
        mRequestPermission.add("android.permission.READ_CONTACTS");
        mRequestPermission.add("android.permission.READ_PHONE_STATE");
        mRequestPermission.add("android.permission.RECORD_AUDIO");
        Intent intent = new Intent("com.teldeto.permission.grant");
        intent.putExtra("packageName", "com.teldeto.enterprisep");
        // The cast picks the Serializable overload of putExtra; ArrayList implements Serializable.
        intent.putExtra("permissions", (Serializable) mRequestPermission);
        intent.setPackage("com.android.packageinstaller");
        sendBroadcast(intent);
    }


    /**
     * 要申请的权限
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * 权限列表
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 1;

    /**
     * 化生成时 提出权限申请
     */
    private void requestPermission() {
        //先将权限列表清空
        mPermissionList.clear();
        //对权限进行一个个遍历，不在权限组里的权限则加入权限列表里
        for (int i = 0; i < permissions.length; i++) {
            // Only permissions not yet granted are collected, so the system prompt lists just the
            // missing ones.
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        //若权限列表为空，则表示应用程序运行时的权限已足够，不需要运行时申请了
        if (mPermissionList.isEmpty()) {
            // With nothing missing, no prompt is shown and the login status is refreshed directly.
            checkLoginStatus();
        } else {//请求权限方法
            //将List转为数组
            if (Objects.nonNull(mPermissionList) && mPermissionList.size() > 0) {
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
                if (Objects.nonNull(permissions) && permissions.length > 0) {
                    // The answer arrives in onRequestPermissionsResult with request code 1.
                    ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
                }
            }
        }
    }

    /**
     * Only the first result is checked, and 0 is PERMISSION_GRANTED. With three requested and only
     * the first granted, checkLoginStatus still runs; a denied first entry skips it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //权限请求结果有值时，只看第一项是否被授予
            if (Objects.nonNull(grantResults) && grantResults.length > 0) {
                TeldeToLog.e("" + grantResults);
                if (grantResults[0] == 0) {
                    checkLoginStatus();
                }
            }
        }
    }


    /**
     * 登录初始化
     */
    private void checkLoginStatus() {
        // During setContentView mTvImei is still null, so only the imei field is updated then. The
        // text is written once the views are bound.
        imei = PhoneUtil.getInstance(this).getIMEI();
        if (mTvImei != null && !TextUtils.isEmpty(imei)) {
            mTvImei.setText(imei+"\n"+"该设备未绑定企业");
        }
    }

    private boolean isHiddenRegister(){
        // True only when the HTTP URL is set and contains the fixed host marker.
        return !TextUtils.isEmpty(RequestPathConfig.getHTTPURL()) && RequestPathConfig.getHTTPURL().contains("demohost");
    }

    /**
     * 初始化webView设置
     */
    private void initWebView() {
        // JavaScript and DOM storage are on and caching is off, so every load comes from the
        // network. File and content access are allowed, while file URLs may not read other files
        // or cross origins.
        WebSettings webSettings = mVbLogin.getSettings();
        //设置WebView属性，能够执行JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        // 关闭缓存机制
        webSettings.setAppCacheEnabled(false);
        ////不使用缓存，包括返回键也不行
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21){
            webSettings.setMixedContentMode(-1);
        }
        //设置布局，要注意防止页面太大，显示溢出。
        //当前布局算法排列
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置优先级，这个不能保证一定高或者多线程，只是优先级而已。
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 开启 DOM storage API 功能,开启 localStorage 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);



        //1、 允许在WebView中访问内容URL(Content Url)，默认允许。
        webSettings.setAllowContentAccess(true);
        //2、 允许在WebView中访问文件，默认允许。设置的时候一定要小心。
        webSettings.setAllowFileAccess(true);
        //3、允许通过file协议的URLs读取文件. 默认值true: for Android API levels up to and including JELLY_BEAN,
        //false for API levels for JELLY_BEAN_MR1 and above)
        webSettings.setAllowFileAccessFromFileURLs(false);
        //4、允许通过file协议的URLs跨域读取文件. 默认值true: for Android API levels up to and including JELLY_BEAN,
        //false for API levels for JELLY_BEAN_MR1 and above)
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);


        // Every finished page, not only the login page, receives loginCheck with the device
        // parameters.
        mVbLogin.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                System.out.println("登录完成"+url);
                Map<String, Object> mapValue = new HashMap<>();
                mapValue.put("channelId","TELDETO_PHONE");
                // The device name here is built from YunApp.channelId, while the native requests
                // use channelName.
                mapValue.put("device",YunApp.channelId+"手机");
                mapValue.put("imei",PhoneUtil.getInstance(PLoginActivity.this).getIMEI());
                mapValue.put("latitude",String.valueOf(0.0));
                mapValue.put("longitude",String.valueOf(0.0));
                mapValue.put("net","Wift");
                mapValue.put("platform","TELDETO_PHONE");
                mapValue.put("version",version);
                String jsonString = GsonUtils.toJson(mapValue);
                // The JSON is embedded between single quotes in the script, and the script's
                // return value is only logged.
                mVbLogin.evaluateJavascript("javascript:loginCheck('"+jsonString+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        System.out.println("登录中"+url+s);
                    }
                });
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page does not display.
                handler.cancel();
            }
        });
        // Added before initData loads the first URL, so the first page already sees $App.
        mVbLogin.addJavascriptInterface(new JsJavaBridge(mVbLogin), "$App" );

    }

    /**
     * Built once in the static block and used by showError to create a JoinPoint for each call.
     */
    private static final JoinPoint.StaticPart showErrorJoinPoint;

    static {
        Factory factory = new Factory("PLoginActivity.java", PLoginActivity.class);
        showErrorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showError", "com.teldeto.module_phone.activity.PLoginActivity",
                        "java.lang.String", "msg", "", "void"), 1280);
    }

    /**
     * The popup code lives in showErrorBody. This method packs the activity, message and join
     * point into a ShowErrorClosure and hands it to ThreadAspect.aroundJoinPointUI, which runs
     * ShowErrorClosure.run.
     */
    @RunOnUIThread
    private void showError(String msg){
        JoinPoint joinPoint = Factory.makeJP(showErrorJoinPoint, this, this, msg);
        ThreadAspect aspect = ThreadAspect.aspectOf();
        Object[] args = new Object[]{this, msg, joinPoint};
        aspect.aroundJoinPointUI((new ShowErrorClosure(args)).linkClosureAndJoinPoint(69648));
    }

    /**
     * Confirming clears the WebView cache and reloads the login URL so the user can try again;
     * cancel does nothing. Being static, it reaches the activity only through its parameter.
     */
    static final void showErrorBody(PLoginActivity activity, String msg, JoinPoint thisJoinPoint) {
        new PublicPopup(activity)
                .setTitle("提示")
                .setCancelGone(true)
                .setContent(msg)
                .setListner(new PublicPopup.DialogClickListner() {
                    @Override
                    public void dialogItemSuccessClick() {
                        activity.mVbLogin.clearCache(true);
                        activity.mVbLogin.loadUrl(activity.loginurl);
                    }

                    @Override
                    public void dialogItemCancleClick() {
                    }
                }).showPublicPop();
    }

    /**
     * Package-private so DomainCheckListener and the static showErrorBody can reach it.
     */
    WebView mVbLogin;
    /**
     * Set in initData; read by isLoginPage and by the reload in showErrorBody.
     */
    String loginurl;
    /**
     * App version code, set in initData and sent with every login and register request and in the
     * loginCheck parameters.
     */
    private String version;
    private SeekBar sb_verification;
    private TextView tv_verification;
    private TextView tv_verification_code;
    private TextView tv_password;
    private TextView tv_password_two;
    private TextView tv_register;
    private TextView tv_login;
    private TextView tv_forget_password;
    private TextView tv_next;
    private EditText et_phone;
    private FrameLayout fl_phone;
    private EditText et_verification_code;
    private FrameLayout fl_verification_code;
    private EditText et_password;
    private FrameLayout fl_password;
    private EditText et_password_two;
    private FrameLayout fl_password_two;

    private ImageView iv_phome_state;
    private ImageView iv_verification_state;
    private ImageView iv_password_state;
    private TextView mTvTishi;
    private ImageView iv_password_two_state;

    private RelativeLayout rl_verification;
    private TextView tv_phone;

    private TextView tv_settings;
    private TextView tv_restart_code;
    private TextView tv_tishi;


    /**
     * Created in initData and cancelled in onDestroy, so no tick touches the views after the
     * activity is gone.
     */
    private TimeCount time;
    private MyReceiver receiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * NEW_TASK allows starting from a context that is not an activity. Every other tracked
     * activity is then finished, leaving only the login screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PLoginActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
        UIAppManager.finishAllExcludeSpecialActivity(PLoginActivity.class.getName());
    }

    /**
     * Set to true before leaving for forget-password or system settings and never set back to
     * false, so it stays true for the rest of this instance.
     */
    private boolean isShowPwd = false;

    @Override
    protected void onStart() {
        super.onStart();
        YunApp.isShowLogin = false;
    }

    /**
     * Acts only when the screen is off. Then YunApp.isShowLogin becomes true unless the user left
     * on purpose; otherwise the false set in onStart stays.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(!PhoneUtil.isScreenOFF(this)){
            return;
        }
        YunApp.isShowLogin = !isShowPwd;
    }

}
