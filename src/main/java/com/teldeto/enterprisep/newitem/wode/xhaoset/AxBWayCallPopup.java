/*
 * Center popup that collects a phone number and binds it as the outgoing display number, either as
 * a first binding or as a change of an existing binding. The host sets the listener, bindType and
 * loveType before showing it. onCreate picks the texts from those values and wires a watcher that
 * arms the confirm button once 11 characters are entered. Confirm sends the number to the add-seat
 * or change-binding endpoint behind a shared loading popup, and on a "10000" reply notifies the
 * listener and dismisses. Dismissing clears the inputs so the same instance can be shown again.
 */
package com.teldeto.enterprisep.newitem.wode.xhaoset;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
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
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.XZhuShouBangMo;
import com.teldeto.enterprisep.model.response.TwoGetBindStateRes;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

public class AxBWayCallPopup extends CenterPopupView {
    private BindPhoneCallListener listener;
    private LLMediumTextView mTvQuxiao;
    private LLMediumTextView mTvHaoma;
    private View mVLine;
    private EditText mTvBiaoti;
    private TextView mTvFasong;
    private EditText mTvDuanxin;
    private RelativeLayout mRlDuanxin;
    private TextView mTvBiaoji;
    private TextView mTvQueding;
    /**
     * Besides "firstBind", the value "huanbang" sends a change request without an id, and any
     * other string is sent as the seat id of the binding to change.
     */
    private String bindType = "";  // firstBind 首次绑定，其它为换绑
    /**
     * The values 1 and 2 override the note or header text chosen from bindType; other values and
     * null leave that text alone.
     */
    private Integer loveType = 0;

    public void setLoveType(Integer loveType) {
        this.loveType = loveType;
    }

    public void setListener(BindPhoneCallListener listener) {
        this.listener = listener;
    }

    public void setType(String str) {
        bindType = str;
    }

