package app.di.providers;

import app.api2.BonusApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class ProfileServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link BonusApi} created by the network module.
     */
    public static BonusApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Delegates directly to the module. Repeated calls are not deduplicated here.
        return ProvisionChecks.checkProvided(networkModule.provideBonusApi(retrofit));
    }
}
