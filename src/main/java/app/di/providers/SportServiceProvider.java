package app.di.providers;

import app.api2.ControlApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class SportServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link ControlApi} created by the network module.
     */
    public static ControlApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Each call reaches the module again, since this class caches nothing.
        return ProvisionChecks.checkProvided(networkModule.provideControlApi(retrofit));
    }
}
