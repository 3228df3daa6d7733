package app.di.providers;

import app.network.api.RulesService;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import okhttp3.OkHttpClient;

import retrofit2.x_2;

public abstract class LiveServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link RulesService} created by the network module.
     */
    public static RulesService provide(NetworkModule networkModule, x_2 retrofit, OkHttpClient httpClient) {
        // Nothing is cached here, so any single-instance behaviour depends on the caller.
        return ProvisionChecks.checkProvided(networkModule.provideRulesService(retrofit, httpClient));
    }
}
