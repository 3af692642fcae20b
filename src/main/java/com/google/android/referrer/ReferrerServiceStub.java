/*
 * Server-side Binder base for the install-referrer interface. The constructor registers this
 * object under the interface descriptor. onTransact checks incoming calls and passes them to
 * handleTransaction, which subclasses override to read arguments and write the reply.
 */
package com.google.android.referrer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * @Description: Bind Service 的通信入口，内部通过Binder实现
 */
public class ReferrerServiceStub extends Binder implements IInterface {
    protected ReferrerServiceStub() {
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION. Codes above it are system transactions that
        // Binder's own onTransact handles first.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Application codes must carry the matching interface token, or enforceInterface
            // throws.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Also reached for a system code that the superclass did not handle, without the interface
        // check.
        return handleTransaction(code, data, reply);
    }

    public final IBinder asBinder() {
        return this;
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        throw null;
    }
}
