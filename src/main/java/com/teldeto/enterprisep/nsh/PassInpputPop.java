/*
 * Centered XPopup that asks for a password and checks it with a POST request, calling the
 * registered PassListener only when the server answers code "10000". The click handler in onCreate
 * reads the field, rejects empty input with a toast, posts a single "password" parameter and
 * parses the reply as BaseResponse. Any other code is toasted with its message and code, and a
 * request error shows a generic network toast. The dialog is not dismissed here, so the listener
 * decides what happens after success.
 */
package com.teldeto.enterprisep.nsh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

public class PassInpputPop extends CenterPopupView {
    private EditText nongshangEtmima;
    private LLMediumTextView nongshangYanzheng;
    /**
     * Single callback fired on successful verification. Register it with setListener before the
     * user taps verify; otherwise a success does nothing.
     */
    public interface PassListener{
        void success();
    }
    private PassListener listener;

    public PassInpputPop(Context context) {
        super(context);
    }

    public void setListener(PassListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        nongshangEtmima = findViewById(R.id.nongshang_etmima);
        nongshangYanzheng = findViewById(R.id.nongshang_yanzheng);
        nongshangYanzheng.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = nongshangEtmima.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    MSToast.showCenter("请输入密码！");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("password", password);
                IRequest.post(getContext(), "", params).execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                        // Example: a reply with code "10001" and message "密码错误" goes to the else
                        // branch and toasts 密码错误(10001).
                        if (baseResponse.getCode().equals("10000")) {
                            if (listener!=null) {
                                listener.success();
                            }
                        }else {
                            MSToast.showCenter(baseResponse.getMessage() + "(" + baseResponse.getCode() + ")");
                        }
                    }

                    @Override
                    public void onError(String error) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
            }
        });
    }
    public void showMimaChangePop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        // The soft keyboard opens automatically because the dialog exists to take a password.
        // Touching outside dismisses it without verifying.
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(true);
        builder.asCustom(this).show();
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_mimainput;
    }

}
