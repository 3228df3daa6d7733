/*
 * Builds the OkHttpClient by handing the network module three parts: an interceptor, an HTTP
 * logging interceptor and the TokenAuthenticator. How they are attached and in what order is
 * decided inside createOkHttpClient, and a null client throws NullPointerException.
 */
package app.di4;

import app.auth4.TokenAuthenticator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class HttpClientProvider implements Factory {
    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule,
                                                   Interceptor interceptor,
                                                   HttpLoggingInterceptor loggingInterceptor,
                                                   TokenAuthenticator authenticator) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(networkModule.createOkHttpClient(interceptor, loggingInterceptor, authenticator));
    }
}
