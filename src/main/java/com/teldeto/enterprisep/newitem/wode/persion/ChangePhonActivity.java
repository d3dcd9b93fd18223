/*
 * Lets the user replace their phone number: a new number is entered, a verification code is
 * requested by SMS, and then the number and code are saved. getCode checks the number, starts a
 * 30-second countdown that locks the code button, and posts the phone with a DES-encrypted
 * "phone:RevisePhone" token. The Save button sends the phone and code to REVISEPHONE. When the
 * reply code is "10000", the screen hands the new number back to its caller as a "phone" extra
 * with RESULT_OK, writes it into the stored login model and finishes. The countdown is created
 * once in initView, restarted on each request and cancelled in onDestroy.
 */
package com.teldeto.enterprisep.newitem.wode.persion;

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
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:修改手机号码
 */

public class ChangePhonActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private EditText mEtPhone;
    private EditText mEtCode;
    private TextView mTvGetcode;
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private LLMediumTextView mTvRight;
    //计时器
    private TimeCount time;

    @Override
    protected void initView() {
        super.initView();
        // One timer is kept for the whole screen and start() restarts it on each request: 30000 ms
        // in total, ticking every 1000 ms.
        time = new TimeCount(30000, 1000);

        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvGetcode = findViewById(R.id.tv_getcode);
        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);

        // The right-hand title bar view becomes the Save button; its text is set in initData and
        // its click is handled in onClick.
        mTvRight = findViewById(R.id.tv_right);
        mTvRight.setVisibility(View.VISIBLE);

    }

    /**
     * 销毁时 停止计时器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick or onFinish calls from touching views after the
        // activity is gone.
        time.cancel();
    }

    //获取验证码
    private void getCode() {
        // The empty check runs first, so a blank field gets its own message before the format
        // check in checkMobile.
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            MSToast.show(this, "请输入手机号!");
            return;
        }
        if (!StringTeldetoUtils.checkMobile(mEtPhone.getText().toString())) {
            MSToast.show(this, "请输入正确的手机号!");
            return;
        }
        // The countdown starts as soon as the number passes both checks, before the server
        // answers, so the button stays locked for 30 s even if the send fails.
        time.start();
        // The token is the DES encryption of the phone joined to the type by a colon. If encrypt
        // throws, security stays null and is still put into the request.
        String security = null;
        try {
            // k1:k2
            security = DESUtil.encrypt(mEtPhone.getText().toString() + ":" + "RevisePhone");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("phone", mEtPhone.getText().toString());
        map.put("type", "RevisePhone");
        map.put("security", security);
        map.put("imei", PhoneUtil.getIMEI());
        IRequest.post(this, RequestPathConfig.P_SEDN_CODE, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse o = GsonUtils.object(response, BaseResponse.class);
                if (o != null) {
                    // Only the code "10000" counts as sent. Any other code shows the server
                    // message if there is one, and an unparsable reply shows nothing.
                    if (!TextUtils.isEmpty(o.getCode()) && o.getCode().equals("10000")) {
                        MSToast.show(ChangePhonActivity.this, "发送成功");
                    } else {
                        if (!TextUtils.isEmpty(o.getMessage()))
                            MSToast.show(ChangePhonActivity.this, o.getMessage());
                    }
                }

            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }

    //修改手机号
    private void updateUser() {
        // Only emptiness is checked before this call (in onClick), so the phone format is not
        // rechecked here, and the code itself is judged by the server.
        Map map = new HashMap();
        map.put("phone", mEtPhone.getText().toString());
        map.put("yCode", mEtCode.getText().toString());
        IRequest.post(this, RequestPathConfig.REVISEPHONE, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse o = GsonUtils.object(response, BaseResponse.class);
                if (o == null) {
                    return;
                }
                // The server message is shown whatever the code, so a failed change also shows its
                // reason.
                MSToast.show(ChangePhonActivity.this, o.getMessage());
                if ("10000".equals(o.getCode())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", mEtPhone.getText().toString());
                    intent.putExtras(bundle);
                    // The caller receives the new number under the "phone" key. The local login
                    // model is updated before finish() so the stored phone matches what was
                    // returned.
                    setResult(RESULT_OK, intent);
                    //保存到本地数据库
                    GreenDaoUtils.getLoginModel().setPhone(mEtPhone.getText().toString());
                    finish();
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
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
        // Save checks the phone first and then the code, each with its own toast. The back icon
        // only closes the screen, and tv_getcode starts the send flow.
        switch (v.getId()) {
            case R.id.tv_right://保存
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    MSToast.show(this, "请输入手机号码");
                } else if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    MSToast.show(this, "请输入验证码");
                } else {
                    updateUser();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_getcode:
                getCode();
                break;
            default:
                break;
        }
    }

    //设置布局
    @Override
    protected int setContentView() {
        return R.layout.activity_update_phone;
    }


    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {

        /**
         * The total duration and tick interval are passed straight to CountDownTimer; initView
         * uses 30000 and 1000.
         */
        public TimeCount
                (long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //防止计时过程中重复点击
            mTvGetcode.setClickable(false);
            // On each tick the button is recoloured and shows whole seconds left by integer
            // division; for example, 12800 ms left shows 12.
            mTvGetcode.setBackgroundColor(ContextCompat.getColor(ChangePhonActivity.this, R.color.bg_code));
            mTvGetcode.setText("验证码已发送：" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mTvGetcode.setText("发送验证码");
            // Clicks are re-enabled only when the countdown ends.
            mTvGetcode.setClickable(true);//重新获得点击
            mTvGetcode.setBackgroundColor(ContextCompat.getColor(ChangePhonActivity.this, R.color.text_blue));
        }

    }
}
