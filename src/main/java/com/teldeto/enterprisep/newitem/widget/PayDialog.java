/*
 * Shows a centered notice with a single confirm row. The text comes from setMessage, which stores
 * it until onCreate copies it into the view once. Both show methods set up XPopup so the back key
 * does not close the notice but a touch outside does; the second method only adds a log line.
 * Every way of closing it runs onDismiss, which finishes the host when it is an ExprieActivity and
 * clears AppFunctionUtils.expriceShow.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

/*
 *支付提示框
 */
public class PayDialog extends CenterPopupView {
    private final Context mContext;
    private TextView tvContent;
    private String message;//显示的内容

    private LinearLayout llConfirm;

    public PayDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvContent = findViewById(R.id.tv_content);
        llConfirm = findViewById(R.id.ll_confirm);
        //设置要显示的内容
        if (!TextUtils.isEmpty(message)){
            tvContent.setText(message);
        }
        //点击确认按钮关闭Dialog
        llConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Because this runs on every dismiss, closing from the confirm row or by an outside touch
        // also closes a hosting ExprieActivity.
        if (mContext instanceof ExprieActivity){
            ((Activity) mContext).finish();
        }
        AppFunctionUtils.expriceShow = false;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dialog_tishi;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void showAppPayPop() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }
    public void showBackAppPayPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }
}
