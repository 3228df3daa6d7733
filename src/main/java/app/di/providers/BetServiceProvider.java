package app.di.providers;

import app.api2.BannerApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class BetServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link BannerApi} created by the network module.
     */
    public static BannerApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Stateless static call. Scoping of the returned instance is decided outside this class.
        return ProvisionChecks.checkProvided(networkModule.provideBannerApi(retrofit));
    }
}