    public AxBWayCallPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        mTvQuxiao = findViewById(R.id.tv_quxiao);
        mTvHaoma = findViewById(R.id.tv_haoma);
        mVLine = findViewById(R.id.v_line);
        mTvBiaoti = findViewById(R.id.tv_phone);
        mRlDuanxin = findViewById(R.id.rl_duanxin);
        mTvDuanxin = findViewById(R.id.tv_duanxin);
        mTvFasong = findViewById(R.id.tv_fasong);
        mTvBiaoji = findViewById(R.id.tv_biaoji);
        mTvQueding = findViewById(R.id.tv_queding);
        // bindType is read here and again at submit time, so setType has to be called before the
        // popup is shown.
        if (bindType.equals("firstBind")) {
            mTvHaoma.setText("设置要绑定的外显号码");
            mTvBiaoji.setText("注：绑定的手机号码必须是正常使用的手机号码");
        } else {
            mTvHaoma.setText("设置要换绑的外显号码");
            mTvBiaoji.setText(Html.fromHtml("注：此处为变更当前号码和中转号码绑定，在下方输入电话号码后，原号码和中转号码的绑定关系将转移到新号码中，请谨慎操作<font color='red'>（更换手机绑定将收取服务费）</font>"));
        }
        // This runs after the bindType texts, so the loveType wording wins; value 2 also hides the
        // cancel button.
        if (loveType!=null && loveType==1){
            mTvBiaoji.setText("仅支持移动号码！");
        }else if (loveType!=null && loveType==2){
            mTvQuxiao.setVisibility(GONE);
            mTvHaoma.setTextSize(15);
            mTvHaoma.setText("您之前绑定的中转外呼的主叫号码已被管理员解绑，请重新绑定新的主叫号码。");
        }
        // The underline turns blue while the number field has focus and grey otherwise.
        mTvBiaoti.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mVLine.setBackgroundColor(Color.parseColor("#006AFF"));
                } else {
                    mVLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
                }
            }
        });
        mTvBiaoti.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm listener exists only while the field holds at least 11 characters.
                // Typing the eleventh digit selects the button and attaches the listener; deleting
                // back to ten deselects it and removes the listener, so shorter input cannot be
                // submitted.
                if (s.length() >= 11) {
                    mTvQueding.setSelected(true);
                    mTvQueding.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) { // 提交
                            if (TextUtils.isEmpty(mTvBiaoti.getText().toString())) {
                                MSToast.showCenter("请输入手机号");
                                return;
                            }
                            // The button stays disabled until the request callback re-enables it,
                            // so repeated taps cannot send duplicate requests.
                            mTvQueding.setEnabled(false);
                            if (bindType.equals("firstBind")) {
                                bindPhone(mTvBiaoti.getText().toString());
                            } else {
                                huanPhone(mTvBiaoti.getText().toString()); // 换绑
                            }
                        }
                    });
                } else {
                    mTvQueding.setSelected(false);
                    mTvQueding.setOnClickListener(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvQuxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current bindType so the host can tell a cancelled first binding from
                // a cancelled change.
                if (listener != null) {
                    listener.cancleBindPhone(bindType);
                }
                dismiss();
            }
        });
    }


    /**
     * Created on first use and reused afterwards; back presses and outside touches do not close
     * it, so it stays open until loadingDismiss runs.
     */
    public LoadingPopupView loadingPopup;

    public void loadDingShow(String string) {
        if (loadingPopup == null) {
            //定义Loading弹窗
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(string)
                    .show();
        } else {
            // On the reuse path only the title changes before the popup is shown again.
            loadingPopup.setTitle(string);
            loadingPopup.show();
        }
    }

    public void loadingDismiss() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    private void huanPhone(String phone) {
        Map<String, String> parmas = new HashMap<>();
        // Both branches use the change-binding endpoint; only a seat id string adds the id
        // parameter, so bindType "42" sends id=42 and userPhone.
        if (bindType.equals("huanbang")){
            parmas.put("userPhone", phone);
        }else {
            parmas.put("id", bindType);
            parmas.put("userPhone", phone);
        }
        loadDingShow("号码换绑,请稍候...");
        IRequest.post(YunApp.mContext, RequestPathConfig.getAXBCHANGEAXBBINDPHONE(), parmas)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String beans) {
                        loadingDismiss();
                        // The button is re-enabled for any reply, but only code "10000" notifies
                        // the listener and dismisses; the server message is shown in both cases.
                        mTvQueding.setEnabled(true);
                        XZhuShouBangMo contentBeanList = GsonUtils.object(beans, XZhuShouBangMo.class);
                        if (contentBeanList.getCode().equals("10000")) {
                            if (listener != null) {
                                listener.bindPhoneListener(null);
                            }
                            dismiss();
                        }
                        MSToast.showCenter(contentBeanList.getMessage());
                    }

                    @Override
                    public void onError(String error) {
                        loadingDismiss();
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                        mTvQueding.setEnabled(true);
                    }
                });
    }

    // 首次绑定号码
    private void bindPhone(String phone) {
        Map<String, String> parmas = new HashMap<>();
        String userName = "";
        // The name falls back to the login phone when it is empty. A missing login model or any
        // exception leaves userName empty, and the request is still sent.
        try {
            if (GreenDaoUtils.getLoginModel() != null) {
                userName = GreenDaoUtils.getLoginModel().getName();
                if (TextUtils.isEmpty(userName)) {
                    userName = GreenDaoUtils.getLoginModel().getPhone();
                }
            }
        } catch (Exception e) {

        }
        parmas.put("userName", userName);
        parmas.put("userPhone", phone);
        loadDingShow("号码绑定中,请稍候...");
        IRequest.post(YunApp.mContext, RequestPathConfig.getAXBADDSEATS(), parmas)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String beans) {
                        loadingDismiss();
                        mTvQueding.setEnabled(true);
                        XZhuShouBangMo contentBeanList = GsonUtils.object(beans, XZhuShouBangMo.class);
                        if (contentBeanList.getCode().equals("10000")) {
                            if (listener != null) {
                                listener.bindPhoneListener(null);
                            }
                            dismiss();
                        }
                        MSToast.showCenter(contentBeanList.getMessage());
                    }

                    @Override
                    public void onError(String error) {
                        loadingDismiss();
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                        mTvQueding.setEnabled(true);
                    }
                });
    }



    @Override
    public void dismiss() {
        // Clearing the number also runs the text watcher, which deselects confirm and detaches its
        // listener, so a reused popup starts unarmed. The null checks cover a dismiss that happens
        // before onCreate has bound the views.
        super.dismiss();
        if (mTvBiaoti != null) {
            mTvBiaoti.setText("");
        }
        if (mTvDuanxin != null) {
            mTvDuanxin.setText("");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_waihu_setphone;
    }

    /**
     * bindPhoneListener is called with null after a successful bind or change; cancleBindPhone
     * receives the bindType that was active when cancel was tapped.
     */
    public interface BindPhoneCallListener {
        public void bindPhoneListener(TwoGetBindStateRes model);

        public void cancleBindPhone(String type);
    }
}
