/*
 * Handles a fired reminder broadcast by reading the name, time, type and action id from the intent
 * extras and caching the time. It then either shows an in-app dialog or posts a system
 * notification. The dialog is used only when this app's process is foreground or visible and the
 * type is neither 586 nor 587. In every other case it posts a notification on the "badge" channel
 * on Android 8.0 and later, and tapping it opens a screen chosen by type. For type 587 it also
 * calls AlarmManagerTool.setClockAlarm before the notification is built.
 */
package com.teldeto.module.activity.agenda.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.widget.dialog.CurrencyDialog;
import com.teldeto.module.activity.agenda.AgendaActivity;
import com.teldeto.module.activity.clock.ClockActivity;
import com.teldeto.module.activity.customer.CustomerBespokeActivity;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.Iterator;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

    private CurrencyDialog currencyDialog;
    /**
     * Set by onReceive and read by newBuilder, so the builder always uses the context of the
     * current broadcast.
     */
    private Context context;
    private String actionId;
    boolean isShouyeRunning = false;

    private int type = 0;/*类型 0为普通提醒 586为约请人提醒，587为打卡提醒*/

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reset on each broadcast so that a missing "type" extra means an ordinary reminder, not
        // the previous broadcast's type.
        type = 0;
        this.context = context;
        String name;
        // Expects the intent to carry extras. When no "name" is given, a default prompt text is
        // shown instead.
        if (intent.getExtras().getString("name") != null) {
            name = intent.getExtras().getString("name");
        } else {
            name = "您有新的行动要处理！";
        }
        String tip_time;


        if (intent.getExtras().get("boo") != null) {
            intent.getExtras().getBoolean("boo");
        }
        // When the extra is absent, tip_time stays null and null is what gets cached below.
        if (intent.getExtras().get("tip_time") != null) {
            tip_time = intent.getExtras().getString("tip_time");
        } else {
            tip_time = null;
        }
        if (intent.getExtras().get("type") != null) {
            type = intent.getExtras().getInt("type", 0);
        }
        if (intent.getExtras().get("actionId") != null) {
            actionId = intent.getExtras().getString("actionId");
        }
        if (intent.getExtras().get("aibinhaosi") != null) {
            intent.getExtras().getBoolean("aibinhaosi", false);
        }
        // The time is cached before the dialog-or-notification choice, so it is stored on both
        // paths.
        SPUtils.putCache(YunApp.mContext, "tip_time", tip_time);
        //这个是判断当前app是否在运行，否则不弹窗
        if (isApplicationShowing(YunApp.mContext.getPackageName(), context)) {
            // Invitation (586) and clock-in (587) reminders fall through to a notification even
            // while the app is showing. Only other types get the dialog, and the return skips the
            // notification.
            if (type != 586 && type != 587) {
                //弹窗
                initDialog(name);
                return;
            }
        }
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id "badge" must match the id newBuilder passes to the builder, or the
        // notification has no valid channel on API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0版本不显示角标
            NotificationChannel channel = new NotificationChannel("badge", "badge", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
        }

        Intent intent_muti_channel = null;
        if (type == 586) {/*586为约请人提醒*/
            intent_muti_channel = new Intent(this.context, CustomerBespokeActivity.class);
        } else if (type == 587) { /*587打卡提醒*/
            AlarmManagerTool.setClockAlarm();
            intent_muti_channel = new Intent(this.context, ClockActivity.class);
        } else {
            intent_muti_channel = new Intent(this.context, AgendaActivity.class);
        }
        // NEW_TASK is needed because the activity is started from a receiver context, not from an
        // activity.
        intent_muti_channel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses request code 0 and no flags, so an existing matching PendingIntent for the same
        // activity is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent_muti_channel, 0);
        // Both branches post under the id R.string.app_name, so a new reminder replaces the last
        // one. compatMiPhone selects DEFAULT_ALL (default sound, vibration and lights), and the
        // other branch plays a sound from a resource URI of this package.
        if (CallUtils.compatMiPhone()) {
            Notification notification_muti_channel = newBuilder().setAutoCancel(true).setTicker("您有新的行动要处理").setSmallIcon(R.mipmap.pushicon).setContentTitle(YunApp.channelName).setContentText(name).setContentIntent(pendingIntent).setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).build();
            manager.notify(R.string.app_name, notification_muti_channel);
        } else {
            Notification notification_muti_channel = newBuilder().setAutoCancel(true).setTicker("您有新的行动要处理").setSmallIcon(R.mipmap.pushicon).setContentTitle(YunApp.channelName).setContentText(name).setContentIntent(pendingIntent).setSound(Uri.parse("android.resource://" + this.context.getPackageName() + "/2131689473")).setWhen(System.currentTimeMillis()).build();
            manager.notify(R.string.app_name, notification_muti_channel);
        }
    }


    /**
     * Returns a builder bound to the "badge" channel on API 26 and later, where a channel is
     * required, and the older constructor below that. It reads the context field, so onReceive
     * must set that field first.
     */
    private Notification.Builder newBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Notification.Builder(this.context, "badge");
        }
        return new Notification.Builder(this.context);
    }

    /**
     * 这个是系统提示
     */
    private void initDialog(String s) {
        // Attaches the dialog to whatever activity UIAppManager reports as current, and shows the
        // reminder text as its content.
        currencyDialog = new CurrencyDialog(UIAppManager.getCurrentActivity(), 1);
        currencyDialog.setTitleText("您有新的行动要处理");
        currencyDialog.setContentText(s);
        currencyDialog.setConfirmClickListener(new CurrencyDialog.DialogOnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches only dismiss the dialog, so the reminder type does not change what
                // confirming does.
                if (type == 0) {
                    currencyDialog.dismiss();
                } else {
                    currencyDialog.dismiss();
                }
            }
        });
        // TYPE_APPLICATION keeps the dialog an ordinary application window over the current
        // activity.
        currencyDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        currencyDialog.show();
    }

    /**
     * Scans the running processes for one whose name equals packageName and returns true only if
     * its importance is FOREGROUND or VISIBLE. A null list or no match gives false, and if several
     * processes match, the last one decides.
     */
    public static boolean isApplicationShowing(String packageName, Context context) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am
                .getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (info.processName.equals(packageName)) {
                    isAppRunning = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                }
            }
        }
        return isAppRunning;
    }


}
