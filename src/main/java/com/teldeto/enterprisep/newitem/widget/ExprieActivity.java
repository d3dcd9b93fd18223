/*
 * Reads the "message" extra and, when it is non-empty, shows it in a PayDialog over this activity;
 * with a null or empty message nothing is shown.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 类描述：显示传入消息的支付弹框
 */
public class ExprieActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = getIntent().getStringExtra("message");
        if (!TextUtils.isEmpty(message)) {
            PayDialog dialog = new PayDialog(this);
            dialog.setMessage(message);
            dialog.showBackAppPayPop();
        }
    }
}
