/*
 * Runs a sticky, unbound service that posts notification 110 with a fixed title and text and logs
 * each start command.
 */
package com.teldeto.enterprisep.applog;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.teldeto.enterprisep.push.NoficationUtil;

import org.linphone.core.tools.Log;

public class AppBackService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY: after the process is killed the system recreates this service with a
        // null intent.
        super.onStartCommand(intent, flags, startId);
        // This runs on every start, including the system's sticky restart, so notification 110 is
        // posted again each time.
        NoficationUtil.startNotification(110, this, "电脑外呼服务", "外呼服务");
        Log.i("[Service] Started");
        return START_STICKY;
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
