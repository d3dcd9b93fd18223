/*
 * Runs the device's sign-in screen and keeps it in front until a login succeeds. On start it looks
 * up the device IMEI on the server. The answer picks one of three views: an embedded web login
 * page, the account form, or the default panel. The account form works in stages: a phone check
 * leads either to password login or to registration, which is gated by a slider, an SMS code and a
 * 60-second resend timer. Incoming SMS are parsed so a code or password can be filled with one
 * tap. Every successful route ends in setDataFromNet, and the flags isLoginSuccess, wifiSetting
 * and isKeyBoardVisible decide whether pause and key events pull the screen back.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.AidlUtilsManager;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.refactoring.AppPushScoket;
import com.teldeto.enterprisep.common.refactoring.LauncherTimerUtil;
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CompanySetting;
import com.teldeto.enterprisep.model.bean.LLAddressPhoneTool;
import com.teldeto.enterprisep.model.bean.LoginModel;
import com.teldeto.enterprisep.model.bean.HttpDomain;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.ImeiDomainResponse;
import com.teldeto.enterprisep.model.response.RegisterResponse;
import com.teldeto.enterprisep.module.activity.login.PForgetPasswordFragment;
import com.teldeto.enterprisep.module_phone.service.ContactsService;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.UIUtil;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.LoginUtils;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.LLAddressBookHomeActivity;
import com.teldeto.enterprisep.nsh.NshPopView;
import com.teldeto.enterprisep.nsh.NshRequestUtils;
import com.teldeto.enterprisep.nsh.RsaUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录页面
 */
public class PLoginActivity extends BaseImmerBarActivity implements View.OnLayoutChangeListener, View.OnClickListener, DeviceKeyMonitor.OnKeyListener {

    /**
     * Created lazily in registerRevier and unregistered then set to null in onPause, so every
     * onResume builds and registers a fresh receiver instead of registering one instance twice.
     */
    private BroadcastReceiver smsReceiver;

    /**
     * Rebuilt on every registerRevier call; it matches only the platform SMS_RECEIVED broadcast
     * and asks for the highest priority so this receiver is ordered ahead of others.
     */
    private IntentFilter filter2;

    private ImageView mIvBindIcon;
    private TextView mTvImei;
    private ProgressBar mPbLoad;
    private TextView mTvChongshi;
    private LinearLayout mLlMoren;
    private WebView mVbLogin;
    private ImageView mIvIcon;
    private LLMediumTextView mTvBiaoti;
    private TextView mTvNeirong;
    private EditText mEtPhone;
    private ImageView mIvPhomeState;
    private View mVLine;
    private FrameLayout mFlPhone;
    private TextView mTvVipkid;
    private EditText mEtVerificationCode;
    private ImageView mIvVerificationState;
    private FrameLayout mFlVerificationCode;
    EditText mEtPassword;
    private ImageView mIvPasswordState;
    private ImageView mIvShowPassword;
    private View mVLine1;
    private FrameLayout mFlPassword;
    private EditText mEtPasswordTwo;
    private ImageView mIvPasswordTwoState;
    private ImageView mIvShowTwoPassword;
    private FrameLayout mFlPasswordTwo;
    private TextView mTvRestartCode;
    private TextView mTvTishi;
    private SeekBar mSbVerification;
    private TextView mTvVerification;
    private RelativeLayout mRlVerification;
    private TextView mTvNext;
    private TextView mTvLogin;
    private TextView mTvForgetPassword;
    private TextView mTvRegister;
    private RelativeLayout mRlLayout;
    private LinearLayout mLlLogin;
    private LinearLayout mLlYanzhengma;
    private TextView mTvSettings;
    private RelativeLayout mNongshanghangLayout;
    private EditText mNongshangEtyuangong;
    private EditText mNongshangEtmima;
    private LLMediumTextView mNongshangLogin;

    private TextView tvToast;
    TextView tvMessage;
    private String version;

    /**
     * Sixty-second resend countdown created in initData. It is started when the slider completes
     * and when the resend text is tapped, and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Refreshed from PhoneUtil.getIMEI() before each server lookup, login, registration and code
     * request; the long-press dialog on the settings text shows whatever value was read last.
     */
    private String imei;
    RelativeLayout rlLogin;
    FrameLayout flFogetpassword;
    /**
     * Delivers Home and Recent-apps presses to onHomeClick and onRecentClick; it is unregistered
     * in onDestroy.
     */
    private DeviceKeyMonitor mKeyMonitor;

    /**
     * Set to true when the forgot-password fragment opens and to false when the login panel is
     * restored, either by the fragment callback or by onActivityResult.
     */
    boolean isPassSet = true;


    /**
     * Dispatches every registered click by view id. All field texts are read up front so each
     * branch can validate what it needs. A failed check shows a one-second message through
     * showCeneter and returns before any request is made.
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        String phone = mEtPhone.getText().toString();
        String password = mEtPassword.getText().toString();
        String verificationCode = mEtVerificationCode.getText().toString();
        String passwordTwo = mEtPasswordTwo.getText().toString();
        String nongshang_etmima = mNongshangEtmima.getText().toString();
        String nongshang_etyuangong = mNongshangEtyuangong.getText().toString();
        int id = v.getId();
        if (id == R.id.rl_layout) {
            hideIM();
        } else if (id == R.id.tv_next) {
            // Step one needs only the account; requestCheckPhone then decides whether the password
            // form or the registration path is shown.
            if (TextUtils.isEmpty(phone)) {
                showCeneter("请输入账号");
                return;
            }
            hideIM();
            requestCheckPhone();
        } else if (id == R.id.tv_login) {
            if (TextUtils.isEmpty(phone)) {
                showCeneter("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showCeneter("请输入密码");
                return;
            }
            login(phone, password);
        } else if (id == R.id.tv_register) {
            // Registration checks run in a fixed order: account, code present, code exactly six
            // characters, password, confirmation, then equality. For example, code "12345" stops
            // at the length check even when both passwords match.
            if (TextUtils.isEmpty(phone)) {
                showCeneter("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(verificationCode)) {
                showCeneter("请输入验证码");
                return;
            }
            if (verificationCode.length() != 6) {
                showCeneter("请输入正确的验证码");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                showCeneter("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(passwordTwo)) {
                showCeneter("请输入密码");
                return;
            }
            if (!passwordTwo.equals(password)) {
                showCeneter("两次密码不一致,请重新输入");
                return;
            }
            register();
        } else if (id == R.id.tv_forget_password) {
            //findpass
            isPassSet = true;
            Bundle params = new Bundle();
            params.putString("phone", "" + phone);
            // Swaps the login panel for the fragment container; the callback below and
            // onActivityResult both reverse this swap.
            rlLogin.setVisibility(View.GONE);
            flFogetpassword.setVisibility(View.VISIBLE);
            // The fragment receives the currently typed account so it can start from the same
            // number.
            PForgetPasswordFragment pr = PForgetPasswordFragment.newInstance(phone);
            //忘记密码页面回传新密码
            pr.setiCallBack(new PForgetPasswordFragment.ICallBack() {
                @Override
                public void get_message_from_Fragment(String password) {
                    if (tvMessage != null) {
                        tvMessage.setText("");
                    }

                    // An empty result leaves whatever password was already typed untouched; only
                    // the hint line is cleared.
                    if (!TextUtils.isEmpty(password)) {
                        mEtPassword.setText(password);
                    }
                    //刷新数据
                    isPassSet = false;
                    rlLogin.setVisibility(View.VISIBLE);
                    flFogetpassword.setVisibility(View.GONE);
                }
            });
            loadRootFragment(R.id.fl_fogetpassword, pr);
        } else if (id == R.id.tv_restart_code) {
            // The timer is started before the request so the resend text loses its click listener
            // on the first tick and cannot be tapped again while the request is in flight.
            time.start();
            getSendCode();
        } else if (id == R.id.tv_settings) {
            startWifiActivity();
        } else if (id == R.id.tv_chongshi) {
            // Chooses the action by the label currently shown on the text view rather than by a
            // separate state flag. The matching label restarts the enterprise service and repeats
            // the IMEI lookup; any other label opens Wi-Fi settings.
            if (mTvChongshi.getText().equals("点击重试")) {
                AppFunctionUtils.startEnterpriseService();
                mPbLoad.setVisibility(View.VISIBLE);
                mTvChongshi.setVisibility(View.GONE);
                checkLoginStatus();
            } else {
                startWifiActivity();
            }
        } else if (id == R.id.iv_show_password) {
            // The toggle compares the whole input type to TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            // any other value, including the masked TYPE_CLASS_TEXT|TYPE_TEXT_VARIATION_PASSWORD,
            // counts as hidden and switches to visible.
            if (mEtPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                mIvShowPassword.setImageResource(R.mipmap.ic_password_invisible);
                //设置EditText文本为隐藏的
                mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Moves the cursor back to the end, since changing the input type can reset the
                // selection.
                mEtPassword.setSelection(mEtPassword.getText().length());
            } else {
                mIvShowPassword.setImageResource(R.mipmap.ic_password_visible);
                //设置EditText文本为可见的
                mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtPassword.setSelection(mEtPassword.getText().length());
            }
        } else if (id == R.id.iv_show_two_password) {
            // Same toggle as above, applied to the confirmation field and its eye icon.
            if (mEtPasswordTwo.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                mIvShowTwoPassword.setImageResource(R.mipmap.ic_password_invisible);
                //设置EditText文本为隐藏的
                mEtPasswordTwo.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEtPasswordTwo.setSelection(mEtPasswordTwo.getText().length());
            } else {
                mIvShowTwoPassword.setImageResource(R.mipmap.ic_password_visible);
                //设置EditText文本为可见的
                mEtPasswordTwo.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtPasswordTwo.setSelection(mEtPasswordTwo.getText().length());
            }
        } else if (id == R.id.iv_phome_state) {
            // Clearing the account text fires the phone TextWatcher with before greater than 0,
            // which also resets the whole form back to the first step.
            mEtPhone.setText("");
            mEtPhone.setHint("请输入账号");
        } else if (id == R.id.iv_verification_state) {
            mEtVerificationCode.setText("");
            mEtVerificationCode.setHint("验证码");
        } else if (id == R.id.iv_password_state) {
            mEtPassword.setText("");
            mEtPassword.setHint("请输入密码");
        } else if (id == R.id.iv_password_two_state) {
            mEtPasswordTwo.setText("");
            mEtPasswordTwo.setHint("确认密码");
        } else if (id == R.id.nongshang_login) {
            if (TextUtils.isEmpty(nongshang_etyuangong)) {
                showCeneter("请输入员工号");
                return;
            }
            if (TextUtils.isEmpty(nongshang_etmima)) {
                showCeneter("请输入密码");
                return;
            }
            // Cached status read with a default of -1 when it was never stored. Only the value 1
            // lets the employee number and password go to login; any other value shows the pop
            // view instead.
            int nshstatus = (int) SPUtils.getCache(this, "nshstatus", -1);
            if (nshstatus == 1) {
                login(nongshang_etyuangong, nongshang_etmima);
            } else {
                // The pop view is created on first need and reused on later taps.
                if (popView == null) {
                    popView = new NshPopView(this);
                }
                popView.showNshPop();
            }
        }
    }


    /**
     * Holds the 30-second return timer started by startWifiActivity so onRestart can cancel it if
     * the user comes back earlier.
     */
    private Disposable disposable;

