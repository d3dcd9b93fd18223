/*
 * Shows a centered popup where the user enters a mobile number and, depending on cached flags, an
 * SMS verification code, then posts them to a bind endpoint. onCreate picks the hint text and
 * decides whether the SMS row is visible, using RequestConfig.isNshBank and the cached
 * "callchannel" and "callDuan" values. Requesting a code posts the number and type, and a
 * successful reply starts a 60-second countdown on the send button. Confirming runs bindPhone,
 * which shows a loading popup, picks parameters and URL, and hands a successful response to the
 * listener before dismissing. Callers should set type, listener and content id before the popup is
 * shown.
 */
package com.teldeto.enterprisep.newitem.wode.twowayout;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.TwoGetBindStateRes;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

public class WayCallPopup extends CenterPopupView {
    private EditText mTvBiaoti;
    private TextView mTvBiaoji;
    private TextView mTvQueding;//确定
    private LLMediumTextView mTvQuxiao;//取消
    private View mVLine;//下划线
    private TextView mTvFasong;//发送验证码
    private EditText mTvDuanxin;//短信验证码
    /**
     * Built unstarted by setTime in onCreate, started only after a successful code request, and
     * cancelled and reset in dismiss.
     */
    private CountDownTimer timer;
    /**
     * Created lazily by loadDingShow on first use, then reused for later loading messages.
     */
    public LoadingPopupView loadingPopup;
    private RelativeLayout mRlDuanxin;
    /**
     * Sent with the SMS request; when channelshow is true, the value "bindSeat" selects the plain
     * phone-binding URL in bindPhone.
     */
    private String type;
    private BindPhoneCallListener listener;
    /**
     * Optional; bindPhone sends it as "id" only when it is non-empty.
     */
    private String contentId;
    private int channelType;
    /**
     * Loaded from the "callDuan" cache entry in onCreate; it controls SMS-row visibility and which
     * parameter set bindPhone builds.
     */
    private boolean channelshow;

   public void setCContentId(String contentId){
       this.contentId=contentId;
   }
    /**
     * bindPhoneListener gets a success response whose data is never null, because bindPhone fills
     * in defaults; cancleBindPhone fires only from the cancel button.
     */
    public interface BindPhoneCallListener {
        void bindPhoneListener(TwoGetBindStateRes res);

        void cancleBindPhone();

    }

    public void setListener(BindPhoneCallListener listener) {
        this.listener = listener;
    }

    public WayCallPopup(Context context) {
        super(context);
    }

    public void setType(String type) {
        this.type = type;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_waihu_setphone;
    }

