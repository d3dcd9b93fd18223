/*
 * A centered XPopup dialog that asks for a contract number and sends it to the server together
 * with a phone number set beforehand. The caller creates it, calls setPhone, then calls
 * showHeTongPop. onCreate binds the views, shows the phone and wires the two buttons, and confirm
 * runs savePhone. When the save returns code "10000", the dialog posts the string "hetonghao" on
 * the default EventBus so open screens can reload, then closes itself.
 */
package com.teldeto.enterprisep.richan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddHeTongPopUp extends CenterPopupView {
    private EditText mEtContactnumber;
    private LLMediumTextView mTvConfirm;
    private LLMediumTextView mTvCancel;
    private Context mContext;
    private TextView mTvPhone;
    /**
     * Read in onCreate and in savePhone, so setPhone has to be called before the dialog is shown
     * for the label to display it.
     */
    private String phone;

    public AddHeTongPopUp(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_addhetonghao;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvPhone = findViewById(R.id.tv_phone);
        mEtContactnumber = findViewById(R.id.et_contactnumber);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancel = findViewById(R.id.tv_cancel);

        // Left untouched when empty, so the label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(phone)) {
            mTvPhone.setText(phone);
        }

        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhone();
            }
        });

        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * Empty input shows a toast and sends nothing. Otherwise "phone" and "contractNumber" are
     * posted as form parameters. Code "10000" broadcasts the event and closes the dialog. Any
     * other code shows the server's message and leaves the dialog open, so the user can edit the
     * number and try again.
     */
    private void savePhone() {
        String hetonghao = mEtContactnumber.getText().toString();
        if (TextUtils.isEmpty(hetonghao)) {
            MSToast.showCenter("请输入合同号！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("contractNumber", hetonghao);
        IRequest.post(YunApp.mContext, RequestPathConfig.CONTRACTSAVEREF, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse.getCode().equals("10000")) {
                    // GuanLianAnjianActivity reloads its list for any message containing this
                    // string.
                    EventBus.getDefault().post("hetonghao");
                    dismiss();
                } else {
                    MSToast.show(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // On a request error the dialog also stays open with its input intact.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }

    /**
     * Shows this same instance: tapping outside closes it, and the keyboard is not opened
     * automatically.
     */
    public void showHeTongPop() {

        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)//是否自动开启输入法
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(AddHeTongPopUp.this)
                .show();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
