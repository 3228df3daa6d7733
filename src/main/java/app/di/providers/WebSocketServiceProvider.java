package app.di.providers;

import app.api2.GarriRioApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class WebSocketServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link GarriRioApi} created by the network module.
     */
    public static GarriRioApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Stateless static delegate, so repeated calls are not deduplicated here.
        return ProvisionChecks.checkProvided(networkModule.provideGarriRioApi(retrofit));
    }
}
