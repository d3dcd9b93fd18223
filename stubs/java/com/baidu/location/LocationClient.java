// Stand-in for the Baidu location SDK (not available here): start() hands one fix of this machine's
// place (LocalPlace) to each registered listener on the main thread, unless stopped first.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    /**
     * The option is ignored here, so start() sends one fix whatever scan span is set, unlike
     * Baidu's client, which repeats fixes for a scan span of 1000 ms or more.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation(LocalPlace.latitude(), LocalPlace.longitude(),
                        LocalPlace.address(), LocalPlace.city());
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    if (listeners.contains(listener)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
