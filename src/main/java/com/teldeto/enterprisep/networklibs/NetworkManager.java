/*
 * Singleton that hands connectivity changes to registered objects by reflection. On its first
 * call, registerObserver registers one NetStateReceiver with the application context. It also
 * stores, for each observer, that object's public @NetWork methods that take a single NetType.
 * Each CONNECTIVITY_ACTION broadcast is turned into a NetType by NetworkUtils.getNetType and
 * passed to post, which calls the stored methods whose annotation matches. Registering, removing
 * and posting all synchronize on the instance, so the observer map is only read or changed under
 * that lock.
 */
package com.teldeto.enterprisep.networklibs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.networklibs.annotation.NetWork;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络变化时，调用已注册对象中标注了 @NetWork、参数为 NetType 的方法
 */
public class NetworkManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile NetworkManager instance;
    /**
     * Keys are the observers themselves, matched by equals and hashCode, and each list of methods
     * is found once, when the observer registers.
     */
    private final Map<Object, List<Method>> observers = new HashMap<>();
    private boolean receiverRegistered;

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    public synchronized void registerObserver(Object observer) {
        if (!receiverRegistered) {
            YunApp.mContext.registerReceiver(new NetStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverRegistered = true;
        }
        // Registering the same observer again keeps the list it already has.
        if (!observers.containsKey(observer)) {
            observers.put(observer, findAnnotationMethods(observer));
        }
    }

    public synchronized void unRegisterObserver(Object observer) {
        observers.remove(observer);
    }

    private List<Method> findAnnotationMethods(Object observer) {
        List<Method> methods = new ArrayList<>();
        for (Method method : observer.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Only methods with exactly one NetType parameter qualify, so method.invoke in post
            // can always pass the single netType argument.
            if (method.isAnnotationPresent(NetWork.class) && types.length == 1 && types[0] == NetType.class) {
                methods.add(method);
            }
        }
        return methods;
    }

    // AUTO methods get every change; the others only changes to their own type, or NONE.
    private synchronized void post(NetType netType) {
        // A copy is walked because a handler running on this thread holds the reentrant lock and
        // could unregister an observer mid-loop, which would break iteration over the live map.
        for (Map.Entry<Object, List<Method>> entry : new HashMap<>(observers).entrySet()) {
            for (Method method : entry.getValue()) {
                NetType wanted = method.getAnnotation(NetWork.class).netType();
                // For example, a method annotated with WIFI receives WIFI and NONE but not CMNET,
                // while an AUTO method receives every type.
                if (wanted == NetType.AUTO || wanted == netType || netType == NetType.NONE) {
                    try {
                        // A handler that throws is only logged, and the remaining handlers still
                        // run.
                        method.invoke(entry.getKey(), netType);
                    } catch (Exception e) {
                        TeldeToLog.e("NetworkManager " + e.getMessage());
                    }
                }
            }
        }
    }

    private class NetStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                post(NetworkUtils.getNetType());
            }
        }
    }
}
