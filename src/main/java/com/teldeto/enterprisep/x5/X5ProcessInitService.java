package com.teldeto.enterprisep.x5;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.smtt.sdk.QbSdk;
import com.teldeto.enterprisep.common.utils.Log;

/**
 * Started by DocPreview.init in the main process: prepares the X5 web core ahead of the first
 * document preview, then stops.
 */
public class X5ProcessInitService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.i("x5", "X5 core preinit finished");
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.i("x5", "X5 view preinit finished: " + isX5Core);
                stopSelf();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
