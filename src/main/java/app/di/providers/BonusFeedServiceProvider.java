package app.di.providers;

import app.network.api.BannerService;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import okhttp3.OkHttpClient;

import retrofit2.x_2;

public abstract class BonusFeedServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link BannerService} created by the network module.
     */
    public static BannerService provide(NetworkModule networkModule, x_2 retrofit, OkHttpClient httpClient) {
        // Retrofit and client reach the module as given. Nothing is cached between calls.
        return ProvisionChecks.checkProvided(networkModule.provideBannerService(retrofit, httpClient));
    }
}
