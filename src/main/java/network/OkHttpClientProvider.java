/*
 * Static provider entry that asks NetworkModule for the OkHttpClient built from an interceptor and
 * a SessionAuthenticator.
 */
package network;

import app.network2.NetworkModule;
import app.network2.SessionAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements Factory {
    public static OkHttpClient provideOkHttpClient(NetworkModule module,
                                                   Interceptor interceptor,
                                                   SessionAuthenticator sessionAuthenticator) {
        // A null client from the module is rejected here rather than returned.
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(interceptor, sessionAuthenticator));
    }
}
