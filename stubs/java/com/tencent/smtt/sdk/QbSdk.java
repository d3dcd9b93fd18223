// Stand-in for the Tencent X5 web core (not available here): there is no X5 core here; pages load in
// Android's system WebView. initX5Environment reports that the X5 view did not load (false),
// and there is no file reader, so openFileReader reports it closed at once and answers -1.
package com.tencent.smtt.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class QbSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static String getCurrentProcessName(Context context) {
        String name = Application.getProcessName();
        return name != null ? name : context.getPackageName();
    }

    public static void setDownloadWithoutWifi(boolean allow) {
    }

    public static void setTbsListener(TbsListener listener) {
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    public static int openFileReader(Context context, String filePath, HashMap<String, String> params,
                                     final ValueCallback<String> callback) {
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onReceiveValue("fileReaderClosed");
                }
            });
        }
        return -1;
    }
}
