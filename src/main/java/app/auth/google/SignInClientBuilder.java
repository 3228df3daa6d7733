/*
 * Builds the Google sign-in client. The untyped options argument is cast to GoogleSignInOptions
 * and forwarded, with the context, looper, client settings and connection listeners, to the client
 * constructor.
 */
package app.auth.google;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Options of any other type fail here with ClassCastException; null passes the cast and
        // reaches the constructor unchanged.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        return new y70.g_2(context, looper, clientSettings, googleSignInOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
