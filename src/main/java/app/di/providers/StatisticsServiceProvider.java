package app.di.providers;

import app.api2.ConfigurationApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class StatisticsServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link ConfigurationApi} created by the network module.
     */
    public static ConfigurationApi provide(NetworkModule networkModule, x_2 retrofit) {
        // The retrofit instance passes through unchanged. Nothing is cached between calls.
        return ProvisionChecks.checkProvided(networkModule.provideConfigurationApi(retrofit));
    }
}
