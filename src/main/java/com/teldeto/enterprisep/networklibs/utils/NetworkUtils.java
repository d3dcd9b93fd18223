/*
 * Reads the active network from the system ConnectivityManager, through the application context,
 * and reports whether it is connected or which NetType it maps to.
 */
package com.teldeto.enterprisep.networklibs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.networklibs.NetType;

/**
 * 查询当前网络状态
 */
public class NetworkUtils {

    // 网络是否可用
    public static boolean isAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // 当前网络类型，无网络时为 NONE
    public static NetType getNetType() {
        NetworkInfo info = getActiveNetworkInfo();
        // No active network, or one that is not connected, both count as NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String extra = info.getExtraInfo();
            // A mobile connection is CMNET only when its extra info equals "cmnet" ignoring case.
            // Null or any other text gives CMWAP, and a type that is neither WiFi nor mobile falls
            // through to AUTO.
            return extra != null && extra.toLowerCase().equals("cmnet") ? NetType.CMNET : NetType.CMWAP;
        }
        return NetType.AUTO;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) YunApp.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like having no active network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
