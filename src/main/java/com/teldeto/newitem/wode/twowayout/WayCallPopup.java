/*
 * Runs a centered XPopup dialog that collects a phone number and posts it to the bind endpoint.
 * The confirm button becomes active only once the field holds at least 11 characters. A successful
 * reply (code "10000") goes to the registered BindPhoneCallListener and closes the dialog, while
 * the cancel button reports cancleBindPhone and closes it. Every call on the listener is
 * null-checked, so the owner must call setListener before showing the dialog to hear of results.
 */
package com.teldeto.newitem.wode.twowayout;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.TwoGetBindStateRes;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

public class WayCallPopup extends CenterPopupView {


    private EditText mTvBiaoti;
    private View mVLine;
    private TextView mTvQueding;
    private LLMediumTextView mTvQuxiao;

    public WayCallPopup(Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_waihu_setphone;
    }

    @Override
    protected void onCreate() {
        mTvQuxiao = (LLMediumTextView) findViewById(R.id.tv_quxiao);

        mTvBiaoti = (EditText) findViewById(R.id.tv_biaoti);
        mVLine = (View) findViewById(R.id.v_line);
        mTvQueding = (TextView) findViewById(R.id.tv_queding);


        // The underline under the number field turns blue while it has focus and grey otherwise.
        mTvBiaoti.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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

                // Runs on every edit: at 11 or more characters, for example a full 11-digit mobile
                // number, confirm is marked selected and given a click handler. Dropping to 10
                // clears the selection and removes the handler, so taps do nothing. Each
                // qualifying keystroke attaches a new handler that replaces the previous one.
                if(s.length()>=11){
                    //达到要求，进行相应的操作
                    mTvQueding.setSelected(true);
                    mTvQueding.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the field again at tap time and refuses an empty value with a
                            // toast before posting.
                            if(TextUtils.isEmpty(mTvBiaoti.getText().toString())){
                                MSToast.showCenter("请输入手机号");
                            }else{

                                bindPhone(mTvBiaoti.getText().toString());
                            }
                        }
                    });
                }else {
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

                // Tells the owner first, then closes; with no listener the dialog just closes.
                if (listener != null) {
                    listener.cancleBindPhone();
                }
                dismiss();

            }
        });
    }

    /**
     * 绑定手机号
     */
    private void bindPhone(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);

        // On a server error the dialog stays open with the server message, so the number can be
        // corrected. Only the "10000" reply passes the parsed response, whose data carries the
        // bound number, to the listener.
        IRequest.post(YunApp.mContext, "/teldetoCellPhone/callproxy/bindPhone", params).execute(new RequestListener() {


            @Override
            public void onSuccess(String json) {
                TwoGetBindStateRes res = GsonUtils.object(json, TwoGetBindStateRes.class);
                if (res.getCode().equals("10000")) {
                    if (listener != null) {
                        listener.bindPhoneListener(res);
                    }
                    dismiss();

                } else {
                    MSToast.showCenter(res.getMessage());
                }
            }

            @Override
            public void onError(String exMsg) {
                MSToast.showCenter("请检查网络设置");
            }

        });
    }


    @Override
    protected void onShow() {
        super.onShow();
    }


    /**
     * Receives bind success and cancel events; null until setListener is called.
     */
    private BindPhoneCallListener listener;


    public void setListener(BindPhoneCallListener listener) {
        this.listener = listener;
    }


    public interface BindPhoneCallListener {


        /**
         * 绑定成功
         */
        void bindPhoneListener(TwoGetBindStateRes res);


        void cancleBindPhone();


    }


}
