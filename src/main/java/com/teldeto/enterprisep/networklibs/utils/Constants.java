/*
 * Holds shared constants: the system connectivity-change broadcast action and a log tag.
 */
package com.teldeto.enterprisep.networklibs.utils;

import android.net.ConnectivityManager;

public class Constants {

    public static final String ANDROID_NET_ACTION = ConnectivityManager.CONNECTIVITY_ACTION;

    //Log的TAG
    public static final String LOG_TAG = "network>>>";
}
