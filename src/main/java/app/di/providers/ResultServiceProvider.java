package app.di.providers;

import app.api2.ClientApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class ResultServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link ClientApi} created by the network module.
     */
    public static ClientApi provide(NetworkModule networkModule, x_2 retrofit) {
        // The retrofit instance goes to the module unchanged, and nothing is kept here.
        return ProvisionChecks.checkProvided(networkModule.provideClientApi(retrofit));
    }
}
