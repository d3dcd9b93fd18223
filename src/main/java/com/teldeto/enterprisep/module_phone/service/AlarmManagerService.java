/*
 * Each start schedules a wakeup alarm one minute ahead on the elapsed-realtime clock that starts
 * this same service again, so once started it repeats every minute. The earlier alarm is cancelled
 * first so repeated starts do not stack.
 */
package com.teldeto.enterprisep.module_phone.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

public class AlarmManagerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        int oneMinute = 60 * 1000; // 一分钟的毫秒数
        long triggerAtTime = SystemClock.elapsedRealtime() + oneMinute;

        Intent i = new Intent(this, AlarmManagerService.class);
        // Request code 0 and the same explicit intent yield the same PendingIntent each time,
        // which lets cancel below match the earlier alarm.
        PendingIntent pi = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pi);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
        return super.onStartCommand(intent, flags, startId);
    }
}
