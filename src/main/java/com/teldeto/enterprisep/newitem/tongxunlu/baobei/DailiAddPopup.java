/*
 * Shows a full-screen form for a company name, phone, short name, intended product and remark, and
 * sends it to the server as one report request. onCreate binds the fields and wires the two
 * buttons: cancel just dismisses, while confirm checks that the company name is filled and then
 * calls addPlanCustomerReprt. On a success code that method dismisses the popup and then tells the
 * optional DialogClickListner. Other codes and network errors only show a toast and leave the form
 * open for another try. showDailiPop wraps this view in an XPopup and displays it.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.baobei;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.teldeto.R;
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

public class DailiAddPopup extends FullScreenPopupView {

    private LinearLayout mLlCancel;
    private LLMediumTextView mTvCancel;
    private LLMediumTextView mTvConfirm;
    private LinearLayout mLlConfirm;
    private TextView mTvBaobei;
    private LLMediumTextView mTvComTitle;
    private EditText mEtShangji;
    private LinearLayout mLlMing;
    private LLMediumTextView mTvXiaoshouTitle;
    private EditText mEtJianjie;
    private LinearLayout mLlJianjie;
    private EditText mEtPhone;
    private LinearLayout mLlDianhua;
    private EditText mEtYixiang;
    private LinearLayout mLlYixiang;
    private EditText mEtBeizhu;
    /**
     * Same context the constructor passes to the superclass; used as the request context in
     * addPlanCustomerReprt.
     */
    private final Context mContext;

    /**
     * Optional callback; if it stays null, a successful submit only dismisses the popup.
     */
    private DialogClickListner listner;

    /**
     * Returns this so calls can be chained, e.g. new
     * DailiAddPopup(ctx).setListner(l).showDailiPop().
     */
    public DailiAddPopup setListner(DialogClickListner listner) {
        this.listner = listner;
        return this;
    }

    public DailiAddPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dialog_daili;
    }

    @Override
    protected void onCreate() {
        mTvBaobei = (TextView) findViewById(R.id.tv_baobei);
        mTvComTitle = (LLMediumTextView) findViewById(R.id.tv_com_title);
        mEtShangji = (EditText) findViewById(R.id.et_shangji);
        mLlMing = (LinearLayout) findViewById(R.id.ll_ming);
        mTvXiaoshouTitle = (LLMediumTextView) findViewById(R.id.tv_xiaoshou_title);
        mEtJianjie = (EditText) findViewById(R.id.et_jianjie);
        mLlJianjie = (LinearLayout) findViewById(R.id.ll_jianjie);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mLlDianhua = (LinearLayout) findViewById(R.id.ll_dianhua);
        mEtYixiang = (EditText) findViewById(R.id.et_yixiang);
        mLlYixiang = (LinearLayout) findViewById(R.id.ll_yixiang);
        mEtBeizhu = (EditText) findViewById(R.id.et_beizhu);
        mTvConfirm = (LLMediumTextView) findViewById(R.id.tv_confirm);
        mLlConfirm = (LinearLayout) findViewById(R.id.ll_confirm);
        mTvCancel = (LLMediumTextView) findViewById(R.id.tv_cancel);
        mLlCancel = (LinearLayout) findViewById(R.id.ll_cancel);

        // Html.fromHtml renders the asterisk in red to mark the company name as the required
        // field.
        mTvComTitle.setText(Html.fromHtml("企业名称 <font color='red'>*</font>"));

        mLlCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mLlConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only checks for zero length, so a name of only spaces passes
                // and is sent as typed.
                if (TextUtils.isEmpty(mEtShangji.getText().toString())){
                    MSToast.show("请输入企业名称");
                    return;
                }
                // Reached only with a non-empty company name; the other four fields may be blank.
                addPlanCustomerReprt();
            }
        });
    }


    /**
     * Reads all five fields at send time and posts them as a flat string map; blank fields are
     * sent as empty strings, not left out.
     */
    private void addPlanCustomerReprt() {
        String mEtShangjiStr = mEtShangji.getText().toString();
        String mEtPhoneStr = mEtPhone.getText().toString();
        String mEtJianjieStr = mEtJianjie.getText().toString();
        String mEtYixiangStr = mEtYixiang.getText().toString();
        String mEtBeizhuStr = mEtBeizhu.getText().toString();

        Map<String, String> params = new HashMap<String, String>();
        params.put("company", mEtShangjiStr);
        params.put("cellPhone", mEtPhoneStr);
        params.put("shortName", mEtJianjieStr);
        params.put("intentionProduct", mEtYixiangStr);
        params.put("remark", mEtBeizhuStr);

        // The request is asynchronous; the popup stays open until the response callback decides
        // whether to dismiss it.
        IRequest.post(mContext, RequestPathConfig.ADDAGENTPLANCUSTOMERFORREPORT, params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {
                        BaseResponse planCustomerResponse = GsonUtils.object(json, BaseResponse.class);
                        // Only the exact code string "10000" counts as success; any other code
                        // shows the server's message and keeps the typed input.
                        if (planCustomerResponse.getCode().equals("10000")) {
                            // Dismissed before the listener runs, so the listener is called while
                            // the popup is already closing.
                            dismiss();
                            if (listner != null) {
                                listner.dialogItemSuccessClick();
                            }
                        } else {
                            MSToast.showCenter(planCustomerResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }


    /**
     * Implemented by the host to hear about the popup's result; dialogItemSuccessClick follows a
     * successful submit.
     */
    public interface DialogClickListner {
        void dialogItemCancleClick();

        void dialogItemSuccessClick();
    }

    public void showDailiPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        // dismissOnTouchOutside lets a tap outside close the popup the same way cancel does, and
        // autoOpenSoftInput raises the keyboard when it opens; asCustom(this) makes this instance
        // the popup content.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true) //点击消失
                .autoOpenSoftInput(true)
                .asCustom(this)
                .show();
    }
}