    @Override
    protected void onCreate() {
        mTvQuxiao = findViewById(R.id.tv_quxiao);
        mTvBiaoti = findViewById(R.id.tv_phone);
        mTvBiaoji = findViewById(R.id.tv_biaoji);
        mVLine = findViewById(R.id.v_line);
        mTvQueding = findViewById(R.id.tv_queding);
        mTvDuanxin = findViewById(R.id.tv_duanxin);
        mTvFasong = findViewById(R.id.tv_fasong);
        mRlDuanxin = findViewById(R.id.rl_duanxin);
        // Empty by default; it is used only to choose which hint text to show.
        String callchannel = SPUtils.getCache(getContext(), "callchannel", "");

        if (RequestConfig.isNshBank) {
            mTvBiaoji.setText("1.仅支持移动、联通、电信运营商11位电话号码\n\n2.绑定号码后，用户在应用上拨打客户电话，需先接听95389的来电，才可以呼叫客户电话\n\n3.当外呼失败时，请核对绑定的号码是否为本机本卡的号码，如不是请手动修改外呼号码");

        } else {
            // A cached channel string containing "23" selects the longer hint, which adds the
            // steps for replying to the activation SMS.
            if (!TextUtils.isEmpty(callchannel)&&callchannel.contains("23")){
                mTvBiaoji.setText("1. 支持3大运营商移动号码\n\n2.开通后，用户在应用上拨打客户电话时，首先要接听0开头的电话后，才开始呼叫客户电话\n\n3.绑定完外呼手机号码后，系统会向这个号码发送一条开通短信，需要回复此条短信中的验证码，才能正式开通，使用双向外呼业务\n\n4.换绑外呼手机号码后，系统会向换绑的号码发送一条开通短信，需要回复此条短信中的验证码，才能正式开通，使用双向外呼业务\n\n");

            }else {
                mTvBiaoji.setText("1. 支持3大运营商移动号码\n\n2.开通后，用户在应用上拨打客户电话时，首先要接听0开头的电话后，才开始呼叫客户电话\n\n");

            }
        }

        // The cached value is cast to boolean, with false when nothing is stored.
        channelshow = (boolean) SPUtils.getCache(YunApp.mContext, "callDuan", false);

        if (channelshow) {
            mRlDuanxin.setVisibility(VISIBLE);
        } else {
            mRlDuanxin.setVisibility(GONE);
        }
        // Runs after the cached-flag check, so with isNshBank set the SMS row is always shown,
        // whatever "callDuan" holds.
        if (RequestConfig.isNshBank) {
            mRlDuanxin.setVisibility(VISIBLE);
        }
        // Colors the underline blue while the number field has focus and grey otherwise.
        mTvBiaoti.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mVLine.setBackgroundColor(Color.parseColor("#006AFF"));
                } else {
                    mVLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
                }
            }
        });

        mTvBiaoti.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // The click handler is attached again on every change while text exists and
                // removed when the field empties, so tapping confirm on an empty field does
                // nothing beyond its unselected look.
                if (charSequence.length() >= 1) {
                    mTvQueding.setSelected(true);
                    mTvQueding.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Re-checks emptiness at click time before handing the text to
                            // bindPhone, which also checks the number's format.
                            if (TextUtils.isEmpty(mTvBiaoti.getText().toString())) {
                                MSToast.showCenter("请输入手机号");
                                return;
                            }
                            bindPhone(mTvBiaoti.getText().toString());
                        }
                    });
                } else {
                    mTvQueding.setSelected(false);
                    mTvQueding.setOnClickListener(null);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        mTvQuxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener is told about the cancel before the popup closes and its fields are
                // cleared.
                if (listener != null) {
                    listener.cancleBindPhone();

                }
                dismiss();
            }
        });

        mTvFasong.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取验证码
                String mobile = mTvBiaoti.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    MSToast.showCenter("请输入手机号");
                    return;
                }
                // Format is checked locally, so no SMS request is sent for a malformed number.
                if (!StringTeldetoUtils.checkMobile(mobile)) {
                    MSToast.showCenter("请输入正确的手机号!");
                    return;
                }
                sendMessage(mobile, type);

            }
        });

        // Only creates the timer; it starts counting after the send request succeeds.
        setTime();


    }

    private void setTime() {
        // Counts 60000 ms in 1000 ms ticks; integer division truncates, so 59500 ms remaining
        // shows "59s后获取". The button stays disabled until onFinish restores it.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long mMillis) {
                mTvFasong.setEnabled(false);
                mTvFasong.setText((mMillis / 1000) + "s后获取");
            }

            @Override
            public void onFinish() {
                mTvFasong.setEnabled(true);
                mTvFasong.setText("获取验证码");
            }
        };
    }

    private void sendMessage(String caller, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("caller", caller);
        map.put("type", type);
        IRequest.post(YunApp.mContext, RequestPathConfig.getSendMsg(), map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String json) {

                BaseResponse response = GsonUtils.object(json, BaseResponse.class);
                // Only the code "10000" counts as success and starts the countdown; any other code
                // shows the server's message and leaves the button enabled.
                if (response.getCode().equals("10000")) {
                    MSToast.showCenter("发送短信成功");
                    if (timer != null) {
                        timer.start();
                    }
                } else {
                    MSToast.showCenter(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 加载中动画提示框
     */
    public void loadDingShow(String content) {
        // The first call builds a loading popup that neither the back key nor an outside touch can
        // close; later calls retitle and re-show the same instance.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)//是否让返回键关闭弹窗
                    .dismissOnTouchOutside(false)
                    .asLoading(content).show();
        } else {
            loadingPopup.setTitle(content);
            loadingPopup.show();
        }
    }

    public void loadingDismiss() {
        // Does nothing if no loading popup has been created yet.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    private void bindPhone(String phone) {
        // Rejects a badly formatted number before any loading popup or request.
        if (!StringTeldetoUtils.checkMobile(phone)) {
            MSToast.show(this, "请输入正确的手机号!");
            return;
        }
        String mircoUrl;
        loadDingShow("号码绑定中,请稍候...");
        Map<String, String> bindParams = new HashMap<>();
        // With channelshow, the type picks between the phone-binding URL with "phone" and the
        // change-state URL with "caller" plus channelType. An SMS code is required only while its
        // row is visible.
        if (channelshow) {

            if (type.equals("bindSeat")) {
                bindParams.put("phone", phone);
                mircoUrl = RequestPathConfig.getBindPhone();
            } else {
                bindParams.put("channelType", "" + channelType);
                bindParams.put("caller", phone);
                mircoUrl = RequestPathConfig.getBindCChangeState();
            }
            // Each early return closes the loading popup first, so a missing code doesn't leave
            // the spinner showing.
            if (mRlDuanxin.getVisibility() == VISIBLE) {
                String trim = mTvDuanxin.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    loadingDismiss();
                    MSToast.showCenter("请输入短信验证码！");
                    return;
                }
                bindParams.put("shortMessage", trim + "");
            }
        } else {
            // Without channelshow the phone-binding URL is always used; the NSH bank build also
            // needs the SMS code and adds "model"="msg".
            bindParams.put("phone", phone);
            if (RequestConfig.isNshBank) {
                String trim = mTvDuanxin.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    loadingDismiss();
                    MSToast.showCenter("请输入短信验证码！");
                    return;
                }
                bindParams.put("model", "msg");
                bindParams.put("shortMessage", trim);
            }
            mircoUrl = RequestPathConfig.getBindPhone();
        }

        if (!TextUtils.isEmpty(contentId)) {
            bindParams.put("id", "" + contentId);
        }
        // Sent as a decimal string, for example 0 becomes "0"; in the change-state branch this
        // overwrites the same key with the same value.
        bindParams.put("channelType", "" + channelType);
        IRequest.post(YunApp.mContext, mircoUrl, bindParams).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {

                loadingDismiss();
                TwoGetBindStateRes twoGetBindStateRes = GsonUtils.object(json, TwoGetBindStateRes.class);
                // Success again means code "10000"; otherwise the server's message is shown and
                // the popup stays open for another try.
                if (twoGetBindStateRes.getCode().equals("10000")) {
                    if (listener != null) {
                        // A success with no data gets a default bean holding the entered number as
                        // both phone fields and state "1", so listeners always receive data.
                        if (twoGetBindStateRes.getData() == null) {
                            TwoGetBindStateRes.DataBean dataBean = new TwoGetBindStateRes.DataBean();
                            dataBean.setBindPhone(phone);
                            dataBean.setPhone(phone);
                            dataBean.setState("1");
                            twoGetBindStateRes.setData(dataBean);
                        }
                        listener.bindPhoneListener(twoGetBindStateRes);

                    }
                    MSToast.showCenter("绑定成功");

                    // Dismissing after the listener call also clears both inputs and resets the
                    // countdown.
                    dismiss();
                } else {
                    MSToast.showCenter(twoGetBindStateRes.getMessage());
                }
            }

            @Override
            public void onError(String error) {

                // On a network error the loading popup is closed and the popup stays open with its
                // inputs kept.
                loadingDismiss();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }

    @Override
    public void dismiss() {
        // The fields are null-checked because dismiss may run before onCreate has bound the views.
        super.dismiss();

        if (mTvBiaoti != null) {
            mTvBiaoti.setText("");
        }

        if (mTvDuanxin != null) {
            mTvDuanxin.setText("");
        }
        if (timer != null) {
            // CountDownTimer.cancel does not call onFinish, so it is called directly to re-enable
            // the send button and restore its label for the next showing.
            timer.cancel();
            timer.onFinish();
        }
    }
}
