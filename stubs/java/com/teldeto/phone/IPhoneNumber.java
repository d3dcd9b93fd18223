// Stand-in for the work phone ROM's number service (AIDL, part of the phone's system image, not
// available here). No such ROM service runs here, so nothing can be bound; asInterface answers
// only a service in this process.
package com.teldeto.phone;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPhoneNumber extends IInterface {
    String getIMEI(int slot) throws RemoteException;

    String getOrigineNumber(String number) throws RemoteException;

    String getDecodeNumber(String number) throws RemoteException;

    void killProcess(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IPhoneNumber {
        private static final String DESCRIPTOR = "com.teldeto.phone.IPhoneNumber";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPhoneNumber asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPhoneNumber ? (IPhoneNumber) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
