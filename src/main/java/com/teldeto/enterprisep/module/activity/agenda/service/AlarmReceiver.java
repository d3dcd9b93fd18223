/*
 * Turns scheduled alarm broadcasts into user prompts for actions, appointments and clock alarms.
 * Each broadcast's extras are read into local values and instance fields, and a "type" of 999 ends
 * handling after logging. For other types the reminder time is cached first. If the app's process
 * is visible or in the foreground, a centered toast is shown instead, except for types 586 and
 * 587. Otherwise the receiver picks a target activity by type, clears the alarm for that time and
 * posts a notification that opens the activity.
 */
package com.teldeto.enterprisep.module.activity.agenda.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.QlNotificationUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.dialog.CurrencyDialog;
import com.teldeto.enterprisep.module.activity.agenda.AgendaActivity;
import com.teldeto.enterprisep.module.activity.clock.ClockActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.yuyue.YuYueActivity;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
    private CurrencyDialog currencyDialog;
    private Context context;
    private String actionId;
    boolean isShouyeRunning = false;
    private int type = 0;

    /**
     * Scans the running processes for one named exactly packageName and reports whether it is
     * visible or in the foreground; a null process list yields false.
     */
    public static boolean isApplicationShowing(String packageName, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        boolean isAppRunning = false;
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                // the last matching process decides
                if (processInfo.processName.equals(packageName)) {
                    isAppRunning = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                            || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return isAppRunning;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reset on every broadcast, so a broadcast without a "type" extra is handled as type 0,
        // which takes the agenda path.
        type = 0;
        this.context = context;
        String name;
        // Each extra is read only when present: the name falls back to a fixed prompt, boo and
        // aibinhaosi stay false and tip_time stays null.
        if (intent.getExtras().getString("name") != null) {
            name = intent.getExtras().getString("name");
        } else {
            name = "您有新的行动要处理！";
        }
        boolean boo = false;
        if (intent.getExtras().get("boo") != null) {
            boo = intent.getExtras().getBoolean("boo");
        }
        String tip_time = null;
        if (intent.getExtras().get("tip_time") != null) {
            tip_time = intent.getExtras().getString("tip_time");
        }

        if (intent.getExtras().get("type") != null) {
            type = intent.getExtras().getInt("type");
        }
        if (intent.getExtras().get("actionId") != null) {
            actionId = intent.getExtras().getString("actionId");
        }
        boolean aibinhaosi = false;
        if (intent.getExtras().get("aibinhaosi") != null) {
            aibinhaosi = intent.getExtras().getBoolean("aibinhaosi", false);
        }
        TeldeToLog.e("收到消息" + type);

        if (type != 999) {

            // The time is cached even when it is null and even if the toast path returns early
            // below.
            SPUtils.putCache(YunApp.mContext, "tip_time", tip_time);//存储最近闹钟时间

            // On the toast path the method returns before clear_alarm and showNotification, so no
            // notification is posted and the alarm for tip_time is not cleared.
            if (isApplicationShowing(YunApp.mContext.getPackageName(), this.context)) {//在运行中
                if (type != 586 && type != 587) {//预约应该单独处理
                    initDialog(name);
                    return;
                }
            }

            Intent it;
            if (type == 586) {
                it = new Intent(AlarmReceiver.this.context, YuYueActivity.class);
            } else if (type == 587) {
                // A clock alarm schedules its next occurrence before its screen is opened.
                AlarmManagerTool.setClockAlarm();
                it = new Intent(AlarmReceiver.this.context, ClockActivity.class);
            } else {
                it = new Intent(AlarmReceiver.this.context, AgendaActivity.class);
            }
            // Required because the activity is launched from a receiver's context rather than from
            // an activity.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AlarmManagerTool.clear_alarm(context, tip_time);


            showNotification(it, AlarmReceiver.this.context, name);
        }
    }

    /**
     * The notification channel is set up before showing, as Android 8 and later require, and the
     * given intent becomes the notification's target.
     */
    private void showNotification(Intent it, Context context, String name) {
        String channelName = AppGlobalVariable.channelName;
        //通知栏提示
        //创建渠道
        QlNotificationUtil.setNotificationChannel(context);
        QlNotificationUtil.show(context, channelName, name, it);
    }

    /**
     * 在App打开时提示
     *
     * @param name
     */
    private void initDialog(String name) {
        // Any exception raised while showing the toast is swallowed, so the broadcast ends
        // silently.
        try {
            MSToast.showCenter("您有新的行动要处理" + name);
        } catch (Exception e) {
        }
    }
}
