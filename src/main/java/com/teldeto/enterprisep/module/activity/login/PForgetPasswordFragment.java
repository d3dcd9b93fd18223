/*
 * Runs a three-stage forgot-password flow: the user enters a phone number and requests an SMS
 * code, types the code into a verify box, then enters a new password twice and submits it. Layout
 * stages are switched by toggling visibility: a successful send-code response hides the phone row
 * and shows the code area, and inputComplete hides the code area and shows the password fields. A
 * broadcast receiver reads incoming SMS, extracts a six-digit code and forwards it through a
 * Handler, which shows it in a text view that can pass it to the verify box when tapped. After a
 * successful reset, the host is given the new password through ICallBack before the fragment pops
 * itself.
 */
package com.teldeto.enterprisep.module.activity.login;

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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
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
 * 企业版  忘记密码
 */

public class PForgetPasswordFragment extends BaseImmerBarFragment implements View.OnClickListener, VerifyEditText.inputCompleteListener {
    /**
     * Verification code from the verify box; set only in inputComplete, and the confirm button
     * refuses to submit while it is empty.
     */
    private String vcode;
    private ImageView ivLeft;
    private LLMediumTextView mTvBiaoti;
    private TextView mTvNeirong;
    private EditText mEtPhone;
    private ImageView mIvPhomeState;
    private FrameLayout mFlPhone;
    private VerifyEditText mForgetVerifyEditText;
    private TextView mForgetVerifyTime;
    private TextView mForgetVerifyYuying;
    /**
     * 60-second resend countdown, created in initData, so onClick must not run before initData.
     */
    private TimeCount time;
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
    /**
     * Phone number from the fragment arguments, used only to prefill the phone field.
     */
    private String phone;

    private TextView tvToast;
    private TextView tvMessage;

