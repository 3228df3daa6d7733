package app.di.providers;

import app.network.api.PromotionService;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import okhttp3.OkHttpClient;

import retrofit2.x_2;

public abstract class MatchServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link PromotionService} created by the network module.
     */
    public static PromotionService provide(NetworkModule networkModule, x_2 retrofit, OkHttpClient httpClient) {
        // Retrofit and client are handed to the module as received. This class has no fields to
        // cache results.
        return ProvisionChecks.checkProvided(networkModule.providePromotionService(retrofit, httpClient));
    }
}
