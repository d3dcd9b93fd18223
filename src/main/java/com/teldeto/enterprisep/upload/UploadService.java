/*
 * Foreground service that handles the ACTION_PHONE_CALL intent carrying a "mydb.upload.para"
 * Bundle. It runs MyDBUploadCallRecordByHttp on a new thread and ends the notification for that
 * start id when the upload returns.
 */
package com.teldeto.enterprisep.upload;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.teldeto.enterprisep.push.NoficationUtil;

/**
 * 前台服务中按 HTTP 上传通话录音目录，完成后停止
 */
public class UploadService extends Service {
    public static final String ACTION_PHONE_CALL = "mydb.ossupload.phonecall";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification starts before any check, so each exit path below calls stopNotioncation
        // with the same startId.
        NoficationUtil.startNotification(this);
        Bundle param = intent == null ? null : intent.getBundleExtra("mydb.upload.para");
        // A null intent, another action or a missing Bundle ends at once; START_NOT_STICKY keeps
        // the system from restarting the service with a null intent after a kill.
        if (intent == null || !ACTION_PHONE_CALL.equals(intent.getAction()) || param == null) {
            NoficationUtil.stopNotioncation(this, startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            new MyDBUploadCallRecordByHttp(this, param).run();
            NoficationUtil.stopNotioncation(this, startId);
        }, "UploadService").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
