package app.di.providers;

import app.api2.PartnerApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class VirtualServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link PartnerApi} created by the network module.
     */
    public static PartnerApi provide(NetworkModule networkModule, x_2 retrofit) {
        // The retrofit instance passes through unchanged. This class keeps no state.
        return ProvisionChecks.checkProvided(networkModule.providePartnerApi(retrofit));
    }
}
