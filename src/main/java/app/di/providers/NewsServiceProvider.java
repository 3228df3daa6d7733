package app.di.providers;

import app.api2.ClientInboxApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class NewsServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link ClientInboxApi} created by the network module.
     */
    public static ClientInboxApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Delegates directly to the module. Scoping is decided elsewhere.
        return ProvisionChecks.checkProvided(networkModule.provideClientInboxApi(retrofit));
    }
}
