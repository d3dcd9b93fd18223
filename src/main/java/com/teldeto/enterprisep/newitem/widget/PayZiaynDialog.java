/*
 * Shows the same notice layout as PayDialog, but with both the back key and outside touches
 * disabled, so the user leaves through the confirm row. The message is copied into the view once
 * in onCreate. No dismiss hook finishes the host or touches shared flags.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

/**
 * 支付提示框
 */
public class PayZiaynDialog extends CenterPopupView {
    private final Context mContext;
    private TextView tvContent;
    private String message;//显示的内容

    private LinearLayout llConfirm;

    public PayZiaynDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvContent = findViewById(R.id.tv_content);
        llConfirm = findViewById(R.id.ll_confirm);
        //点击确认按钮关闭Dialog
        llConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });;
        //设置要显示的内容
        if (!TextUtils.isEmpty(message)){
            tvContent.setText(message);
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dialog_tishi;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void showAppPayPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }
}
