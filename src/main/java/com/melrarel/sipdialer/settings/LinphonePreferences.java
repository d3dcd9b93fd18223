package com.melrarel.sipdialer.settings;

import android.preference.PreferenceManager;

import com.teldeto.enterprisep.YunApp;

/**
 * SIP settings kept in the default preferences. The work dialer places audio calls, so video is
 * off unless "video_enabled" is set.
 */
public class LinphonePreferences {

    private static LinphonePreferences instance;

    public static synchronized LinphonePreferences instance() {
        if (instance == null) {
            instance = new LinphonePreferences();
        }
        return instance;
    }

    public boolean isVideoEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(YunApp.mContext).getBoolean("video_enabled", false);
    }
}
