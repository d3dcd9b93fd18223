/*
 * Registers a receiver for the system-dialog-close broadcast as soon as it is constructed, and
 * turns that broadcast's reason extra into a Home or recent-apps callback. unregister removes the
 * receiver once and later calls do nothing.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听系统 Home 键和多任务键：系统关闭对话框的广播里带有按键原因。
 * Registered while the screen lives; call unregister when it goes.
 */
public class DeviceKeyMonitor {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final Context mContext;
    private BroadcastReceiver mReceiver;

    public DeviceKeyMonitor(Context context, final OnKeyListener listener) {
        mContext = context;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts with any other action, or a null listener, are ignored. Reasons other
                // than the two checked below are ignored as well.
                if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) || listener == null) {
                    return;
                }
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    listener.onHomeClick();
                } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    listener.onRecentClick();
                }
            }
        };
        // Registration happens in the constructor, so each instance needs exactly one unregister
        // call to release the receiver.
        mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void unregister() {
        // Clearing the field makes a second call a no-op. Calling unregisterReceiver again would
        // throw IllegalArgumentException.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public interface OnKeyListener {
        void onHomeClick();

        void onRecentClick();
    }
}
