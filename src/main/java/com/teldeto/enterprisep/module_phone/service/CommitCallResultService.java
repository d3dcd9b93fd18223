/*
 * Service with no work of its own: it posts a notification under ID 99 on creation and again on
 * each start, then stops itself for that start ID.
 */
package com.teldeto.enterprisep.module_phone.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.push.NoficationUtil;

public class CommitCallResultService extends Service {
    private int notificationID = 99;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TeldeToLog.e("企业服务 -- 调用服务 -- CommitCallResultService   onCreate ");
        NoficationUtil.startNotification(notificationID,this,"","");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TeldeToLog.e("企业服务 -- 调用服务 -- CommitCallResultService   onStartCommand");
        NoficationUtil.startNotification(notificationID,this,"","");
        // stopSelf(startId) stops the service only if no later start has arrived, so overlapping
        // starts keep it alive until the newest one is handled.
        stopSelf(startId);
        return super.onStartCommand(intent, flags, startId);
    }
}
