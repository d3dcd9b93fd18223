// Stand-in for the Xiaomi MiPush SDK (not available here): registration and aliases are logged;
// no messages are delivered here.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Log.i("MiPushClient", "registered " + appId + "; push delivers nothing on this machine");
    }

    public static void setAlias(Context context, String alias, String category) {
        Log.i("MiPushClient", "alias set: " + alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        Log.i("MiPushClient", "alias unset: " + alias);
    }
}
