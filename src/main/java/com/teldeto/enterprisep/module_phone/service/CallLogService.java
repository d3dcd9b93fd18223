/*
 * Started service that hands its intent to the CallLogManager singleton for upload, wrapped
 * between notification start and stop calls.
 */
package com.teldeto.enterprisep.module_phone.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.push.NoficationUtil;

public class CallLogService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TeldeToLog.e("企业服务 -- 调用服务 -- CallLogService");
        if(intent == null){
            intent = new Intent();
        }

        NoficationUtil.startNotification(this);
        CallLogManager.getInstance().uploadCalllogService(intent);
        NoficationUtil.stopNotioncation(this,startId);
        // START_STICKY has the system recreate the service after it is killed, and such restarts
        // may arrive with a null intent, which the check above replaces.
        return START_STICKY;
    }


}
