package app.di.providers;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class OkHttpClientProvider implements ProvisionFactory {
    /**
     * Provides an OkHttp client built with the given interceptors.
     */
    public static OkHttpClient provideClient(
            NetworkModule networkModule,
            Interceptor interceptor,
            HttpLoggingInterceptor loggingInterceptor
    ) {
        // Interceptor order within the client is decided by the module's provideHttpClient, not
        // here. Both arguments pass through unchanged.
        return ProvisionChecks.checkProvided(networkModule.provideHttpClient(interceptor, loggingInterceptor));
    }
}
