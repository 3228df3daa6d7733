/*
 * Supplies ConfigService for injection; the network module builds it from the given Retrofit
 * instance and OkHttpClient.
 */
package app.di.providers;

import app.network.api.ConfigService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class PaymentServiceProvider implements Factory {
    /**
     * Provides the {@link ConfigService} created by the network module.
     */
    public static ConfigService provide(NetworkModule networkModule, Retrofit retrofit, OkHttpClient httpClient) {
        // Null from provideConfigService makes Dagger's check throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(networkModule.provideConfigService(retrofit, httpClient));
    }
}
