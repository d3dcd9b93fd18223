/*
 * Runs a three-step password reset: the user enters a phone number and requests a code, enters
 * that code, then types the new password twice. tv_code or forget_verify_time starts the 60-second
 * TimeCount and posts through loadData, whose success swaps the phone row for the code row;
 * inputComplete stores vcode and reveals the password rows; tv_confirm validates and sends the
 * DES-encrypted password through loadUpdatePassword. Meanwhile an SMS broadcast receiver feeds the
 * Handler, which shows an extracted six-digit code or the raw text in tvMessage. The receiver and
 * timer live from initData until onDestroy.
 */
package com.teldeto.enterprisep.module.activity.login;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.VerifyEditText;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述: 忘记密码页面
 */
public class PForgetPasswordActivity extends BaseImmerBarActivity implements View.OnClickListener, VerifyEditText.inputCompleteListener {
    private ImageView ivLeft;
    private LLMediumTextView mTvBiaoti;
    private TextView mTvNeirong;
    private EditText mEtPhone;
    private ImageView mIvPhomeState;
    private FrameLayout mFlPhone;
    private VerifyEditText mForgetVerifyEditText;
    private TextView mForgetVerifyTime;
    private TextView mForgetVerifyYuying;
    private RelativeLayout mForgetYzmRel;
    private TextView mTvCode;
    private EditText mEtPassword;
    private ImageView mIvPasswordState;
    private ImageView mIvShowPassword;
    private FrameLayout mFlPassword;
    private EditText mEtPasswordTwo;
    private ImageView mIvPasswordTwoState;
    private ImageView mIvShowTwoPassword;
    private FrameLayout mFlPasswordTwo;
    private TextView mTvConfirm;
    private TextView tvToast;
    /**
     * Single countdown shared by both send buttons; built in initData, started only from onClick
     * and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Only used to prefill the phone field; every request afterwards reads the EditText, so edits
     * the user makes win over the extra.
     */
    private String phone;
    private boolean isBack = false;
    /**
     * Empty until inputComplete fires; tv_confirm refuses to submit while it is empty, and
     * getUpdatePassWord sends it as the "code" parameter.
     */
    private String vcode;
    /**
     * Created and registered in registerRevier, called from initData, and unregistered in
     * onDestroy; filter exists only to build that registration.
     */
    private BroadcastReceiver smsReceiver;
    private IntentFilter filter;
    /**
     * Banner for the latest SMS the Handler received, either "验证码:" plus the code or "短信:" plus
     * the whole body.
     */
    private TextView tvMessage;

