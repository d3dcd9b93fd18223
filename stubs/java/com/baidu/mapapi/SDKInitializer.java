// Stand-in for the Baidu Map SDK (not available here): SDK set-up; there is no map engine or key
// check to set up here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }
}
