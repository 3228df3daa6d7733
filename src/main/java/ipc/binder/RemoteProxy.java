/*
 * Client side of a Binder interface: it wraps a remote IBinder, starts request parcels with the
 * interface token that BinderStub checks, and sends them through transactAndRead.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * @see android.os.IInterface
 * @see ipc.binder.BinderStub
 */
public abstract class RemoteProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String interfaceDescriptor) {
        remote = binder;
        descriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel newRequestParcel() {
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);

        return parcel;
    }

    /**
     * readException rethrows an exception the remote side wrote; the request parcel is recycled in
     * every case, so callers must not touch it afterwards, and the returned reply belongs to the
     * caller to read and recycle.
     */
    protected final Parcel transactAndRead(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }

        return reply;
    }
}