    @Override
    protected void initView() {
        super.initView();
        ivLeft = findViewById(R.id.iv_left);
        mTvBiaoti = findViewById(R.id.tv_biaoti);
        mTvNeirong = findViewById(R.id.tv_neirong);
        mEtPhone = findViewById(R.id.et_phone);
        mIvPhomeState = findViewById(R.id.iv_phome_state);
        mFlPhone = findViewById(R.id.fl_phone);
        mForgetVerifyEditText = findViewById(R.id.forget_verify_edit_text);
        mForgetVerifyTime = findViewById(R.id.forget_verify_time);
        mForgetVerifyYuying = findViewById(R.id.forget_verify_yuying);
        mForgetYzmRel = findViewById(R.id.forget_yzm_rel);
        mTvCode = findViewById(R.id.tv_code);
        mEtPassword = findViewById(R.id.et_password);
        mIvPasswordState = findViewById(R.id.iv_password_state);
        mIvShowPassword = findViewById(R.id.iv_show_password);
        mFlPassword = findViewById(R.id.fl_password);
        mEtPasswordTwo = findViewById(R.id.et_password_two);
        mIvPasswordTwoState = findViewById(R.id.iv_password_two_state);
        mIvShowTwoPassword = findViewById(R.id.iv_show_two_password);
        mFlPasswordTwo = findViewById(R.id.fl_password_two);
        mTvConfirm = findViewById(R.id.tv_confirm);
        tvToast = findViewById(R.id.tv_toast);
        tvMessage = findViewById(R.id.tv_message);
        // Only the back arrow is wired here; every other click listener is attached in
        // setListener.
        ivLeft.setOnClickListener(this);
        phone = getIntent().getStringExtra("phone");
        // An empty or absent extra leaves the phone field with whatever text the layout gives it.
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
        }
    }


    /**
     * 显示屏幕中间提示
     *
     * @param msg
     */
    private void showCeneter(String msg) {
        tvToast.setVisibility(View.VISIBLE);
        tvToast.setText(msg);
        // Hides the overlay one second later on the main thread; each call schedules its own hide,
        // so a message shown less than a second after another is cleared when the earlier timer
        // fires.
        Observable
                .timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    tvToast.setVisibility(View.GONE);
                    tvToast.setText("");
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the hideSystemUI call is reapplied each time the screen comes
        // back to the foreground.
        hideSystemUI();
    }

    @Override
    protected void initData() {
        // 60,000 ms total with a 1,000 ms tick gives the resend button roughly a sixty-second
        // countdown shown in whole seconds.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        registerRevier();
    }

    private void registerRevier() {
        filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Highest possible priority puts this receiver ahead of lower-priority receivers of the
        // SMS_RECEIVED broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                // The "pdus" extra holds one raw PDU per message part; each part is decoded and
                // handled on its own, so a multi-part SMS can post several Handler messages.
                Object[] pdus = (Object[]) bundle.get("pdus");
                for (Object pdu : pdus) {
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
                    String msg = sms.getMessageBody();
                    Log.d("logo", "message     " + msg);
                    String from = sms.getOriginatingAddress();
                    Log.d("logo", "from     " + from);
                    // Messages without a sender address are dropped; the others post either the
                    // matched code or the full body.
                    if (!TextUtils.isEmpty(from)) {
                        // 匹配判断是否为验证码
                        String code = patternCode(msg);
                        if (!TextUtils.isEmpty(code)) {
                            // what = 10 carries just the code and what = 20 the whole body;
                            // handleMessage branches on exactly these two values.
                            Message message = new Message();
                            message.obj = code;
                            message.what = 10;
                            handler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.obj = msg;
                            message.what = 20;
                            handler.sendMessage(message);
                        }
                    }
                }
            }
        };
        registerReceiver(smsReceiver, filter);
    }

    /**
     * @param msg
     * @return 截取数字
     */
    private String patternCode(String msg) {
        // A null or empty body returns null, which the receiver treats as "no code" and posts as
        // what = 20.
        if (TextUtils.isEmpty(msg)) {
            return null;
        }
        Matcher matcher = Pattern.compile(patternCoder).matcher(msg);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * Exactly six digits with no digit directly before or after: "Code 482913, valid 5 min" yields
     * 482913, while "1234567" yields nothing because every six-digit run there touches a seventh
     * digit. find() returns the first qualifying run.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";

    @Override
    protected int setContentView() {
        return R.layout.activity_p_forget_password;
    }

    /**
     * Created during construction on the main thread, so its messages are handled there and may
     * touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int codeId = msg.what;
            // String concatenation turns a null obj into the text "null", so the isEmpty checks
            // below never see null.
            final String msgObject = "" + msg.obj;
            if (codeId == 10) {
                //内容是验证码
                if (!TextUtils.isEmpty(msgObject)) {
                    tvMessage.setText("验证码:" + msgObject);
                    // The listener is replaced on each code message, so tapping the banner passes
                    // the most recent code to mForgetVerifyEditText.setList.
                    tvMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mForgetVerifyEditText.setList(msgObject);
                        }
                    });
                }
            } else if (codeId == 20) {
                //内容不是验证码
                if (!TextUtils.isEmpty(msgObject)) {
                    // Only the text changes here; a click listener set by an earlier code message
                    // stays attached to the banner.
                    tvMessage.setText("短信:" + msgObject);
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(10000);
        // Cancelling stops further onTick calls from updating views of a destroyed activity; the
        // unregister pairs with the registration done in initData.
        time.cancel();
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void setListener() {
        mTvCode.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        // Code entry reports back through inputComplete, which advances the screen to the password
        // step.
        mForgetVerifyEditText.setInputCompleteListener(this);
        mForgetVerifyTime.setOnClickListener(this);
        mIvPhomeState.setOnClickListener(this);
        mIvPasswordState.setOnClickListener(this);
        mIvPasswordTwoState.setOnClickListener(this);
        mIvShowPassword.setOnClickListener(this);
        mIvShowTwoPassword.setOnClickListener(this);
        // These watchers only toggle the clear and eye icons; INVISIBLE rather than GONE keeps
        // their space so the fields do not shift as text appears.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mIvPhomeState.setVisibility(View.VISIBLE);
                } else {
                    mIvPhomeState.setVisibility(View.INVISIBLE);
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

    @Override
    public void inputComplete(VerifyEditText verifyEditText, String vcode) {
        // The code is stored as entered; its only local check is the non-empty test on tv_confirm.
        this.vcode = vcode;
        mTvBiaoti.setText("重置密码");
        mTvNeirong.setText("手机号为" + mEtPhone.getText().toString());
        // Hiding the code row and showing both password rows and the confirm button moves the
        // screen from step two to step three.
        mForgetYzmRel.setVisibility(View.GONE);
        mFlPassword.setVisibility(View.VISIBLE);
        mFlPasswordTwo.setVisibility(View.VISIBLE);
        mTvConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.forget_verify_time) {
            // Unlike tv_code, no empty-phone check precedes this resend, and the countdown starts
            // before the request, so it keeps running even if sending fails.
            time.start();
            getSendCode("0");
        } else if (id == R.id.tv_code) {
            if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                showCeneter("请输入手机号码");
                return;
            }
            // Starting here also disables forget_verify_time through onTick until the countdown
            // finishes.
            time.start();
            getSendCode("0");
        } else if (id == R.id.tv_confirm) {
            // Checks run in order and the first failure shows its message and stops; the match
            // test is exact string equality, so "abc " and "abc" count as different.
            if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                showCeneter("请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(vcode)) {
                showCeneter("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
                showCeneter("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(mEtPasswordTwo.getText().toString())) {
                showCeneter("请在次输入密码");
                return;
            }
            if (!mEtPassword.getText().toString().equals(mEtPasswordTwo.getText().toString())) {
                showCeneter("两次密码不一致");
                return;
            }
            getUpdatePassWord();
        } else if (id == R.id.iv_left) {
            isBack = true;
            // The result code is set before finish so the calling activity receives 10002 for this
            // exit.
            setResult(10002);
            finish();
        } else if (id == R.id.iv_phome_state) {
            mEtPhone.setText("");
            mEtPhone.setHint("请输入账号");
        } else if (id == R.id.iv_password_state) {
            mEtPassword.setText("");
            mEtPassword.setHint("请输入密码");
        } else if (id == R.id.iv_password_two_state) {
            mEtPasswordTwo.setText("");
            mEtPasswordTwo.setHint("确认密码");
        } else if (id == R.id.iv_show_password) {
            // 0x90 is InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, the exact value the else
            // branch sets, so this test detects the visible state the toggle itself produced.
            if (mEtPassword.getInputType() == 0x90) {
                //当前可见，改为隐藏
                mIvShowPassword.setImageResource(R.mipmap.ic_password_invisible);
                mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Changing the input type can move the caret, so it is put back at the end of the
                // text.
                mEtPassword.setSelection(mEtPassword.getText().length());
            } else {
                mIvShowPassword.setImageResource(R.mipmap.ic_password_visible);
                // Any other current type, including the layout's initial one, is treated as hidden
                // and switched to visible.
                mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtPassword.setSelection(mEtPassword.getText().length());
            }
        } else if (id == R.id.iv_show_two_password) {
            // Same 0x90 test and toggle as the first password field, applied to the confirmation
            // field.
            if (mEtPasswordTwo.getInputType() == 0x90) {
                //当前可见，改为隐藏
                mIvShowTwoPassword.setImageResource(R.mipmap.ic_password_invisible);
                mEtPasswordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEtPasswordTwo.setSelection(mEtPasswordTwo.getText().length());
            } else {
                mIvShowTwoPassword.setImageResource(R.mipmap.ic_password_visible);
                mEtPasswordTwo.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtPasswordTwo.setSelection(mEtPasswordTwo.getText().length());
            }
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * 当进行倒计时时，回调
         *
         * @param millisUntilFinished
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick blocks resends until onFinish; with 42,500 ms left the
            // integer division shows "(42) 秒".
            mForgetVerifyTime.setEnabled(false);
            mForgetVerifyTime.setText("(" + millisUntilFinished / 1000 + ") 秒");
        }

        /**
         * 当倒计时结束时，回调
         */
        @Override
        public void onFinish() {
            // Re-enables the resend button and restores its label once the 60 seconds have passed.
            mForgetVerifyTime.setEnabled(true);
            mForgetVerifyTime.setText("发送验证码");
        }
    }

    /**
     * 获取验证码
     */
    private void getSendCode(String voice) {
        Map<String, String> params = new HashMap<>();
        // Both callers pass voice "0"; the phone comes from the EditText at the time of the click
        // and the imei from PhoneUtil.
        params.put("phone", mEtPhone.getText().toString());
        params.put("type", "ForgotPassword");
        params.put("voice", voice);
        params.put("imei", PhoneUtil.getIMEI());
        loadData(params, false);
    }

    /**
     * 获取验证码加载
     *
     * @param params
     * @param isFirst
     */
    private void loadData(Map<String, String> params, boolean isFirst) {
        IRequest.post(this, RequestPathConfig.P_SEDN_CODE, params, isFirst)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String data) {
                        BaseResponse res = GsonUtils.object(data, BaseResponse.class);
                        // An unparseable response ends silently, leaving the screen on the phone
                        // step.
                        if (res == null) {
                            return;
                        }
                        // Testing for empty before equals means a null code falls to the else
                        // branch and shows the server message instead of throwing.
                        if (!TextUtils.isEmpty(res.getCode()) && res.getCode().equals("10000")) {
                            showCeneter("发送成功");
                            mTvBiaoti.setText("输入验证码");
                            mTvNeirong.setText("验证码已通过短信发送至" + mEtPhone.getText().toString());
                            // The step only advances on a success code; hiding the phone row and
                            // send button leaves the code row as the sole input.
                            mFlPhone.setVisibility(View.GONE);
                            mTvCode.setVisibility(View.GONE);
                            mForgetYzmRel.setVisibility(View.VISIBLE);
                        } else {
                            showCeneter(res.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Every transport failure shows the same generic message and keeps the
                        // current step.
                        showCeneter("您的网络好像不太给力,\n请稍后再试！");
                    }
                });
    }

    //修改密码
    private void getUpdatePassWord() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mEtPhone.getText().toString());
        params.put("type", "ForgotPassword");
        params.put("code", vcode);
        // If encryption throws, the stack trace is printed and newPassword stays null; HashMap
        // accepts the null, so the request is still sent.
        String newPassword = null;
        try {
            newPassword = DESUtil.encrypt(mEtPassword.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("newPassword", newPassword);
        loadUpdatePassword(params, false);
    }

    //修改密码加载
    private void loadUpdatePassword(Map<String, String> params, boolean isFirst) {
        // The loading indicator is dismissed first thing in both callbacks, so it is cleared
        // whatever the outcome.
        loadDingShow("正在修改");
        IRequest.post(this, RequestPathConfig.RESET_PASSWORD, params, isFirst)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String data) {
                        dismiss();
                        BaseResponse res = GsonUtils.object(data, BaseResponse.class);
                        if (res == null) {
                            return;
                        }
                        // Same success test as loadData: a null or empty code, or any code other
                        // than "10000", shows res.getMessage() and keeps the user on this step.
                        if (!TextUtils.isEmpty(res.getCode()) && res.getCode().equals("10000")) {
                            showCeneter("密码已重置");
                            isBack = true;
                            Intent intent = new Intent();
                            // The result intent carries the new password as typed in the field, so
                            // the caller receives it along with result code 10000 before finish
                            // closes the screen.
                            intent.putExtra("password", mEtPassword.getText().toString());
                            setResult(10000, intent);
                            finish();
                        } else {
                            showCeneter(res.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        dismiss();
                        showCeneter("您的网络好像不太给力,\n请稍后再试！");
                    }
                });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * 暂停时把当前任务移回前台
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("打印", "onPause" + this.getTaskId());
        // moveTaskToFront with flags 0 brings this task forward whenever the activity pauses,
        // which includes pauses while it is finishing or while another screen covers it.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.moveTaskToFront(this.getTaskId(), 0);
    }

}
