/*
 * Lets a user reset a forgotten password by phone. The code and voice links request a verification
 * code by text or by voice, and the confirm button checks the four fields before sending the
 * reset. Both requests put their fields in a map and post it through IRequest. The reply is parsed
 * into BaseResponse: code "10000" counts as success, and any other code shows the server's
 * message. One shared 60-second TimeCount locks the code button. isBack, set only by the back icon
 * or a successful reset, decides in onStop whether YunApp.isShowLogin is cleared or set.
 */
package com.teldeto.module.activity.login;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.DESUtil;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

public class PForgetPasswordActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private EditText et_phone,et_code,et_password,et_confirm_password;
    private TextView tv_code,tv_confirm,tv_yuyin;
    private TimeCount time;//计时器
    private LLMediumTextView mTvTitle;

    /**
     * True only just before finish() on a deliberate exit. Any other stop, such as the system back
     * key or leaving to the home screen, leaves it false, so onStop sets YunApp.isShowLogin to
     * true.
     */
    private boolean isBack=false;
    private ImageView mIvLeft;

    @Override
    protected void initView() {
        super.initView();
        et_phone=findViewById(R.id.et_phone);
        et_code=findViewById(R.id.et_code);
        et_password=findViewById(R.id.et_password);
        et_confirm_password=findViewById(R.id.et_confirm_password);
        tv_code=findViewById(R.id.tv_code);
        tv_confirm=findViewById(R.id.tv_confirm);
        tv_yuyin=findViewById(R.id.tv_yuyin);
        tv_yuyin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线

        mIvLeft=findViewById(R.id.iv_left);
        // The back icon is wired here; the other three clickable views are wired in setListener.
        mIvLeft.setOnClickListener(this);
        mTvTitle=findViewById(R.id.tv_title);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.bg_blue).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_p_forget_password;
    }

    @Override
    protected void initData() {
        // The label shows millisUntilFinished / 1000 on each 1000 ms tick. For example, 30500 ms
        // left shows "(30) 秒". The timer is created here so that onDestroy can always cancel it.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        mTvTitle.setText("忘记密码");
    }

    @Override
    protected void setListener() {
        tv_code.setOnClickListener(this);
    tv_confirm.setOnClickListener(this);
    tv_yuyin.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left:
               isBack=true;
               finish();
                break;
            case R.id.tv_code:
                if (TextUtils.isEmpty(et_phone.getText().toString())){
                    MSToast.show(this,"请输入手机号码");
                    return  ;
                }
                // The timer starts before the request and whatever its outcome, so the button
                // stays locked for the full minute even if sending fails.
                time.start();
                // "0" asks for a text code; the voice link sends "1".
                getSendCode("0");
                break;
            case R.id.tv_yuyin:
                if (TextUtils.isEmpty(et_phone.getText().toString())){
                    MSToast.show(this,"请输入手机号码");
                    return  ;
                }
                time.start();
                getSendCode("1");
                break;
            // Checks run in order: phone, code, password, confirmation, then equality. The first
            // one that fails shows its toast and stops. Only emptiness is tested, so text made
            // only of spaces passes.
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(et_phone.getText().toString())){
                    MSToast.show(this,"请输入手机号码");
                    return  ;
                }
                if (TextUtils.isEmpty(et_code.getText().toString())){
                    MSToast.show(this,"请输入验证码");
                    return  ;
                }
                if (TextUtils.isEmpty(et_password.getText().toString())){
                    MSToast.show(this,"请输入密码");
                    return  ;
                }
                if (TextUtils.isEmpty(et_confirm_password.getText().toString())){
                    MSToast.show(this,"请在次输入密码");
                    return  ;
                }
                if (!et_password.getText().toString().equals(et_confirm_password.getText().toString())){
                    MSToast.show(this,"两次密码不一致");
                    return  ;
                }
                getUpdatePassWord();
                break;
        }
    }

    /**
     * Each tick shows the remaining seconds and detaches tv_code's click listener so it can't send
     * again. onFinish restores the label, the colors and the listener.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            tv_code.setText("发送验证码");
            tv_code.setBackgroundColor(ContextCompat.getColor(PForgetPasswordActivity.this,R.color.text_blue));
            tv_code.setTextColor(ContextCompat.getColor(PForgetPasswordActivity.this,R.color.text_white));
            tv_code.setOnClickListener(PForgetPasswordActivity.this);
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            tv_code.setTextColor(ContextCompat.getColor(PForgetPasswordActivity.this,R.color.text_white));
            tv_code.setBackgroundColor(ContextCompat.getColor(PForgetPasswordActivity.this,R.color.bg_blue));
            tv_code.setOnClickListener(null);
            tv_code.setText("("+millisUntilFinished / 1000+") 秒");
        }
    }
    /**
     * 获取验证码
     */
    private void getSendCode(String voice) {
        Map<String, String> mapParameters = new HashMap<String, String>();
        mapParameters.put("phone", et_phone.getText().toString());
        mapParameters.put("type", "ForgotPassword");//忘记密码
        mapParameters.put("voice", voice);//voice 1:语音
        PhoneUtil.getInstance(this);
        mapParameters.put("imei", PhoneUtil.getIMEI());
        // Both links share loadData, so text and voice requests get the same success toast.
        loadData(mapParameters, false);
    }
    private void loadData(Map<String, String> body, boolean showProgress) {
        IRequest.post(this, "/teldetoCellPhone/login/sendCode", body, showProgress).execute(new RequestListener() {

            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse != null) {
                    // Success means a code of exactly "10000". A reply that parses to null does
                    // nothing, and onError is empty, so request failures show no message.
                    if (!TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {
                        MSToast.show(PForgetPasswordActivity.this, "发送成功");
                    } else {
                        if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                            MSToast.show(PForgetPasswordActivity.this, baseResponse.getMessage());
                        }
                    }
                }
            }
            @Override
            public void onError(String error_msg) {
            }
        });
    }
    /**
     * 修改密码
     */
    private void getUpdatePassWord(){
        Map<String, String> mapParameters = new HashMap<String, String>();
        mapParameters.put("phone", et_phone.getText().toString());
        mapParameters.put("type", "ForgotPassword");//忘记密码
        mapParameters.put("code", et_code.getText().toString());
        // If DESUtil.encrypt throws, the stack trace is printed and newPassword goes into the map
        // as null; the plain text is never put in the map.
        String password = null;
        try {
            password = DESUtil.encrypt(et_password.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapParameters.put("newPassword", password);
        loadUpdatePassword(mapParameters, false);
    }
    private void loadUpdatePassword(Map<String, String> body, boolean showProgress) {
        // The same resetPassword path is used by ResetPasswordActivity's change flow, which sends
        // userId and oldPassword instead of phone and code.
        IRequest.post(this, "/teldetoCellPhone/login/resetPassword", body, showProgress).execute(new RequestListener() {

            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse != null) {
                    if (!TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {
                        MSToast.show(PForgetPasswordActivity.this, "密码已重置");
                         // Marking isBack before finish() makes onStop clear YunApp.isShowLogin
                         // after a successful reset.
                         isBack=true;
                        finish();

                    } else {
                        if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                            MSToast.show(PForgetPasswordActivity.this, baseResponse.getMessage());
                        }
                    }
                }
            }


            @Override
            public void onError(String error_msg) {
            }
        });
            }

    @Override
    protected void onStop() {
        super.onStop();
        if (isBack){
            YunApp.isShowLogin=false;
        }else {
            YunApp.isShowLogin=true;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops further ticks and onFinish from touching tv_code once
        // the screen is destroyed.
        time.cancel();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
