/*
 * Service with no work of its own: it posts a notification under ID 99 on creation and on each
 * start, then stops itself for that start ID. On destroy it removes that notification and leaves
 * foreground state.
 */
package com.teldeto.enterprisep.module_phone.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.push.NoficationUtil;

public class CommitResultService extends Service {
    /**
     * One shared ID, so repeated posts update a single notification and onDestroy removes that
     * same one.
     */
    private int notificationID = 99;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TeldeToLog.e("企业服务 -- 调用服务 -- CommitResultService==   onCreate ");
        NoficationUtil.startNotification(notificationID, this, "", "");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TeldeToLog.e("企业服务 -- 调用服务 -- CommitResultService==   onStartCommand");
        NoficationUtil.startNotification(notificationID, this, "", "");
        stopSelf(startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TeldeToLog.e("企业服务 -- 调用服务 -- CommitResultService.onDestroy");
        // Removes the ID posted in onCreate and onStartCommand. stopForeground(true) then also
        // drops any notification tied to foreground state.
        NoficationUtil.removeNotioncation(notificationID);
        stopForeground(true);
    }
}
