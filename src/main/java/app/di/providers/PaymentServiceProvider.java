package app.di.providers;

import app.network.api.ConfigService;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import okhttp3.OkHttpClient;

import retrofit2.x_2;

public abstract class PaymentServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link ConfigService} created by the network module.
     */
    public static ConfigService provide(NetworkModule networkModule, x_2 retrofit, OkHttpClient httpClient) {
        // Retrofit and client are handed through as given. Each call reaches the module again.
        return ProvisionChecks.checkProvided(networkModule.provideConfigService(retrofit, httpClient));
    }
}
