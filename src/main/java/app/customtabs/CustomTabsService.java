/*
 * Client side of a Binder service interface whose methods each return a boolean. asInterface turns
 * an IBinder into a CustomTabsService, and every ServiceProxy method follows the same steps. It
 * writes the interface token and its arguments into a pooled Parcel, sends them under a fixed
 * transaction code, rethrows any exception the remote side reported, then reads one int as the
 * result. Both Parcels are recycled in finally, so they go back to the pool even when transact or
 * readException throws.
 */
package app.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    /**
     * Each proxy writes this as the interface token, so the receiving side must check against the
     * identical string.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean startSessionWithExtras(CustomTabsCallback callback, Bundle args) throws RemoteException;

    boolean warmup(long timeoutMs) throws RemoteException;

    abstract class ParcelWriter {
        /**
         * Writes a 1 flag followed by the object, or only a 0 for null; the receiver must read the
         * flag in the same way.
         */
        private static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    abstract class ServiceStub extends Binder implements CustomTabsService {
        /**
         * Returns null for a null binder, and the local object when the binder lives in this
         * process and implements the interface. Otherwise it wraps the binder in a proxy that
         * sends transactions.
         */
        public static CustomTabsService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            final IInterface localInterface = obj.queryLocalInterface(CustomTabsService.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof CustomTabsService) {
                return (CustomTabsService) localInterface;
            }
            return new ServiceProxy(obj);
        }

        /**
         * Holds only the remote binder, and every call becomes a synchronous transaction on it.
         */
        private static class ServiceProxy implements CustomTabsService {
            private IBinder remote;

            ServiceProxy(IBinder proxy) {
                this.remote = proxy;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                final Parcel sourceParcel = Parcel.obtain();
                final Parcel destinationParcel = Parcel.obtain();

                try {
                    sourceParcel.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    // Sends the callback as a binder reference, so the remote side can issue
                    // transactions back to it.
                    sourceParcel.writeStrongInterface(callback);
                    // Transaction codes 3, 10 and 2 identify newSession, startSessionWithExtras
                    // and warmup; the remote dispatcher must use the same numbers.
                    this.remote.transact(3, sourceParcel, destinationParcel, 0);
                    // Must come before reading the result, because the reply begins with an
                    // exception header; a remote failure is rethrown here.
                    destinationParcel.readException();
                    // Any non-zero int counts as true.
                    return destinationParcel.readInt() != 0;
                } finally {
                    // Runs on both success and exception, so neither pooled Parcel is leaked.
                    destinationParcel.recycle();
                    sourceParcel.recycle();
                }
            }

            @Override
            public boolean startSessionWithExtras(CustomTabsCallback callback, Bundle args) throws RemoteException {
                final Parcel sourceParcel = Parcel.obtain();
                final Parcel destinationParcel = Parcel.obtain();

                try {
                    sourceParcel.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    sourceParcel.writeStrongInterface(callback);
                    // The Bundle follows the callback binder, so the remote side must read it
                    // after the binder.
                    ParcelWriter.writeParcelable(sourceParcel, args, 0);
                    this.remote.transact(10, sourceParcel, destinationParcel, 0);
                    destinationParcel.readException();
                    return destinationParcel.readInt() != 0;
                } finally {
                    destinationParcel.recycle();
                    sourceParcel.recycle();
                }
            }

            @Override
            public boolean warmup(long l) throws RemoteException {
                final Parcel sourceParcel = Parcel.obtain();
                final Parcel destinationParcel = Parcel.obtain();

                try {
                    sourceParcel.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
                    // The timeout travels as a single long and is the only argument after the
                    // token.
                    sourceParcel.writeLong(l);
                    this.remote.transact(2, sourceParcel, destinationParcel, 0);
                    destinationParcel.readException();
                    return destinationParcel.readInt() != 0;
                } finally {
                    destinationParcel.recycle();
                    sourceParcel.recycle();
                }
            }
        }
    }
}
