/*
 * Puts a Service into the foreground with an ongoing, minimum-priority notification, and later
 * stops that Service or removes the notification. On Android O and above, a fixed channel is
 * created before each notification is built, and removeNotioncation() deletes that same channel.
 * The stop methods defer stopSelf with an RxJava timer and deliver it on the main thread, and they
 * do nothing below O. The overloads without an id share the static default notificationID. Callers
 * start the notification first and stop or remove it once their work is done.
 */
package com.teldeto.enterprisep.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NoficationUtil {

    private static final String NOTIFICATION_CHANNEL_ID = "com.teldeto.enterprisep.upload.notification_channel.id";
    /**
     * Default id used by every overload that takes no id and by removeNotioncation(); it is a
     * mutable static shared across all callers.
     */
    private static int notificationID = 134;

    public static void startNotification(int notificationId, Service context, String title, String message) {
        startNotification(notificationId, context, title, message, null);
    }

    public static void startNotification(int notificationId, Service context, String title, String message, PendingIntent intent) {
        // Below O the channel id stays empty, and NotificationCompat ignores the channel on those
        // versions.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every start; creating a channel with an id that already exists does not
            // add a second channel.
            channelId = createNotificationChannel(context, NOTIFICATION_CHANNEL_ID, "com.android.mydb.upload.notification_channel.name");
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        Notification notification;
        // The two branches build the same notification, except that a non-null intent is attached
        // as the content intent.
        if (null != intent) {
            notification = builder.setContentIntent(intent).setOngoing(true)
                    //设置状态栏的通知小图标
                    .setSmallIcon(R.mipmap.appicon)
                    .setContentText(message)
                    //设置下拉列表里的标题
                    .setContentTitle(title)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .build();
        } else {
            notification = builder.setOngoing(true)
                    //设置状态栏的通知小图标
                    .setSmallIcon(R.mipmap.appicon)
                    .setContentText(message)
                    //设置下拉列表里的标题
                    .setContentTitle(title)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .build();
        }
        // The notification is shown under notificationId, so passing the same id later replaces it
        // rather than adding another.
        context.startForeground(notificationId, notification);
    }

    public static void startNotification(Service context, String title, String message, PendingIntent intent) {
        startNotification(notificationID,context, title, message, intent);
    }


    public static void startNotification(Service context, String title, String message) {
        startNotification(notificationID,context, title, message, null);
    }

    /**
     * Starts with an empty title and text under the default id and with no content intent.
     */
    public static void startNotification(Service context) {
        startNotification(context,"","");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static String createNotificationChannel(Context context, String channelId, String channelName) {
        // The channel is created with IMPORTANCE_NONE and private lock-screen visibility.
        NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return channelId;
    }

    /**
     * 停止前台服务--延时后调用 stopSelf(startId) 结束 Service（仅 Android O 及以上）
     *
     * @param context Service中的上下文实例
     */
    public static void stopNotioncation(Service context, int startId) {
        // The default delay is 2 seconds.
        stopNotioncation(context, startId, 2);
    }

    public static void stopNotioncation(Service context, int startId, int delayTime) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The timer is created on the io scheduler and observed on the main thread, so
            // stopSelf runs on the main thread; the subscription is not kept, so it cannot be
            // cancelled.
            Observable.timer(delayTime, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // stopSelf(startId) stops the service only if startId is its most recent
                        // start request, so a newer start keeps it running.
                        context.stopSelf(startId);
                    });
        }

    }

    public static void stopNotioncation(Service context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Even with a delay of 0, stopSelf is deferred to a later main-thread turn rather than
            // running inside this call.
            Observable.timer(0, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        context.stopSelf();
                    });
        }

    }

    public static void removeNotioncation() {
        // This uses the static application context, so no Service reference is needed; if no
        // NotificationManager is returned, nothing happens.
        NotificationManager notificationManager = (NotificationManager) YunApp.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == notificationManager){
            return;
        }
        // Only the default id is cancelled; notifications started with a custom id need the int
        // overload.
        notificationManager.cancel(notificationID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Deleting the channel also takes down any other notification posted on it.
            notificationManager.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID);
        }
    }

    public static void removeNotioncation(int notificationId){
        NotificationManager notificationManager = (NotificationManager) YunApp.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null == notificationManager){
            return;
        }
        // Unlike the no-argument version, this leaves the channel in place.
        notificationManager.cancel(notificationId);
    }
}
