package app.di.providers;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class LoggingClientProvider implements ProvisionFactory {
    /**
     * Provides an OkHttp client built with the given interceptors.
     */
    public static OkHttpClient provideClient(
            NetworkModule networkModule,
            Interceptor interceptor,
            HttpLoggingInterceptor loggingInterceptor
    ) {
        // Calls the module's provideOkHttpClient. Interceptor order is decided there, and both
        // arguments pass through unchanged.
        return ProvisionChecks.checkProvided(networkModule.provideOkHttpClient(interceptor, loggingInterceptor));
    }
}
