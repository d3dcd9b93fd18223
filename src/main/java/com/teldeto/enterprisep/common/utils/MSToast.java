/*
 * Shows short toasts from any thread by posting to a main-looper Handler. Every entry point
 * funnels into toast, which drops a null context or an empty message. The variants differ only in
 * the context they use and in whether the toast is centred.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.teldeto.enterprisep.YunApp;

/**
 * Toast 提示，可在任意线程调用
 */
public class MSToast {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(YunApp.mContext, msg);
    }

    public static void show(Context context, String msg) {
        toast(context, msg, false);
    }

    // 在弹窗等控件中提示
    public static void show(View view, String msg) {
        toast(view.getContext(), msg, false);
    }

    // 居中显示
    public static void showCenter(String msg) {
        toast(YunApp.mContext, msg, true);
    }

    // Messages may carry <br> for a line break, so they pass through Html.
    private static void toast(Context context, String msg, boolean center) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context is used, so a toast that runs after an activity has finished
        // does not hold that activity.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        handler.post(() -> {
            // Because the text goes through Html.fromHtml, < and & in plain text are read as
            // markup.
            Toast toast = Toast.makeText(appContext, Html.fromHtml(msg), Toast.LENGTH_SHORT);
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        });
    }
}
