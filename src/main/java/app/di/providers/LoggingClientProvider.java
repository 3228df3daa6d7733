/*
 * Supplies an OkHttpClient for injection via NetworkModule.provideOkHttpClient, passing one
 * general Interceptor and the HttpLoggingInterceptor.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class LoggingClientProvider implements Factory {
    /**
     * Provides an OkHttp client built with the given interceptors.
     */
    public static OkHttpClient provideClient(
            NetworkModule networkModule,
            Interceptor interceptor,
            HttpLoggingInterceptor loggingInterceptor
    ) {
        // Calls provideOkHttpClient, a different module method from the one OkHttpClientProvider
        // uses, and throws NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(networkModule.provideOkHttpClient(interceptor, loggingInterceptor));
    }
}
