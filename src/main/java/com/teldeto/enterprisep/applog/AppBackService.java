package com.teldeto.enterprisep.applog;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.teldeto.enterprisep.push.NoficationUtil;

import org.linphone.core.tools.Log;

public class AppBackService extends Service {

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        // Returning 1 equals START_STICKY, so after the process is killed the system recreates
        // this service with a null intent.
        super.onStartCommand(intent, i, i2);
        NoficationUtil.startNotification(110, this, "电脑外呼服务", "外呼服务");
        Log.i("[Service] Started");
        return 1;
    }

    @Override
    public synchronized void onDestroy() {
        Log.i("[Service] Destroying");
        stopSelf();
        super.onDestroy();
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
