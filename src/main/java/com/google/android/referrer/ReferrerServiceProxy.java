/*
 * Client-side Binder proxy for the install-referrer service interface. Subclasses get a parcel
 * already stamped with the interface token from newRequestParcel, write their arguments into it,
 * and pass it to transactAndRead. transactAndRead makes a blocking call with transaction code 1
 * and returns the reply, which the caller must read and then recycle. The request parcel is always
 * recycled by transactAndRead, so callers must not touch it afterwards.
 */
package com.google.android.referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * @Description: Service 的通信代理类，内部通过Binder实现
 */
public class ReferrerServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        // The token lets the receiving stub verify through enforceInterface that the call targets
        // this interface.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    protected final Parcel transactAndRead(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 means a synchronous call that waits for the reply.
            this.binder.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } catch (RuntimeException e) {
            // When a runtime exception escapes, including one from readException, the reply is
            // released before rethrowing.
            reply.recycle();
            throw e;
        } finally {
            // Runs on every path, so the request parcel is released whether or not the call
            // succeeds.
            data.recycle();
        }
        return reply;
    }

    protected ReferrerServiceProxy(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    public final IBinder asBinder() {
        return this.binder;
    }
}
