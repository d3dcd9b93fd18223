/*
 * Keeps static binder proxies to two remote services. Their ServiceConnection callbacks fill the
 * proxies in and clear them when a service disconnects. initConnection binds each service whose
 * proxy is missing, and for the phone service also when its binder has died. Callers read the
 * public fields afterwards, and these stay null until onServiceConnected is delivered.
 */
package com.teldeto.enterprisep.common.constant;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.appiron.emm.virtual.IEMMAppOutsideService;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.phone.IPhoneNumber;

/**
 * 连接系统号码服务和安软 EMM 服务；连接成功前两个服务为 null
 */
public class AidlUtilsManager {
    public static IPhoneNumber iPhoneNumber;
    public static IEMMAppOutsideService mOutsideService;

    /**
     * Wraps the raw binder as IPhoneNumber; a disconnect resets the field so the next
     * initConnection binds again.
     */
    private static final ServiceConnection phoneConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iPhoneNumber = IPhoneNumber.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            iPhoneNumber = null;
        }
    };

    private static final ServiceConnection emmConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mOutsideService = IEMMAppOutsideService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mOutsideService = null;
        }
    };

    // Binds each service that is not connected yet; a missing service only logs.
    public static void initConnection() {
        // A proxy whose binder has died is rebound even though the field is not null.
        if (iPhoneNumber == null || !iPhoneNumber.asBinder().isBinderAlive()) {
            bind("com.teldeto.phone.IPhoneNumber", ConstantValue.DIALER_PACKAGE_NAME, phoneConnection);
        }
        if (mOutsideService == null) {
            bind("com.appiron.emm.virtual.IEMMAppOutsideService", AppGlobalVariable.wxzEmm, emmConnection);
        }
    }

    /**
     * Binds through the application context with BIND_AUTO_CREATE, so the remote service is
     * created if needed; any exception is logged with the action and not rethrown.
     */
    private static void bind(String action, String packageName, ServiceConnection connection) {
        try {
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            boolean bound = YunApp.mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!bound) {
                YunApp.mContext.unbindService(connection);
            }
        } catch (Exception e) {
            TeldeToLog.e("AidlUtilsManager bind " + action + " " + e.getMessage());
        }
    }
}