    /**
     * 开启WIFI设置功能
     */
    private void startWifiActivity() {
        // Sets wifiSetting before leaving so that onPause, onHomeClick and onRecentClick do not
        // pull the login screen back over Wi-Fi settings. LauncherTimerUtil.closeLoginActivity is
        // called for the same period.
        try {
            Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
            startActivity(wifiSettingsIntent);
            wifiSetting = true;
            LauncherTimerUtil.closeLoginActivity();
            // After 30 seconds the settings process is killed through AidlUtilsManager, this
            // screen is brought forward and the flag is cleared. Errors inside the timer are only
            // logged.
            disposable = Observable.timer(30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    Log.e("dddd", "  最终的界面");
                    try {
                        AidlUtilsManager.iPhoneNumber.killProcess("com.android.settings");
                        moveToFront();
                        wifiSetting = false;
                        LauncherTimerUtil.popUpLoginActivity();
                    } catch (Exception e) {
                        Log.e("dddd", "  最终的界面" + e);
                    }
                }
            });
        } catch (Exception e) {
            // If startActivity throws, neither the flag nor the timer is set, so the screen keeps
            // its usual pull-back behaviour.
            Log.e("错误","e");
        }
    }

    /**
     * True while the user is in Wi-Fi settings; it suppresses moveToFront in onPause and in the
     * key callbacks.
     */
    private boolean wifiSetting = false;

    /**
     * Returning to this screen means Wi-Fi settings was left, so the flag is cleared and the
     * pending 30-second kill timer is dropped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        wifiSetting = false;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When a login already succeeded, the screen closes itself and all other login screens
        // before super.onCreate runs, and kiosk mode is switched off first.
        if (AppGlobalVariable.isLoginSuccess) {
            enableKioskMode(false);
            finish();
            UIAppManager.finishAll();
            UIAppManager.finishAllLoginActivity();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Before returning the layout id, this calls AidlUtilsManager.initConnection(), closes the
     * screen when a stored login user id exists, and resets isLoginSuccess to false. It also
     * registers this instance with UIAppManager so finishAllLoginActivity can close it later.
     */
    @Override
    protected int setContentView() {
        TeldeToLog.e("PhoneUtil.getBuildVersion()" + PhoneUtil.getBuildVersion());
        AidlUtilsManager.initConnection();
        autoCheckLogin();
        AppGlobalVariable.isLoginSuccess = false;
        UIAppManager.addLoginActivity(this);
        return R.layout.activity_p_login_new;
    }

    /**
     * Reapplied on every resume because onPause and startWifiActivity can leave the screen. The
     * SMS receiver registered here pairs with the unregister in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setDeviceOwner();
        enableKioskMode(true);
        hideSystemUI();
        registerRevier();
    }

    @Override
    protected void initView() {
        super.initView();
        mIvBindIcon = (ImageView) findViewById(R.id.iv_bind_icon);
        mTvImei = (TextView) findViewById(R.id.tv_imei);
        mPbLoad = (ProgressBar) findViewById(R.id.pb_load);
        mTvChongshi = (TextView) findViewById(R.id.tv_chongshi);
        mLlMoren = (LinearLayout) findViewById(R.id.ll_moren);
        mVbLogin = (WebView) findViewById(R.id.vb_login);
        mIvIcon = (ImageView) findViewById(R.id.iv_icon);
        mTvBiaoti = (LLMediumTextView) findViewById(R.id.tv_biaoti);
        mTvNeirong = (TextView) findViewById(R.id.tv_neirong);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mIvPhomeState = (ImageView) findViewById(R.id.iv_phome_state);
        mVLine = findViewById(R.id.v_line);
        mFlPhone = (FrameLayout) findViewById(R.id.fl_phone);
        mTvVipkid = (TextView) findViewById(R.id.tv_vipkid);
        mEtVerificationCode = (EditText) findViewById(R.id.et_verification_code);
        mIvVerificationState = (ImageView) findViewById(R.id.iv_verification_state);
        mFlVerificationCode = (FrameLayout) findViewById(R.id.fl_verification_code);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mIvPasswordState = (ImageView) findViewById(R.id.iv_password_state);
        mIvShowPassword = (ImageView) findViewById(R.id.iv_show_password);
        mVLine1 = findViewById(R.id.v_line1);
        mFlPassword = (FrameLayout) findViewById(R.id.fl_password);
        mEtPasswordTwo = (EditText) findViewById(R.id.et_password_two);
        mIvPasswordTwoState = (ImageView) findViewById(R.id.iv_password_two_state);
        mIvShowTwoPassword = (ImageView) findViewById(R.id.iv_show_two_password);
        mFlPasswordTwo = (FrameLayout) findViewById(R.id.fl_password_two);
        mTvRestartCode = (TextView) findViewById(R.id.tv_restart_code);
        mTvTishi = (TextView) findViewById(R.id.tv_tishi);
        mSbVerification = (SeekBar) findViewById(R.id.sb_verification);
        mTvVerification = (TextView) findViewById(R.id.tv_verification);
        mRlVerification = (RelativeLayout) findViewById(R.id.rl_verification);
        mTvNext = (TextView) findViewById(R.id.tv_next);
        mTvLogin = (TextView) findViewById(R.id.tv_login);
        mTvForgetPassword = (TextView) findViewById(R.id.tv_forget_password);
        mTvRegister = (TextView) findViewById(R.id.tv_register);
        mRlLayout = (RelativeLayout) findViewById(R.id.rl_layout);
        mTvSettings = (TextView) findViewById(R.id.tv_settings);
        // Called after mVbLogin is found, because initWebView configures that view and attaches
        // the JavaScript bridge.
        initWebView();
        mNongshanghangLayout = (RelativeLayout) findViewById(R.id.nongshanghang_layout);
        mNongshangEtyuangong = (EditText) findViewById(R.id.nongshang_etyuangong);
        mNongshangEtmima = (EditText) findViewById(R.id.nongshang_etmima);
        mNongshangLogin = (LLMediumTextView) findViewById(R.id.nongshang_login);

        tvToast = findViewById(R.id.tv_toast);
        tvMessage = findViewById(R.id.tv_message);
        rlLogin = findViewById(R.id.rl_login);
        flFogetpassword = findViewById(R.id.fl_fogetpassword);
        // Needs every view above to be bound. It is called again from gethttpUrlAndSsoUrl when the
        // server returns a domain.
        qiyeConfig();
        hideSystemUI();
        wifiSetting = false;
        // Prefills the last stored account. Because setText fires the phone TextWatcher with count
        // greater than 0, the clear icon appears at once.
        String userPhone = SPUtils.get(PLoginActivity.this, "jbUserPhone", "");
        if (!TextUtils.isEmpty(userPhone)) {
            mEtPhone.setText(userPhone);
        }
    }

    /**
     * 企业特殊处理
     */
    private void qiyeConfig() {
        // When RequestConfig.isNotPrivate is set, the account form replaces the default panel from
        // the start. Each later block only restyles views, so calling this twice is harmless.
        if (RequestConfig.isNotPrivate) {
            mLlMoren.setVisibility(View.GONE);
            mRlLayout.setVisibility(View.VISIBLE);
        }
        if (PhoneUtil.isVetuPhone()) {
            //私有部署特殊处理
            mIvIcon.setImageResource(R.mipmap.logo);
            mIvBindIcon.setImageResource(R.mipmap.unbindpic);
            mTvImei.setTextColor(Color.parseColor("#1a1a1a"));
        }
        if (PhoneUtil.isVipKID()) {
            //企业定制样式单独处理
            mIvIcon.setImageResource(R.mipmap.ic_vip_logo);
            mTvVipkid.setVisibility(View.VISIBLE);
            mTvSettings.setTextColor(Color.parseColor("#f85415"));
            mTvRegister.setBackgroundResource(R.drawable.shape_login_btn);
            mTvLogin.setBackgroundResource(R.drawable.shape_login_btn);
            mTvNext.setBackgroundResource(R.drawable.shape_login_btn);

            mEtPhone.setHint("域帐号");
            // setCompoundDrawables draws a drawable only with bounds set, so each icon gets a 15
            // dp square before being attached, with 12 dp padding to the text.
            Drawable et_phone = getResources().getDrawable(R.mipmap.ic_acoount);
            et_phone.setBounds(0, 0, UIUtil.dip2px(this, 15), UIUtil.dip2px(this, 15));
            mEtPhone.setCompoundDrawables(et_phone, null, null, null);
            mEtPhone.setCompoundDrawablePadding(UIUtil.dip2px(this, 12));

            Drawable et_password = getResources().getDrawable(R.mipmap.ic_password);
            et_password.setBounds(0, 0, UIUtil.dip2px(this, 15), UIUtil.dip2px(this, 15));
            mEtPassword.setCompoundDrawables(et_password, null, null, null);
            mEtPassword.setCompoundDrawablePadding(UIUtil.dip2px(this, 12));

            mVLine.setVisibility(View.VISIBLE);
            mVLine1.setVisibility(View.VISIBLE);
            mEtPassword.setBackground(null);
            mEtPhone.setBackground(null);

        }
        // This panel is also shown by checkLoginStatus and by the fallback branch of
        // gethttpUrlAndSsoUrl.
        if (RequestConfig.isNshBank) {
            mNongshanghangLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created on the first employee-login attempt when the cached status is not 1, then reused.
     */
    private NshPopView popView = null;
    /**
     * Created on the main thread, so SMS results posted from the receiver are applied to views
     * there. what 0 carries a code, 1 a password, and 3 the raw message text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //通过msg传递过来的信息，可以在界面跟新UI等操作，具体可以开发者来发挥。
            int what = msg.what;
            // Concatenation turns the payload into a String; every sender in this class passes a
            // non-empty String.
            String obj = msg.obj + "";
            //验证码
            if (what == 0) {
                if (!TextUtils.isEmpty(obj)) {
                    tvMessage.setText("验证码:" + obj);
                    // Tapping the hint line copies the extracted code into the verification field;
                    // each new message replaces the listener.
                    tvMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mEtVerificationCode.setText(obj);
                        }
                    });
                }
            } else if (what == 1) {
                //密码
                if (!TextUtils.isEmpty(obj)) {
                    tvMessage.setText("密码:" + obj);
                    tvMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mEtPassword.setText(obj);
                        }
                    });
                }
            } else if (what == 3) {
                if (!TextUtils.isEmpty(obj)) {
                    tvMessage.setText("短信:" + obj);
                }

            }
        }
    };

    /**
     * Matches exactly six digits with no digit on either side. For example, "code 123456 valid"
     * yields "123456", while "1234567" yields nothing because the seventh digit breaks the
     * lookaround.
     */
    private final String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";

    /**
     * Shows the message in the overlay text view and hides it again on the main thread after one
     * second.
     */
    private void showCeneter(String text) {
        tvToast.setVisibility(View.VISIBLE);
        tvToast.setText(text);
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((aLong) -> {
            tvToast.setVisibility(View.GONE);
            tvToast.setText("");
        });
    }

    /**
     * The countdown runs 60000 ms with 1000 ms ticks. Permission requests go out before
     * checkLoginStatus, and the global layout listener keeps isKeyBoardVisible current for
     * onPause.
     */
    @Override
    protected void initData() {
        version = PhoneUtil.getTeldetoAppVersionCode();
        time = new TimeCount(60000, 1000);
        mKeyMonitor = new DeviceKeyMonitor(this, this);
        if (PhoneUtil.isMiuiPhone()) {
            requestLogMission();
        }
        if (PhoneUtil.isTeldetoPhone() || PhoneUtil.isApp()) {
            requestPermission();
        }
        checkLoginStatus();
        // Compares the root view height with the bottom of the visible frame. For example, a root
        // of 2340 px with a visible bottom of 1500 px leaves 840 px hidden, which is over 200, so
        // the keyboard counts as shown.
        mRlLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                mRlLayout.getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = mRlLayout.getRootView().getHeight() - rect.bottom;
                if (rootInvisibleHeight > 200) {
                    isKeyBoardVisible = true;
                } else {
                    isKeyBoardVisible = false;
                }
                com.teldeto.enterprisep.common.utils.Log.e("键盘监听", isKeyBoardVisible + "");
            }
        });

    }

    /**
     * 注册广播接受者
     */
    private void registerRevier() {
        // The filter is rebuilt on each resume while the receiver object is kept unless onPause
        // cleared it.
        filter2 = new IntentFilter();
        filter2.addAction("android.provider.Telephony.SMS_RECEIVED");
        filter2.setPriority(Integer.MAX_VALUE);
        if (smsReceiver == null) {
            smsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Multi-part messages arrive as several PDUs; their bodies are appended in
                    // order so a code split across parts is matched on the joined text.
                    Object[] objects = (Object[]) intent.getExtras().get("pdus");
                    StringBuilder senderBuilder = new StringBuilder();
                    for (Object object : objects) {
                        byte[] bytes = (byte[]) object;
                        SmsMessage message = SmsMessage.createFromPdu(bytes);
                        String messageBody = message.getMessageBody();
                        Log.d("logo", "短信内筒---");
                        Log.d("logo", "来源---" + message.getOriginatingAddress());
                        senderBuilder.append(messageBody);
                    }
                    String senStr = senderBuilder.toString();

                    // Messages with the code keyword go through the six-digit regex; all others go
                    // through the password extractor. When extraction fails in either branch, the
                    // whole text is posted with what 3 so it still appears on screen.
                    if (!TextUtils.isEmpty(senStr)) {
                        if (senStr.contains("验证码")) {
                            String codeRe = patternCode(senStr);
                            if (!TextUtils.isEmpty(codeRe)) {
                                Log.d("logo", "验证码 --- ");
                                Message message = new Message();
                                message.what = 0;
                                message.obj = codeRe;
                                handler.sendMessage(message);
                            } else {
                                Message message = new Message();
                                message.what = 3;
                                message.obj = senStr;
                                handler.sendMessage(message);
                            }
                        } else {
                            String passwordRe = patternPass(senStr);
                            if (!TextUtils.isEmpty(passwordRe)) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = passwordRe;
                                handler.sendMessage(message);
                                Log.d("logo", "密码 --- ");
                            } else {
                                Message message = new Message();
                                message.what = 3;
                                message.obj = senStr;
                                handler.sendMessage(message);
                            }
                        }
                    }
                }
            };
        }
        registerReceiver(smsReceiver, filter2);
    }

    /**
     * 提取验证码
     */
    private String patternCode(String str) {
        // Returns the first six-digit run that stands alone, or null for empty input or no match;
        // only the first match is used.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Pattern p = Pattern.compile(patternCoder);
        Matcher m = p.matcher(str);
        if (m.find()) {
            return m.group();
        }
        return null;
    }


    /**
     * 提取密码
     */
    private String patternPass(String str) {
        // Looks for the four-character marker of full-width comma, the password word and
        // full-width colon, then takes the next 8 characters. For example, "...，密码：Ab12Cd34，..."
        // gives "Ab12Cd34". With fewer than 8 characters after the marker, substring throws, the
        // catch returns null, and the message is shown as raw text.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String passWord = null;
        try {
            int index = str.indexOf("，密码：");
            if (index < 0) {
                return null;
            }
            int start = index + 4;
            passWord = str.substring(start, start + 8);
        } catch (Exception e) {
            passWord = null;
        }
        return passWord;
    }


    /**
     * Last URL given to showSSOLogin; showError reloads it after clearing the WebView cache.
     */
    private String loginurl;

    /**
     * 显示webview
     */
    private void showSSOLogin(String url) {
        // Keeps the URL before loading so a later retry from showError has something to reload.
        loginurl = url;
        mVbLogin.loadUrl(url);
    }

    @Override
    protected void setListener() {
        // The forgot-password text gets a click listener only when isNotT9 is true; otherwise
        // tapping it does nothing.
        if (isNotT9()) {
            mTvForgetPassword.setOnClickListener(this);
        }
        mRlLayout.setOnClickListener(this);
        mTvSettings.setOnClickListener(this);
        mTvRestartCode.setOnClickListener(this);
        mEtPhone.setOnFocusChangeListener(focusChangeListener);
        mEtPassword.setOnFocusChangeListener(focusChangeListener);
        mEtPasswordTwo.setOnFocusChangeListener(focusChangeListener);
        mEtVerificationCode.setOnFocusChangeListener(focusChangeListener);
        mSbVerification.setOnSeekBarChangeListener(onSeekBarChangeListener);
        mTvNext.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvChongshi.setOnClickListener(this);
        mIvShowPassword.setOnClickListener(this);
        mIvShowTwoPassword.setOnClickListener(this);
        mIvPhomeState.setOnClickListener(this);
        mIvPasswordState.setOnClickListener(this);
        mIvVerificationState.setOnClickListener(this);
        mIvPasswordTwoState.setOnClickListener(this);
        mNongshangLogin.setOnClickListener(this);
        //监听输入框
        setTextWatcher();
        //查看信息详情---长按
        mTvSettings.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PLoginActivity.this);
                AlertDialog dialog = builder.setMessage(imei + "\n" + PhoneUtil.getTeldetoAppVersionCode()).setPositiveButton("确定", null).create();
                dialog.show();
                return true;
            }
        });

    }

    /**
     * A non-empty stored login user id closes this screen and all login screens. A failure reading
     * the id is only logged, so the screen stays open.
     */
    private void autoCheckLogin() {
        try {
            String model = GreenDaoUtils.getLoginUserId();
            if (!TextUtils.isEmpty(model)) {
                TeldeToLog.e("loginActivity-finish-model == " + model);
                enableKioskMode(false);
                finish();
                UIAppManager.finishAll();
                UIAppManager.finishAllLoginActivity();
            }
        } catch (Exception e) {
            com.teldeto.enterprisep.common.utils.Log.e("自动登录", e.getMessage());
        }

    }

    /**
     * Defaults to true. It returns false only when the stored company setting exists and its is_tj
     * value equals 1; a missing row or any exception keeps true.
     */
    private boolean isNotT9() {
        boolean isNotT9 = true;
        try {
            CompanySetting companySetting = GreenDaoUtils.queryCompanySetting();
            if (companySetting != null) {
                if (companySetting.getCompany_is_tj() != null && companySetting.getCompany_is_tj() == 1) {
                    isNotT9 = false;
                }
            }
        } catch (Exception e) {

        }
        return isNotT9;
    }


    /**
     * Adds one watcher to each of the four fields. The phone watcher drives the step changes; the
     * other three only toggle their icons and the hint line.
     */
    private void setTextWatcher() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("teldetoEnterprisep", mEtPhone.getText().toString() + "===" + s.toString() + "===" + count + "===" + start + "===" + before);

                // before > 0 means characters were removed or replaced, so the form returns to
                // step one. For example, deleting one digit gives before=1 and count=0, which
                // resets; typing gives before=0 and count=1, which only shows the clear icon. A
                // paste over a selection has before > 0, so the reset wins.
                if (before > 0) {
                    mIvPhomeState.setVisibility(View.INVISIBLE);
                    mFlPhone.setVisibility(View.VISIBLE);
                    mFlPassword.setVisibility(View.GONE);
                    mFlPasswordTwo.setVisibility(View.GONE);
                    mFlVerificationCode.setVisibility(View.GONE);
                    // Clearing the other fields fires their own watchers, which hide their clear
                    // and eye icons.
                    mEtVerificationCode.setText("");
                    mEtPasswordTwo.setText("");
                    mEtPassword.setText("");
                    mEtVerificationCode.setHint("请输入验证码");
                    mEtPasswordTwo.setHint("确认密码");
                    mEtPassword.setHint("请输入密码");
                    mTvLogin.setVisibility(View.GONE);
                    mTvNext.setVisibility(View.VISIBLE);
                    mRlVerification.setVisibility(View.GONE);
                    mTvRegister.setVisibility(View.GONE);
                    mTvRestartCode.setVisibility(View.GONE);
                    mTvTishi.setVisibility(View.GONE);
                    mTvBiaoti.setText("登录账号");
                    mTvNeirong.setVisibility(View.VISIBLE);
                    tvMessage.setText("");
                } else if (count > 0) {
                    if (s.length() > 0) {
                        if (isNotT9()) {
                            mTvForgetPassword.setVisibility(View.GONE);
                        }
                        mIvPhomeState.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once six or more characters are in, the SMS hint line is cleared. Shorter input
                // rewrites the line with its own text, which leaves it unchanged.
                if (s.length() >= 1) {
                    String message = tvMessage.getText().toString();
                    if (s.length() >= 6) {
                        tvMessage.setText("");
                    } else {
                        if (!TextUtils.isEmpty(message)) {
                            tvMessage.setText(message);
                        }
                    }
                    mIvVerificationState.setVisibility(View.VISIBLE);
                } else {
                    mIvVerificationState.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear and eye icons track whether the field has text; INVISIBLE keeps their
                // space in the layout.
                if (s.length() > 0) {
                    mIvShowPassword.setVisibility(View.VISIBLE);
                    mIvPasswordState.setVisibility(View.VISIBLE);
                } else {
                    mIvPasswordState.setVisibility(View.INVISIBLE);
                    mIvShowPassword.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPasswordTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mIvPasswordTwoState.setVisibility(View.VISIBLE);
                    mIvShowTwoPassword.setVisibility(View.VISIBLE);
                } else {
                    mIvPasswordTwoState.setVisibility(View.INVISIBLE);
                    mIvShowTwoPassword.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Responds only when both the old and new bottoms are non-zero. A shrinking bottom hides the
     * logo and a growing one shows it again; for example, 1800 to 1100 hides it and 1100 to 1800
     * shows it.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > 0) {
            mIvIcon.setVisibility(View.INVISIBLE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > 0) {
            mIvIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drives the slide-to-verify control that opens the registration fields.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //进度值的改变
            if (seekBar.getProgress() > 30 && seekBar.getProgress() < seekBar.getMax()) {
                mTvVerification.setVisibility(View.INVISIBLE);
            } else if (seekBar.getProgress() == seekBar.getMax()) {
                mTvVerification.setTextColor(ContextCompat.getColor(PLoginActivity.this, R.color.text_white));
                mTvVerification.setText(getString(R.string.verification_ok));
                mTvVerification.setVisibility(View.VISIBLE);
                mRlVerification.setVisibility(View.GONE);
                mTvRegister.setVisibility(View.VISIBLE);
                mFlVerificationCode.setVisibility(View.VISIBLE);
                mFlPassword.setVisibility(View.VISIBLE);
                mFlPasswordTwo.setVisibility(View.VISIBLE);
                mTvRestartCode.setVisibility(View.VISIBLE);
                mTvTishi.setVisibility(View.VISIBLE);
                // Timer first, so the resend text loses its listener before the code request
                // returns.
                time.start();
                getSendCode();
            } else {
                mTvVerification.setVisibility(View.VISIBLE);
                mTvVerification.setText(getString(R.string.login_slide));
                mTvVerification.setTextColor(ContextCompat.getColor(PLoginActivity.this, R.color.text_black_af));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Releasing short of the maximum snaps the thumb back to 0 and restores the hint, so
            // verification needs one full slide.
            if (seekBar.getProgress() != seekBar.getMax()) {
                seekBar.setProgress(0);
                mTvVerification.setVisibility(View.VISIBLE);
                mTvVerification.setText(getString(R.string.login_slide));
            }
        }
    };

    /**
     * Kept current by the global layout listener in initData; onPause uses it to decide between an
     * immediate and a delayed return to the front.
     */
    private boolean isKeyBoardVisible = false;


    /**
     * Clears the hint while a field has focus and puts it back on blur only when the trimmed text
     * is empty. For example, a field holding only spaces gets its hint again.
     */
    private View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        int id = v.getId();
        if (id == R.id.et_phone) {
            if (hasFocus) {
                mEtPhone.setHint("");
            } else if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                mEtPhone.setHint(getString(R.string.login_phone));
            }
        } else if (id == R.id.et_verification_code) {
            if (hasFocus) {
                mEtVerificationCode.setHint("");
            } else if (TextUtils.isEmpty(mEtVerificationCode.getText().toString().trim())) {
                mEtVerificationCode.setHint(getString(R.string.verification_code));
            }
        } else if (id == R.id.et_password) {
            if (hasFocus) {
                mEtPassword.setHint("");
            } else if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                mEtPassword.setHint(getString(R.string.login_password));
            }
        } else if (id == R.id.et_password_two) {
            if (hasFocus) {
                mEtPasswordTwo.setHint("");
            } else if (TextUtils.isEmpty(mEtPasswordTwo.getText().toString().trim())) {
                mEtPasswordTwo.setHint("确认密码");
            }
        }
    };

    /**
     * 登录手机号验证是否注册
     */
    private void requestCheckPhone() {
        // Unlike the other requests, the phone check always passes false as the last IRequest.post
        // argument.
        loadDingShow("验证手机号...");
        Map<String, String> params = new HashMap<>();
        params.put("phone", mEtPhone.getText().toString());
        loadCheckPhone(params, false);
    }

    private void loadCheckPhone(Map<String, String> params, boolean isJQImei) {
        // The loading dialog is dismissed before any branch is taken. A response that parses to
        // null shows nothing.
        IRequest.post(this, RequestPathConfig.P_CHECK_PHONE, params, isJQImei).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                dismiss();
                if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getCode())) {
                    // Code 10000 takes the registration path: the slider appears, unless
                    // isHiddenRegister blocks self-registration, in which case only a message is
                    // shown.
                    if (baseResponse.getCode().equals("10000")) {
                        if (isHiddenRegister()) {
                            //不允许自行注册的企业
                            showCeneter("账号未注册，请联系管理员");
                        } else {
                            mTvBiaoti.setText("注册账号");
                            mTvNeirong.setVisibility(View.INVISIBLE);
                            mTvNext.setVisibility(View.GONE);
                            mRlVerification.setVisibility(View.VISIBLE);
                        }
                    } else if (baseResponse.getCode().equals("10015")) {
                        if (isNotT9()) {
                            if (PhoneUtil.isVipKID()) {
                                mTvForgetPassword.setVisibility(View.GONE);
                            } else if (PhoneUtil.hiddenAppLoginParam()) {
                                mTvForgetPassword.setVisibility(View.GONE);
                            } else {
                                mTvForgetPassword.setVisibility(View.VISIBLE);
                            }

                        }
                        mTvNext.setVisibility(View.GONE);
                        mFlPhone.setVisibility(View.VISIBLE);
                        mFlPassword.setVisibility(View.VISIBLE);
                        mFlPasswordTwo.setVisibility(View.GONE);
                        mTvLogin.setVisibility(View.VISIBLE);
                        mRlVerification.setVisibility(View.GONE);
                        mTvRegister.setVisibility(View.GONE);
                        mTvBiaoti.setText("登录账号");
                        mTvNeirong.setVisibility(View.VISIBLE);
                    } else {
                        showCeneter(baseResponse.getMessage());
                    }
                } else if (baseResponse != null) {
                    showCeneter(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                dismiss();
                showCeneter("您的网络好像不太给力,\n请稍后再试！");
            }
        });
    }

    /**
     * 登录
     */
    private void login(String phone, String password) {
        // Location is always sent as 0.0. The password is DES-encrypted; if encryption throws, the
        // map goes out without a password entry.
        imei = PhoneUtil.getIMEI();
        //获取手机信息
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("channelId", "TELDETO_PHONE");//渠道id
        loginMap.put("device", AppGlobalVariable.channelName + "手机");
        loginMap.put("imei", imei);//手机id
        loginMap.put("latitude", String.valueOf(0.0));//位置信息--纬度
        loginMap.put("longitude", String.valueOf(0.0));//位置信息--经度
        loginMap.put("net", "Wift");//网络模式
        loginMap.put("platform", "TELDETO_PHONE");//渠道平台--原版
        loginMap.put("phone", phone);//用户手机号
        //进行加密处理
        try {
            loginMap.put("password", DESUtil.encrypt(password));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginMap.put("version", version);//版本号
        // The flag passed to IRequest.post comes from PhoneUtil.isApp(), as it does for
        // registration and code requests.
        loadLoginParams(loginMap, PhoneUtil.isApp());
    }

    private void loadLoginParams(Map<String, String> loginMap, boolean isJQImei) {
        loadDingShow("登录中,请稍后...");
        IRequest.post(PLoginActivity.this, RequestPathConfig.P_PHONE_LOGIN, loginMap, isJQImei).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                dismiss();
                RegisterResponse registerResponse = GsonUtils.object(response, RegisterResponse.class);
                // Success continues into setDataFromNet with result type 10. Any other parsed
                // response shows the server message.
                if (registerResponse != null && registerResponse.getCode().equals("10000")) {
                    try {
                        // Exceptions thrown inside setDataFromNet are only logged.
                        setDataFromNet(registerResponse, 10);
                    } catch (Exception e) {
                        TeldeToLog.e("打印错误" + e.getMessage());
                    }


                } else if (registerResponse != null) {
                    showCeneter(registerResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                dismiss();
                showCeneter("您的网络好像不太给力,\n请稍后再试！");
            }
        });
    }

    /**
     * 注册
     */
    private void register() {
        // Takes the account, password and code from the fields directly rather than from the
        // values onClick validated; the code is sent under yCode.
        imei = PhoneUtil.getIMEI();
        //获取手机信息
        Map<String, String> registerMap = new HashMap<>();
        registerMap.put("channelId", "TELDETO_PHONE");//渠道id
        registerMap.put("device", AppGlobalVariable.channelName + "手机");
        registerMap.put("imei", imei);//手机id
        registerMap.put("latitude", String.valueOf(0.0));//位置信息--纬度
        registerMap.put("longitude", String.valueOf(0.0));//位置信息--经度
        registerMap.put("net", "wift");//网络模式
        registerMap.put("platform", "TELDETO_PHONE");//渠道平台--原版
        registerMap.put("phone", mEtPhone.getText().toString());//用户手机号
        //进行加密处理
        try {
            registerMap.put("password", DESUtil.encrypt(mEtPassword.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        registerMap.put("version", version);//版本号
        registerMap.put("yCode", mEtVerificationCode.getText().toString());
        loadRegisterParams(registerMap, PhoneUtil.isApp());

    }

    private void loadRegisterParams(Map<String, String> registerMap, boolean isJQImei) {
        loadDingShow("注册中,请稍后...");
        try {
            // Every stored LoginModel row is deleted before the request, so a failed registration
            // leaves no stored login behind.
            YunApp.getDaoSession().getLoginModelDao().deleteAll();
        } catch (Exception e) {
            TeldeToLog.e("清楚本地数据");
        }
        IRequest.post(this, RequestPathConfig.P_PHONE_REGISTER, registerMap, isJQImei).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                dismiss();
                RegisterResponse registerResponse = GsonUtils.object(response, RegisterResponse.class);
                // Registration success goes through the same setDataFromNet as login, but with
                // result type 20.
                if (registerResponse != null && registerResponse.getCode().equals("10000")) {
                    try {
                        setDataFromNet(registerResponse, 20);
                    } catch (Exception e) {
                        TeldeToLog.e("打印错误" + e.getMessage());
                    }
                } else if (registerResponse != null) {
                    showCeneter(registerResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                dismiss();
                showCeneter("您的网络好像不太给力,\n请稍后再试！");
            }
        });
    }

    /**
     * Turns a successful response into the stored session. It switches kiosk mode off, marks the
     * login done and closes all login screens, then builds the LoginModel. Next it clears the
     * local cache, inserts the model, and starts contacts, network, blacklist, token and push
     * work.
     */
    private void setDataFromNet(RegisterResponse registerResponse, int resultType) {
        enableKioskMode(false);
        AppGlobalVariable.isLoginSuccess = true;
        finish();
        UIAppManager.finishAll();
        UIAppManager.finishAllLoginActivity();
        LoginModel loginModel = new LoginModel();

        loginModel.setId(registerResponse.getData().getUserId());
        if (!TextUtils.isEmpty(registerResponse.getData().getCompanyCode())) {
            loginModel.setCompany(registerResponse.getData().getCompanyCode());
        } else {
            loginModel.setCompany(registerResponse.getData().getUserCompanyId());
        }
        loginModel.setToken(registerResponse.getData().getToken());
        // Password precedence: the employee-login field is copied first, then a non-empty main
        // password field overwrites it.
        if (!TextUtils.isEmpty(mNongshangEtmima.getText().toString())) {
            loginModel.setPassword(mNongshangEtmima.getText().toString());
        }
        if (!TextUtils.isEmpty(mEtPassword.getText().toString())) {
            loginModel.setPassword(mEtPassword.getText().toString());
        }

        loginModel.setPhone(registerResponse.getData().getPhone());
        loginModel.setName(registerResponse.getData().getName());
        loginModel.setHeadUrl(registerResponse.getData().getHeadUrl());
        loginModel.setLatitude(registerResponse.getData().getLatitude());
        loginModel.setLongitude(registerResponse.getData().getLongitude());

        loginModel.setUserRealname(registerResponse.getData().getName());
        loginModel.setUserCellphone(registerResponse.getData().getPhone());
        loginModel.setMajor(registerResponse.getData().getMajor());
        loginModel.setUserType(registerResponse.getData().getUserType());
        if (!TextUtils.isEmpty(registerResponse.getData().getNshAuthToken())) {
            loginModel.setNshAuthToken(registerResponse.getData().getNshAuthToken());
        }

        loginModel.setBindState("Pass");
        loginModel.setPubKey(registerResponse.getData().getPubKey());
        //随机生成加密盐值并保存
        String saltResult = RsaUtils.getRandomString(16);
        loginModel.setJiamiSalt(saltResult);

        String oldUserId = GreenDaoUtils.getOldUserid();
        TeldeToLog.e("登录的信息"+oldUserId+"-----"+registerResponse.getData().getUserId());
        // When the previous user id exists and differs from the new one, the old bindings and push
        // socket are released before the new ones are made below.
        if (!TextUtils.isEmpty(oldUserId) && !oldUserId.equals(registerResponse.getData().getUserId())) {
            //用户ID发生变化 ，解绑
            SendBroadcast.unBind(this);
            SendBroadcast.unBindWXZ(this);
            AppPushScoket.unbindAlas();
            AppPushScoket.closeWebSocket();
        }
        // The "xiaobao" entry of data1 is re-serialized to JSON, stored both in the model and in
        // the SP cache, and announced by broadcast.
        if (registerResponse.getData1() != null) {
            Map data1 = (Map) registerResponse.getData1().get("xiaobao");
            if (data1 != null) {
                String beanStr = GsonUtils.toJson(data1);
                loginModel.setXiaobao(beanStr);
                SPUtils.putCache(this, "xiaobao", beanStr);
                SendBroadcast.sendXiaoBaoCallke(this);
            }

        }
        //清空缓存
        GreenDaoUtils.clearAllCache();
        //关联表
        GreenDaoUtils.insertLoginModel(loginModel);

        // For this flavour the salt upload, the follow-up login with the stored password and the
        // config query run after the new model has been inserted.
        if (RequestConfig.isNshBank) {
            //上传本地盐值
            requestYan(saltResult);
            //如果是农商行 进行初始化操作
            loadNongShangHang();
            NshRequestUtils.querynshConfig();
        }
        //保存用户注册信息
        LoginUtils.insertExternalUser(GsonUtils.toJson(registerResponse));
        //开启通信录上传服务
        ContactsService.startSelf(YunApp.mContext);
        // Removes the cached edittimestamp before LLAddressPhoneTool.getPhoneData() is called.
        if (PhoneUtil.isShowNeiBu()) {
            SPUtils.remove(YunApp.mContext, "edittimestamp");
            LLAddressPhoneTool.getPhoneData();
        }
        AppFunctionUtils.getNetWork();
        AppBlackListUtils.getBlackList();
        SendBroadcast.resetToken(this);
        AppPushScoket.binDAlias();
        AppPushScoket.startConnect();
        FileUtil.createLoginStuatus();
        // Only registration (type 20) opens LLAddressBookHomeActivity, passing the user id, type
        // "10" and the company code when one exists.
        if (resultType == 20) {
            Bundle bundle = new Bundle();
            bundle.putString("applyId", registerResponse.getData().getUserId());
            bundle.putString("type", "10");
            if (!TextUtils.isEmpty(registerResponse.getData().getCompanyCode())) {
                bundle.putString("companyCode", registerResponse.getData().getCompanyCode());
            }
            UIAppManager.start(this, LLAddressBookHomeActivity.class, bundle);
        }
        // The new user id is stored last, after all the comparison and rebinding work above.
        GreenDaoUtils.insertUserid(registerResponse.getData().getUserId());
    }

    /**
     * 上传盐值
     *
     * @param saltResult
     */
    private void requestYan(String saltResult) {
        // Thin wrapper that hands the salt to NshRequestUtils.uploadSaltWithSalt.
        NshRequestUtils.uploadSaltWithSalt(saltResult);
    }

    /**
     * 农商行每次登录都需要进行的初始化操作
     */
    private void loadNongShangHang() {
        // Logs in with the stored password and no callback, then caches "nshssauth" as "ok" and
        // "openDay" from DateUtils.getMhTotime().
        NshRequestUtils.nshloginWithPassword(GreenDaoUtils.getNshUserPaaword(), null);
        SPUtils.putCache(YunApp.mContext, "nshssauth", "ok");
        SPUtils.putCache(YunApp.mContext, "openDay", DateUtils.getMhTotime());
    }

    /**
     * a.获取验证码
     */
    private void getSendCode() {
        // Always requests a code of type "Register" for the typed account, together with a freshly
        // read IMEI.
        imei = PhoneUtil.getIMEI();
        //获取手机信息
        Map<String, String> codeHashMap = new HashMap<>();
        codeHashMap.put("phone", mEtPhone.getText().toString());
        codeHashMap.put("type", "Register");
        codeHashMap.put("imei", imei);
        loadGetCode(codeHashMap, PhoneUtil.isApp());
    }

    /**
     * a.获取验证码
     */
    private void loadGetCode(Map<String, String> codeHashMap, boolean isJQImei) {
        // No loading dialog is shown here. Code 10000 resets the slider and its hint for another
        // attempt. Code 10015 switches to the password form. Any other code shows the server
        // message only when it is non-empty.
        IRequest.post(this, RequestPathConfig.P_SEDN_CODE, codeHashMap, isJQImei).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse != null) {
                    if (!TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {
                        mTvNext.setVisibility(View.GONE);
                        mTvVerification.setVisibility(View.GONE);
                        mTvVerification.setText(getString(R.string.login_slide));
                        mSbVerification.setProgress(0);
                        mTvVerification.setTextColor(ContextCompat.getColor(PLoginActivity.this, R.color.text_black_af));
                        showCeneter("发送成功");
                    } else if ("10015".equals(baseResponse.getCode())) {
                        mTvNext.setVisibility(View.GONE);
                        mFlPhone.setVisibility(View.VISIBLE);
                        mFlPassword.setVisibility(View.VISIBLE);
                        mFlPasswordTwo.setVisibility(View.GONE);
                        if (isNotT9()) {
                            if (PhoneUtil.isVipKID()) {
                                mTvForgetPassword.setVisibility(View.GONE);
                            } else if (PhoneUtil.hiddenAppLoginParam()) {
                                mTvForgetPassword.setVisibility(View.GONE);
                            } else {
                                mTvForgetPassword.setVisibility(View.VISIBLE);
                            }
                        }
                        mTvLogin.setVisibility(View.VISIBLE);
                        mRlVerification.setVisibility(View.GONE);
                        mTvRegister.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                            showCeneter(baseResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                showCeneter("您的网络好像不太给力,\n请稍后再试！");
            }
        });
    }

    /**
     * 验证码重发倒计时
     */
    class TimeCount extends CountDownTimer {
        /**
         * Countdown that disables the resend text while running and re-enables it at the end.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division by 1000 gives whole seconds; for example, 59999 ms left shows "(59)
            // ...". Removing the listener on every tick keeps the text unclickable for the whole
            // countdown.
            mTvRestartCode.setTextColor(ContextCompat.getColor(PLoginActivity.this, R.color.text_black_4f));
            mTvRestartCode.setOnClickListener(null);
            mTvRestartCode.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }

        @Override
        public void onFinish() {
            // Puts the activity back as the click listener, so the next tap reaches onClick's
            // resend branch.
            mTvRestartCode.setText("发送验证码");
            mTvRestartCode.setOnClickListener(PLoginActivity.this);
            mTvRestartCode.setTextColor(ContextCompat.getColor(PLoginActivity.this, R.color.text_blue));
        }
    }


    /**
     * Sends the permission list and this package name in a broadcast addressed only to
     * com.android.packageinstaller, using the custom grant action.
     */
    private void requestLogMission() {
        ArrayList<String> arrayList = new ArrayList<>();
        Collections.addAll(arrayList, AppGlobalVariable.YUNKEGROUP);
        Intent intent = new Intent("com.teldeto.permission.grant");
        intent.putExtra("packageName", "com.teldeto.enterprisep");
        intent.putExtra("permissions", arrayList);
        intent.setPackage("com.android.packageinstaller");
        sendBroadcast(intent);
    }

    /**
     * Requests the permission group through XXPermissions. When any permission is denied, the
     * library's permission settings page is opened; granting does nothing here.
     */
    private void requestPermission() {
        XXPermissions.with(this)
                .permission(AppGlobalVariable.YUNKEGROUP)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        XXPermissions.startPermissionActivity(PLoginActivity.this, permissions);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1025 is handled. If the group is now granted, the IMEI lookup is
        // repeated; otherwise the result is just logged.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, AppGlobalVariable.YUNKEGROUP)) {
                checkLoginStatus();
            } else {
                TeldeToLog.e("请求权限");
            }
        }
    }

    /**
     * Resets the visible panel before the server lookup. The form is hidden and either the
     * RequestConfig.isNshBank panel or the default panel is shown; gethttpUrlAndSsoUrl may change
     * this once the lookup answers.
     */
    private void checkLoginStatus() {
        imei = PhoneUtil.getIMEI();
        //如果是农商行 默认进来就进行展示
        if (RequestConfig.isNshBank) {
            mNongshanghangLayout.setVisibility(View.VISIBLE);
        } else {
            //显示登录二维码
            mLlMoren.setVisibility(View.VISIBLE);
        }
        mRlLayout.setVisibility(View.GONE);
        // An empty IMEI only sets an error text. getNetInterfaceFromImei then returns at once, so
        // the progress bar stays visible.
        if (TextUtils.isEmpty(imei)) {
            mTvImei.setText("设备号获取失败,请重启手机");
        }
        // The network warning is added to the IMEI text; the lookup is still attempted afterwards.
        if (!NetworkUtils.isAvailable() && !TextUtils.isEmpty(imei)) {
            mTvImei.setText(imei + "\n\n当前网络不可用，\n请切换网络重试！");
        }
        getNetInterfaceFromImei(imei);
    }

    /**
     * 处理三种情况
     *
     * @param httpUrl
     * @param imerUrl
     */
    private void gethttpUrlAndSsoUrl(String httpUrl, String imerUrl) {
        // The SSO URL takes priority over the domain. With both empty, the default or
        // RequestConfig.isNshBank panel is shown again and the form stays hidden.
        if (!TextUtils.isEmpty(imerUrl)) {
            //展示h5登录，隐藏二维码
            mLlMoren.setVisibility(View.GONE);
            mVbLogin.setVisibility(View.VISIBLE);
            mRlLayout.setVisibility(View.GONE);
            showSSOLogin(imerUrl);
        } else if (!TextUtils.isEmpty(httpUrl)) {
            //域帐号登录，隐藏二维码
            mLlMoren.setVisibility(View.GONE);
            mVbLogin.setVisibility(View.GONE);
            mRlLayout.setVisibility(View.VISIBLE);
            qiyeConfig();
        } else {
            //二维码登录，隐藏h5登录
            if (RequestConfig.isNshBank) {
                mNongshanghangLayout.setVisibility(View.VISIBLE);
            } else {
                //显示登录二维码
                mLlMoren.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing for an empty IMEI. On success, the domain row is stored and the lookup result
     * picks the login view through gethttpUrlAndSsoUrl. Either way, the retry control replaces the
     * progress bar.
     */
    private void getNetInterfaceFromImei(String imei) {
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        AppFunctionUtils.getImeiFromNet(imei, new AppFunctionUtils.ResponseUserInfoListener() {
            @Override
            public void success(String response) {
                ImeiDomainResponse baseResponse = GsonUtils.object(response, ImeiDomainResponse.class);
                String urlSSO = "";
                if (baseResponse.getData() != null) {
                    String testUrl = "";
                    if (!TextUtils.isEmpty(baseResponse.getData().getSsoUrl())) {
                        testUrl = baseResponse.getData().getSsoUrl();
                    }
                    if (!TextUtils.isEmpty(baseResponse.getData().getDomain())) {
                        // the form's requests go to this domain
                        GreenDaoUtils.insertHttpDomain(new HttpDomain(baseResponse.getData()));
                        String addressUrl = baseResponse.getData().getDomain();
                        // The part before "/teldetoCellPhone" becomes the form-login base. For
                        // example, "host/teldetoCellPhone/api" gives "host"; a domain without that
                        // segment leaves the base empty.
                        if (!TextUtils.isEmpty(addressUrl) && addressUrl.contains("teldetoCellPhone")) {
                            String[] split = addressUrl.split("/teldetoCellPhone");
                            urlSSO = split[0];
                        }
                    }
                    gethttpUrlAndSsoUrl(urlSSO, testUrl);
                }
                // Runs even when data is null, so the server message and the retry control always
                // replace the progress bar.
                mTvImei.setText(imei + "\n\n" + baseResponse.getMessage());
                mPbLoad.setVisibility(View.GONE);
                mTvChongshi.setVisibility(View.VISIBLE);
            }

            @Override
            public void error() {
                mPbLoad.setVisibility(View.GONE);
                mTvChongshi.setVisibility(View.VISIBLE);
                showCeneter("您的网络好像不太给力,\n请稍后再试！");
            }

        });
    }

    /**
     * Self-registration is blocked when any of the three PhoneUtil checks holds.
     */
    private boolean isHiddenRegister() {
        //部分企业不允许自行注册
        return PhoneUtil.isLiZiHang() || PhoneUtil.isJD() || PhoneUtil.isUnRegister();
    }

    /**
     * WebView相关设置
     */
    private void initWebView() {
        // JavaScript and DOM storage are on for the SSO page, and caching is off so each load
        // fetches fresh content. File and content access are allowed, but scripts in file URLs get
        // no extra file or cross-origin access.
        WebSettings settings = mVbLogin.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        settings.setAppCacheEnabled(false);//不使用应用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMixedContentMode(-1);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        settings.setAllowFileAccess(true);    // 是否可访问本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        mVbLogin.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
            }

            // Runs after every page load. It injects the device details as JSON into the page's
            // loginCheck function, wrapped in single quotes, and logs the returned value.
            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                System.out.println("登录完成" + url);
                Map<String, String> loginMap = new HashMap<>();
                loginMap.put("channelId", "TELDETO_PHONE");//渠道id
                loginMap.put("device", AppGlobalVariable.channelId + "手机");
                loginMap.put("imei", PhoneUtil.getIMEI());//手机id
                loginMap.put("latitude", String.valueOf(0.0));//位置信息--纬度
                loginMap.put("longitude", String.valueOf(0.0));//位置信息--经度
                loginMap.put("net", "Wift");//网络模式
                loginMap.put("platform", "TELDETO_PHONE");//渠道平台--原版
                loginMap.put("version", version);
                String loginJson = GsonUtils.toJson(loginMap);
                mVbLogin.evaluateJavascript("javascript:loginCheck('" + loginJson + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        System.out.println("登录中" + url + value);
                    }
                });
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        // The page reaches the bridge under the name "$App"; it reports its result through
        // loginCallback or loginError.
        mVbLogin.addJavascriptInterface(new JsJavaBridge(mVbLogin), "$App");
    }

    private void showError(String contet) {
        new PublicPopup(this).setTitle("提示").setCancelGone(true)
                .setContent(contet).setListner(new PublicPopup.DialogClickListner() {
            @Override
            public void dialogItemSuccessClick() {
                mVbLogin.clearCache(true);
                mVbLogin.loadUrl(loginurl);
            }

            @Override
            public void dialogItemCancleClick() {
            }
        }).showPublicPop();
    }

    /**
     * Methods called by page script. JavascriptInterface methods may run off the main thread, so
     * work that touches views is posted to the WebView.
     */
    public class JsJavaBridge {
        private final WebView webView;

        public JsJavaBridge(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void loginCallback(final String json) {
            // Handles the login JSON on the UI thread through loadSuccess, the same path the form
            // login uses.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    loadSuccess(json);
                    TeldeToLog.e("登录成功" + mVbLogin.getOriginalUrl());
                }
            });
        }

        @JavascriptInterface
        public void loginError() {
            TeldeToLog.e("登录失败");
            // The error popup's confirm action clears the WebView cache and reloads loginurl.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    showError("您的网络好像不太给力,\n请稍后再试！");
                }
            });
        }

        @JavascriptInterface
        public void loginError(String Json) {
            TeldeToLog.e("json = " + Json);
        }
    }

    /**
     * A code of 10000 stores the session with result type 10. Other responses show their message
     * in a popup, with each "<br>" turned into a line break, and an empty message shows nothing.
     */
    private void loadSuccess(String response) {
        RegisterResponse registerResponse = GsonUtils.object(response, RegisterResponse.class);
        if (registerResponse != null && registerResponse.getCode().equals("10000")) {
            try {
                setDataFromNet(registerResponse, 10);
            } catch (Exception e) {
                TeldeToLog.e("打印错误" + e.getMessage());
            }
        } else if (registerResponse != null) {
            if (!TextUtils.isEmpty(registerResponse.getMessage())) {
                String ms = registerResponse.getMessage();
                if (ms.contains("<br>")) {
                    showError(registerResponse.getMessage().replaceAll("<br>", "\n"));
                } else {
                    showError(registerResponse.getMessage());
                }
            }
        }
    }

    /**
     * Back steps through WebView history when possible; Home clears the cache and reloads.
     * Returning false leaves further handling of the key to the system.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 网页内跳转  让WebView能够后退
            if (mVbLogin.canGoBack()) {
                mVbLogin.goBack();
            } else {
                Log.d("DeviceKeyMonitor", "按了返回键");
            }
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            mVbLogin.clearCache(true);
            mVbLogin.reload();
        }
        return false;
    }


    /**
     * Brings the login screen back unless a login succeeded or Wi-Fi settings is open.
     */
    @Override
    public void onHomeClick() {
        Log.d("DeviceKeyMonitor", "按了Home键");
        if (!AppGlobalVariable.isLoginSuccess && !wifiSetting) {
            moveToFront();
        }
    }

    @Override
    public void onRecentClick() {
        Log.d("DeviceKeyMonitor", "按了多任务键");
        if (!AppGlobalVariable.isLoginSuccess && !wifiSetting) {
            moveToFront();
        }
    }


    @Override
    protected void onPause() {
        // Unregisters the SMS receiver and clears the field so onResume registers a new one.
        super.onPause();
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }

        Log.e("打印 onPause ===", "onPause     taskid " + getTaskId());
        // Returns to the front at once unless login succeeded, Wi-Fi settings is open, or the
        // keyboard is up.
        if (!AppGlobalVariable.isLoginSuccess && !wifiSetting && !isKeyBoardVisible) {
            moveToFront();
        }
        // With the keyboard up, the return is delayed by 5 seconds; after the delay it brings the
        // screen back, clears wifiSetting and calls LauncherTimerUtil.popUpLoginActivity.
        if (isKeyBoardVisible) {
            Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    Log.e("dddd", "  最终的界面");
                    try {
                        moveToFront();
                        wifiSetting = false;
                        LauncherTimerUtil.popUpLoginActivity();
                    } catch (Exception e) {
                        Log.e("dddd", "  最终的界面" + e);
                    }
                }
            });
        }

    }


    @Override
    protected void onDestroy() {
        // Stops the key monitor and the resend countdown so neither calls into this activity after
        // it is destroyed.
        if (mKeyMonitor != null) {
            mKeyMonitor.unregister();
        }
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 restores the login panel the same way the forgot-password fragment
        // callback does. A non-empty "password" extra is placed in the password field only when
        // the result code is also 10000 and data is present.
        if (requestCode == 10000) {
            if (tvMessage != null) {
                tvMessage.setText("");
            }
            if (resultCode == 10000 && data != null) {
                String password = data.getStringExtra("password");
                if (!TextUtils.isEmpty(password)) {
                    mEtPassword.setText(password);
                }
            }
            isPassSet = false;
            rlLogin.setVisibility(View.VISIBLE);
            flFogetpassword.setVisibility(View.GONE);

        }
    }


}