    private IntentFilter filter2;//短信过滤器
    private ICallBack iCallBack;
    private BroadcastReceiver smsReceiver;
    /**
     * Matches exactly six digits that are not preceded or followed by another digit, e.g. "code
     * 123456, valid" yields "123456" but "1234567" yields nothing.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";

    public static PForgetPasswordFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        PForgetPasswordFragment fragment = new PForgetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives what the SMS receiver posts: what 10 carries an extracted code and what 20 carries
     * the full body of an SMS with no code, and both only update tvMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String message = "" + msg.obj;
            if (msg.what == 10) {
                if (!TextUtils.isEmpty(message)) {
                    tvMessage.setText("验证码:" + message);
                    tvMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the shown code passes it to the verify box's setList.
                            mForgetVerifyEditText.setList(message);
                        }
                    });
                }
            } else if (msg.what == 20) {
                if (!TextUtils.isEmpty(message)) {
                    tvMessage.setText("短信:" + message);
                }
            }
        }
    };

    @Override
    public int setContentView() {
        return R.layout.activity_p_forget_password;
    }

    @Override
    protected void findIDs(View view) {
        ivLeft = (ImageView) view.findViewById(R.id.iv_left);
        mTvBiaoti = (LLMediumTextView) view.findViewById(R.id.tv_biaoti);
        mTvNeirong = (TextView) view.findViewById(R.id.tv_neirong);
        mEtPhone = (EditText) view.findViewById(R.id.et_phone);
        mIvPhomeState = (ImageView) view.findViewById(R.id.iv_phome_state);
        mFlPhone = (FrameLayout) view.findViewById(R.id.fl_phone);
        mForgetVerifyEditText = (VerifyEditText) view.findViewById(R.id.forget_verify_edit_text);
        mForgetVerifyTime = (TextView) view.findViewById(R.id.forget_verify_time);
        mForgetVerifyYuying = (TextView) view.findViewById(R.id.forget_verify_yuying);
        mForgetYzmRel = (RelativeLayout) view.findViewById(R.id.forget_yzm_rel);
        mTvCode = (TextView) view.findViewById(R.id.tv_code);
        mEtPassword = (EditText) view.findViewById(R.id.et_password);
        mIvPasswordState = (ImageView) view.findViewById(R.id.iv_password_state);
        mIvShowPassword = (ImageView) view.findViewById(R.id.iv_show_password);
        mFlPassword = (FrameLayout) view.findViewById(R.id.fl_password);
        mEtPasswordTwo = (EditText) view.findViewById(R.id.et_password_two);
        mIvPasswordTwoState = (ImageView) view.findViewById(R.id.iv_password_two_state);
        mIvShowTwoPassword = (ImageView) view.findViewById(R.id.iv_show_two_password);
        mFlPasswordTwo = (FrameLayout) view.findViewById(R.id.fl_password_two);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvToast = view.findViewById(R.id.tv_toast);
        tvMessage = view.findViewById(R.id.tv_message);
        ivLeft.setOnClickListener(this);
        // Expects the fragment to be built through newInstance, since getArguments() is
        // dereferenced directly here.
        phone = getArguments().getString("phone");
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
        }


    }

    //显示中间提示
    private void showCeneter(String msg) {
        // Shows the message in the centred toast view for one second, then the RxJava timer hides
        // it and clears its text on the main thread.
        tvToast.setVisibility(View.VISIBLE);
        tvToast.setText(msg);
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    tvToast.setVisibility(View.GONE);
                    tvToast.setText("");
                });
    }

    @Override
    protected void initData() {
        // Initial value 60000 ms with 1000 ms ticks; the receiver is registered here and released
        // in onDestroyView or onDestroy.
        time = new TimeCount(60000, 1000);
        registerRevier();
    }

    /**
     * 注册广播接受者
     */
    private void registerRevier() {
        filter2 = new IntentFilter();
        filter2.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Highest priority requests this receiver be ordered first among ordered receivers for the
        // SMS broadcast.
        filter2.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The pdus extra holds one byte array per message part; each part is decoded and
                // handled on its own.
                Object[] smsObjs = (Object[]) intent.getExtras().get("pdus");

                for (Object smsObj : smsObjs) {//因为一次可以接收多条短信，所以要循环遍历。
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) smsObj);
                    String messageBody = sms.getMessageBody();
                    Log.d("logo", "message     received");
                    String phone = sms.getOriginatingAddress();
                    Log.d("logo", "from     " + phone);
                    // Messages with an empty sender address are ignored; the rest are forwarded as
                    // a code (what 10) or, if no six-digit run is found, as the raw body (what
                    // 20).
                    if (!TextUtils.isEmpty(phone)) {
                        String msg = patternCode(messageBody);
                        if (!TextUtils.isEmpty(msg)) {
                            Message messageback = new Message();
                            messageback.obj = msg;
                            messageback.what = 10;
                            handler.sendMessage(messageback);
                        } else {//过滤短信
                            Message back = new Message();
                            back.obj = messageBody;
                            back.what = 20;
                            handler.sendMessage(back);
                        }
                    }
                }
            }
        };
        // Registered on the host activity, so it must be unregistered on that same activity.
        getActivity().registerReceiver(smsReceiver, filter2);
    }

    /**
     * 正则取验证码
     */
    private String patternCode(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        // Returns the first match only; a null or empty body, or one with no isolated six-digit
        // run, gives null.
        Pattern continuousNumberPattern = Pattern.compile(patternCoder);
        Matcher m = continuousNumberPattern.matcher(message);
        if (m.find()) {
            return m.group();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (time != null) {
            // Cancelling keeps onTick and onFinish from writing to views after they are destroyed.
            time.cancel();
        }
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            // Nulling the field makes the second unregister in onDestroy a no-op instead of
            // unregistering twice.
            smsReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        if (iCallBack != null) {
            // Tells the host, with an empty string, that the fragment is going away.
            iCallBack.get_message_from_Fragment("");
        }
    }

    @Override
    protected void setListener() {
        mTvCode.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mForgetVerifyEditText.setInputCompleteListener(this);
        mForgetVerifyTime.setOnClickListener(this);
        mIvPhomeState.setOnClickListener(this);
        mIvPasswordState.setOnClickListener(this);
        mIvPasswordTwoState.setOnClickListener(this);
        mIvShowPassword.setOnClickListener(this);
        mIvShowTwoPassword.setOnClickListener(this);
        //设置文字显示 和隐藏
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

    /**
     * 接受验证码
     *
     * @param view
     * @param str  输入的验证码
     */
    @Override
    public void inputComplete(VerifyEditText view, String str) {
        // Reached when the verify box reports completion; only stores the code and swaps to the
        // password stage, with no check against the server until confirm.
        vcode = str;
        mTvBiaoti.setText("重置密码");
        mTvNeirong.setText("手机号为" + mEtPhone.getText().toString());
        mForgetYzmRel.setVisibility(View.GONE);
        mFlPassword.setVisibility(View.VISIBLE);
        mFlPasswordTwo.setVisibility(View.VISIBLE);
        mTvConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.forget_verify_time) {
            // Resend path: starts the countdown and requests the code with voice "0", without the
            // empty-phone check the tv_code branch does.
            time.start();
            getSendCode("0");

        } else if (id == R.id.tv_code) {
            if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                showCeneter("请输入手机号码");
                return;
            }
            // The timer starts before the request, so it runs even if sending fails.
            time.start();
            getSendCode("0");

        } else if (id == R.id.tv_confirm) {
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
            // Exact string comparison; e.g. "abc1" and "abc1 " are reported as mismatched.
            if (!(mEtPassword.getText().toString()).equals(mEtPasswordTwo.getText().toString())) {
                showCeneter("两次密码不一致");
                return;
            }

            getUpdatePassWord();

        } else if (id == R.id.iv_left) {
            if (iCallBack != null) {
                // Back navigation reports an empty string to the host before popping.
                iCallBack.get_message_from_Fragment("");
            }
            pop();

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
            // When the input type equals 144 the field switches to masked text input, otherwise to
            // visible password input; the icon is swapped to match.
            if (mEtPassword.getInputType() == 144) {
                mIvShowPassword.setImageResource(R.mipmap.ic_password_invisible);
                mEtPassword.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                // Changing the input type resets the cursor, so it is moved back to the end of the
                // text.
                mEtPassword.setSelection(mEtPassword.getText().length());
            } else {
                mIvShowPassword.setImageResource(R.mipmap.ic_password_visible);
                mEtPassword.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtPassword.setSelection(mEtPassword.getText().length());
            }

        } else if (id == R.id.iv_show_two_password) {
            if (mEtPasswordTwo.getInputType() == 144) {
                mIvShowTwoPassword.setImageResource(R.mipmap.ic_password_invisible);
                mEtPasswordTwo.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                mEtPasswordTwo.setSelection(mEtPasswordTwo.getText().length());
            } else {
                mIvShowTwoPassword.setImageResource(R.mipmap.ic_password_visible);
                mEtPasswordTwo.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtPasswordTwo.setSelection(mEtPasswordTwo.getText().length());
            }

        }
    }

    /**
     * Posts the send-code request for the phone in the field with type ForgotPassword, the given
     * voice flag and the device IMEI.
     */
    private void getSendCode(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mEtPhone.getText().toString());
        map.put("type", "ForgotPassword");
        map.put("voice", value);
        map.put("imei", PhoneUtil.getIMEI());
        loadData(map, false);
    }

    private void loadData(Map<String, String> map, boolean flag) {
        // Success is judged by a response code of exactly "10000"; an unparseable response returns
        // silently, and any other code shows the server's message.
        IRequest.post(getActivity(), RequestPathConfig.P_SEDN_CODE, map, flag).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {

                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse == null) {
                    return;
                }
                if (!TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {
                    showCeneter("发送成功");
                    mTvBiaoti.setText("输入验证码");
                    mTvNeirong.setText("验证码已通过短信发送至" + mEtPhone.getText().toString());
                    // Moves to the code stage: hides the phone row and send button and shows the
                    // code area with its countdown.
                    mFlPhone.setVisibility(View.GONE);
                    mTvCode.setVisibility(View.GONE);
                    mForgetYzmRel.setVisibility(View.VISIBLE);
                } else {
                    showCeneter(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                showCeneter("您的网络好像不太给力,\n请稍后再试！");
            }
        });
    }

    /**
     * 修改密码
     */
    private void getUpdatePassWord() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mEtPhone.getText().toString());
        map.put("type", "ForgotPassword");
        map.put("code", vcode);
        String encrypt = null;
        try {
            // The password is DES-encrypted before sending; if encryption throws, the stack trace
            // is printed and newPassword is put into the map as null.
            encrypt = DESUtil.encrypt(mEtPassword.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("newPassword", encrypt);
        loadUpdatePassword(map, false);
    }

    /**
     * 联网请求
     */
    private void loadUpdatePassword(Map<String, String> map, boolean flag) {

        // The progress dialog shown here is dismissed first in both onSuccess and onError.
        loadDingShow("正在修改");
        IRequest.post(getActivity(), RequestPathConfig.RESET_PASSWORD, map, flag).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                dismiss();
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse == null) {
                    return;
                }
                if (!TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {
                    showCeneter("密码已重置");
                    if (iCallBack != null) {
                        // The host receives the plaintext new password, which it can use to fill
                        // its own login form.
                        iCallBack.get_message_from_Fragment(mEtPassword.getText().toString());
                    }
                    pop();
                } else {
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
     * Inner class, so it updates mForgetVerifyTime directly; e.g. 59400 ms remaining shows "(59)
     * 秒" through integer division.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The resend button stays disabled for the whole countdown and is re-enabled in
            // onFinish.
            mForgetVerifyTime.setEnabled(false);
            mForgetVerifyTime.setText("(" + millisUntilFinished / 1000 + ") 秒");
        }

        @Override
        public void onFinish() {
            mForgetVerifyTime.setEnabled(true);
            mForgetVerifyTime.setText("发送验证码");
        }
    }


    /**
     * 发送消息给Activity
     */
    public interface ICallBack {
        /**
         * Receives the new password after a successful reset, or an empty string on back
         * navigation and in onDestroy.
         */
        public void get_message_from_Fragment(String sendBackString);
    }


    public void sendMessage(ICallBack iCallBack) {
        // Calls the callback passed in rather than the stored iCallBack, with a fixed string.
        iCallBack.get_message_from_Fragment("消息:我来自Fragment");
    }


    public void setiCallBack(ICallBack iCallBack) {
        // May stay null; every use of iCallBack in this class is null-checked.
        this.iCallBack = iCallBack;
    }
}
