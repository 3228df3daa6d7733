/*
 * Factory that the Play services Api machinery calls to create the credentials client. It casts
 * the untyped options argument to CredentialsOptions and passes it, with the context, looper,
 * client settings and connection listeners, straight to the client constructor.
 */
package app.auth.google;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import y80.r_2;

final class CredentialsClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Options of any other type fail here with ClassCastException; a null argument passes the
        // cast and reaches the constructor as null.
        CredentialsOptions credentialsOptions = (CredentialsOptions) obj;
        return new r_2(context, looper, clientSettings, credentialsOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
