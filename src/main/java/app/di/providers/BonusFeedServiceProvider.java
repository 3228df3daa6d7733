/*
 * Supplies BannerService for injection; unlike the Retrofit-only providers, this one also hands
 * the module an OkHttpClient to build it.
 */
package app.di.providers;

import app.network.api.BannerService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class BonusFeedServiceProvider implements Factory {
    /**
     * Provides the {@link BannerService} created by the network module.
     */
    public static BannerService provide(NetworkModule networkModule, Retrofit retrofit, OkHttpClient httpClient) {
        // A null from provideBannerService makes Dagger's check throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(networkModule.provideBannerService(retrofit, httpClient));
    }
}
