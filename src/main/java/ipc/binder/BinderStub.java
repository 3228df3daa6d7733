/*
 * Server side of a Binder interface: the stub registers itself under its descriptor, checks
 * incoming interface tokens and hands each call to dispatchTransaction, which subclasses override.
 */
package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * @see android.os.Binder
 * @see ipc.binder.RemoteProxy
 */
public abstract class BinderStub extends Binder implements IInterface {

    protected BinderStub(String descriptor) {
        // Registering the descriptor lets queryLocalInterface return this object for callers in
        // the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * By default every code is reported as unhandled; subclasses return true for the codes they
     * serve.
     */
    protected boolean dispatchTransaction(int code, Parcel data, Parcel output, int flags) throws RemoteException {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel output, int flags) throws RemoteException {
        // Codes above the last user transaction code go to Binder's own handling first
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, output, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException if the token written by RemoteProxy.newRequestParcel does
            // not match this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }

        return dispatchTransaction(code, data, output, flags);
    }
}
