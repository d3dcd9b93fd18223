// Stand-in for the appiron EMM client service (not available here): the callback of its AIDL service.
package com.appiron.emm.virtual;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IEMMCallBack extends IInterface {
    void onSuccess(String token) throws RemoteException;

    void onFail(int code, String message) throws RemoteException;

    abstract class Stub extends Binder implements IEMMCallBack {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
