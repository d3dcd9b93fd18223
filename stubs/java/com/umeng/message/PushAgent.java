// Stand-in for the Umeng SDK (not available here): push. The app's start is logged; no
// messages are delivered here.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        Log.i("PushAgent", "app start recorded; push delivers nothing on this machine");
    }
}
