/*
 * Declares a Binder callback interface and the receiving stub that turns incoming transactions
 * into calls on its abstract methods. CallbackStub registers itself under DESCRIPTOR, then
 * onTransact checks the interface token, reads each transaction's arguments from the Parcel in a
 * fixed order and calls the matching method, which a subclass implements. ParcelHelper encodes an
 * optional Parcelable as an int presence flag followed by the object. Sender and receiver must
 * agree on every code number and on the field order within each code, or the reads fall out of
 * step.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
    /**
     * Built by turning each '$' into '.'; the sender's interface token must equal this exact
     * string or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    /**
     * Receiving side: a subclass supplies the callback methods, and the Binder runtime delivers
     * transactions to onTransact.
     */
    abstract class CallbackStub extends Binder implements CustomTabsCallback {

        public CallbackStub() {
            // Registers this object under the descriptor so a same-process queryLocalInterface for
            // it returns the object itself rather than a proxy.
            this.attachInterface(this, CustomTabsCallback.DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = CustomTabsCallback.DESCRIPTOR;
            // Only codes from 1 to 16777215 carry an interface token to check, so the token read
            // must come before any argument read.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // This code lies outside the checked range and is answered by writing back the
            // descriptor, with no token read.
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            // Each case must read fields in the sender's order; for example code 6 reads an int,
            // an optional Uri, an int where any non-zero value means true, then an optional
            // Bundle.
            switch (code) {
                case 2 -> {
                    final int relation = data.readInt();
                    final Bundle extras = ((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    this.onRelationshipValidationResult(relation, extras);
                    return true;
                }
                case 3 -> {
                    final String callbackName = data.readString();
                    final Bundle args = ((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    this.onExtraCallback(callbackName, args);
                    return true;
                }
                // Codes 4, 5 and 7 write a no-exception header into the reply, so a caller can
                // read that header before anything else.
                case 4 -> {
                    final Bundle extras = ((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    this.onMessageChannelReady(extras);
                    reply.writeNoException();
                    return true;
                }
                case 5 -> {
                    final String message = data.readString();
                    final Bundle extras = ((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    this.onPostMessage(message, extras);
                    reply.writeNoException();
                    return true;
                }
                case 6 -> {
                    final int navigationEvent = data.readInt();
                    final Uri url = ((Uri) ParcelHelper.readParcelable(data, Uri.CREATOR));
                    final boolean sensitive = data.readInt() != 0;
                    final Bundle extras = ((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    this.onNavigationEvent(navigationEvent, url, sensitive, extras);
                    return true;
                }
                case 7 -> {
                    final String byID = data.readString();
                    final Bundle requestData = ((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    // The returned Bundle may be null; writeParcelable then writes only a 0 flag,
                    // and the caller sees null.
                    final Bundle result = this.sendCustomRequest(byID, requestData);
                    reply.writeNoException();
                    ParcelHelper.writeParcelable(reply, result, 1);
                    return true;
                }
                case 8 -> {
                    final int state = data.readInt();
                    final int topOffset = data.readInt();
                    final Bundle extras = ((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    this.onPanelSized(state, topOffset, extras);
                    return true;
                }
                case 9 -> {
                    final Bundle extras = ((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    this.onWarmupCompleted(extras);
                    return true;
                }
                // Five ints are read in order before the Bundle, matching the parameter order of
                // onWidgetUpdated.
                case 10 -> {
                    final int weight = data.readInt();
                    final int startOffset = data.readInt();
                    final int top = data.readInt();
                    final int width = data.readInt();
                    final int height = data.readInt();
                    final Bundle extras = ((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    this.onWidgetUpdated(weight, startOffset, top, width, height, extras);
                    return true;
                }
                case 11 -> {
                    final Bundle extras = ((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    this.onRouteChanged(extras);
                    return true;
                }
                case 12 -> {
                    final Bundle extras = ((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                    this.onBarStateChanged(extras);
                    return true;
                }
            }
            // Codes that no case handles fall back to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }
    }

    abstract class ParcelHelper {
        /**
         * Reads the presence flag first; for example a 0 yields null without touching the Creator,
         * while 1 followed by a Bundle builds it through Bundle.CREATOR.
         */
        private static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /**
         * Mirrors readParcelable: a 1 flag followed by the object's own fields, or just a 0 for
         * null.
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

    void onBarStateChanged(Bundle extras);

    void onExtraCallback(String callbackName, Bundle args);

    void onMessageChannelReady(Bundle extras);

    void onNavigationEvent(int navigationEvent, Uri url, boolean sensitive, Bundle extras);

    void onPanelSized(int state, int topOffset, Bundle extras);

    void onPostMessage(String message, Bundle extras);

    void onRelationshipValidationResult(int relation, Bundle extras);

    void onRouteChanged(Bundle extras);

    void onWarmupCompleted(Bundle extras);

    void onWidgetUpdated(int weight, int startOffset, int top, int width, int height, Bundle extras);

    Bundle sendCustomRequest(String byID, Bundle data);
}
