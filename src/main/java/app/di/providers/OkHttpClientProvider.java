/*
 * Supplies an OkHttpClient for injection through NetworkModule.provideHttpClient, given one
 * Interceptor and an HttpLoggingInterceptor.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class OkHttpClientProvider implements Factory {
    /**
     * Provides an OkHttp client built with the given interceptors.
     */
    public static OkHttpClient provideClient(
            NetworkModule networkModule,
            Interceptor interceptor,
            HttpLoggingInterceptor loggingInterceptor
    ) {
        // Uses provideHttpClient, not the provideOkHttpClient method LoggingClientProvider calls;
        // a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(networkModule.provideHttpClient(interceptor, loggingInterceptor));
    }
}
