// Stand-in for the appiron EMM client service (not available here): its AIDL service. No EMM app is
// installed here, so nothing can be bound; asInterface answers only a service in this process.
package com.appiron.emm.virtual;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IEMMAppOutsideService extends IInterface {
    void getAppToken(String packageName, IEMMCallBack callback) throws RemoteException;

    String getParam(String key) throws RemoteException;

    void logout(IEMMCallBack callback) throws RemoteException;

    void disablePhoneCall(boolean disable) throws RemoteException;

    abstract class Stub extends Binder implements IEMMAppOutsideService {
        private static final String DESCRIPTOR = "com.appiron.emm.virtual.IEMMAppOutsideService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IEMMAppOutsideService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IEMMAppOutsideService ? (IEMMAppOutsideService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
