// Stand-in for the Umeng SDK (not available here): push. The app's start is logged; no
// messages are delivered here.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static PushAgent instance;
    private UmengMessageHandler handler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.handler = handler;
    }

    public void register() {
        Log.i("PushAgent", "registered; push delivers nothing on this machine");
    }

    /**
     * Only logs. No alias reaches Umeng, so pushes sent to this alias never arrive here.
     */
    public void setAlias(String alias, String type) {
        Log.i("PushAgent", "alias set: " + alias + " (" + type + ")");
    }

    public void deleteAlias(String alias, String type) {
        Log.i("PushAgent", "alias deleted: " + alias + " (" + type + ")");
    }

    public void onAppStart() {
        Log.i("PushAgent", "app start recorded; push delivers nothing on this machine");
    }
}
