package com.melrarel.sipdialer;

import com.melrarel.sipdialer.call.AndroidAudioManager;
import com.melrarel.sipdialer.call.CallManager;
import com.teldeto.enterprisep.YunApp;

import org.linphone.core.Core;

/**
 * Holds the app's one SIP core with its call and audio managers, created on first use.
 */
public class LinphoneManager {

    private static Core sCore;
    private static CallManager sCallManager;
    private static AndroidAudioManager sAudioManager;

    public static synchronized Core getCore() {
        if (sCore == null) {
            sCore = new Core();
        }
        return sCore;
    }

    public static synchronized CallManager getCallManager() {
        if (sCallManager == null) {
            sCallManager = new CallManager();
        }
        return sCallManager;
    }

    public static synchronized AndroidAudioManager getAudioManager() {
        if (sAudioManager == null) {
            sAudioManager = new AndroidAudioManager(YunApp.mContext);
        }
        return sAudioManager;
    }
}
