/*
 * Lets the user replace the account phone number in two steps: request an SMS code, then submit
 * the number together with that code. getCode validates the number, starts the shared 30-second
 * TimeCount that locks the send button, and posts the code request. The save button in onClick
 * checks only that both fields are filled before calling updateUser. On a success code, updateUser
 * hands the new number back to the caller as a result extra, writes it into the login model from
 * DatabaseUtils, and closes the screen. The timer is the only state shared between the callbacks
 * and the lifecycle, and onDestroy cancels it.
 */
package com.teldeto.newitem.wode.persion;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldeto.R;
import com.teldeto.common.utils.DESUtil;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

/***
 * 更改手机号*/
public class ChangePhonActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private EditText mEtPhone;
    private EditText mEtCode;
    private TextView mTvGetcode;
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private LLMediumTextView mTvRight;
    /**
     * Created once in initView and reused for every send; while it runs, onTick keeps the send
     * button unclickable.
     */
    private  TimeCount time;

    @Override
    protected int setContentView() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        // 30,000 ms in total with a tick every 1,000 ms, so the label counts down in whole seconds
        // from about 30 before the button is enabled again.
        time = new TimeCount(30000, 1000);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtCode = (EditText) findViewById(R.id.et_code);
        mTvGetcode = (TextView) findViewById(R.id.tv_getcode);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);

        mTvRight = (LLMediumTextView) findViewById(R.id.tv_right);
        // Made visible because it acts as the save button; its label is set in initData.
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish do not touch the button after the screen is
        // gone.
        time.cancel();
    }

    private void getCode() {
        // Checks run in order: empty first, then the format check in StringUtils.checkMobile. Only
        // a number that passes both starts the timer and sends a request.
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            MSToast.show(ChangePhonActivity.this, "请输入手机号!");
        } else if (!StringUtils.checkMobile(mEtPhone.getText().toString())) {
            MSToast.show(ChangePhonActivity.this, "请输入正确的手机号!");
        } else {
            // The countdown starts before the request is sent and does not depend on its outcome,
            // so the button stays locked for the full period even when the server rejects the
            // request or onError fires.
            time.start();
            //获取验证码
            String security = null;
            try {
                // The security value is the DES encryption of the phone followed by the
                // ":RevisePhone" suffix, which matches the type parameter. If encryption throws,
                // the exception is only printed and the map gets a null security entry.
                security = DESUtil.encrypt(mEtPhone.getText().toString()+":RevisePhone");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Map<String, String> map = new HashMap<>();
            map.put("phone", mEtPhone.getText().toString());
            map.put("type", "RevisePhone");
            map.put("security", security);
            map.put("imei", PhoneUtil.getInstance(this).getIMEI());
            IRequest.post(this, "/teldetoCellPhone/login/sendCode", map).execute(new RequestListener() {
                @Override
                public void onSuccess(String result) {
                    BaseResponse data = GsonUtils.object(result, BaseResponse.class);
                    if (data != null) {
                        // Only a code of "10000" counts as sent. Any other parsed response shows
                        // the server message when there is one, and a body that does not parse
                        // shows nothing.
                        if (!TextUtils.isEmpty(data.getCode()) && data.getCode().equals("10000")) {
                            MSToast.show(ChangePhonActivity.this, "发送成功");
                        } else {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                MSToast.show(ChangePhonActivity.this, data.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }

    /**
     * Sends the typed number and code without repeating getCode's format check, so the server
     * decides whether the pair is accepted.
     */
    private void updateUser() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mEtPhone.getText().toString());
        map.put("yCode", mEtCode.getText().toString());
        IRequest.post(this, "/teldetoCellPhone/login/revisePhone", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseResponse data = GsonUtils.object(result, BaseResponse.class);
                if (data == null) {
                    return;
                }
                // The server message is shown for every parsed response, including a successful
                // one.
                MSToast.show(ChangePhonActivity.this, data.getMessage());
                if("10000".equals(data.getCode())){
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    // The number is returned under the "phone" key, which PersonalDataActivity
                    // reads when request code 10302 comes back, so that screen can update its row
                    // without reloading.
                    extras.putString("phone", mEtPhone.getText().toString());
                    intent.putExtras(extras);
                    setResult(RESULT_OK, intent);
                    // Also writes the number into the login model, so later reads of
                    // DatabaseUtils.getLoginModel() return the new phone.
                    DatabaseUtils.getLoginModel().setPhone(mEtPhone.getText().toString());
                    finish();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    protected void initData() {
        mTvTitle.setText("修改手机号码");
        mTvRight.setText("保存");
    }

    @Override
    protected void setListener() {
        mTvRight.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
        mTvGetcode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Only emptiness is checked here; a bad format or a wrong code is left for the
                // server to reject.
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    MSToast.show(ChangePhonActivity.this, "请输入手机号码");
                } else if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    MSToast.show(ChangePhonActivity.this, "请输入验证码");
                } else {
                    updateUser();
                }
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            default:
                break;
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the send label, clickability and blue background once the countdown ends.
            mTvGetcode.setText("发送验证码");
            mTvGetcode.setClickable(true);
            mTvGetcode.setBackgroundColor(ContextCompat.getColor(ChangePhonActivity.this, R.color.text_blue));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mTvGetcode.setClickable(false);
            mTvGetcode.setBackgroundColor(ContextCompat.getColor(ChangePhonActivity.this, R.color.bg_code));
            // Integer division truncates the remaining time, so 29,400 ms shows 29. The click lock
            // and grey background are applied again on every tick.
            mTvGetcode.setText("验证码已发送：" + millisUntilFinished / 1000);
        }
    }
}
