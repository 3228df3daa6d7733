/*
 * Builds the proxy client when the Api machinery asks for one. The options argument goes to a
 * helper call first, and the client is then built with null in its options slot, together with the
 * context, looper, client settings and listeners.
 */
package app.auth.google;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class ProxyClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        android.support.v4.media.session.b_2.a(obj);
        return new x80.b_2(context, looper, clientSettings, null, connectionCallbacks, onConnectionFailedListener);
    }
}
