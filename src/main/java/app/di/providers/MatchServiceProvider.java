/*
 * Supplies PromotionService for injection, built by NetworkModule.providePromotionService from a
 * Retrofit instance and an OkHttpClient.
 */
package app.di.providers;

import app.network.api.PromotionService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class MatchServiceProvider implements Factory {
    /**
     * Provides the {@link PromotionService} created by the network module.
     */
    public static PromotionService provide(NetworkModule networkModule, Retrofit retrofit, OkHttpClient httpClient) {
        // Dagger's check throws NullPointerException if the module hands back null.
        return Preconditions.checkNotNullFromProvides(networkModule.providePromotionService(retrofit, httpClient));
    }
}
