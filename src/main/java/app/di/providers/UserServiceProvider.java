package app.di.providers;

import app.api2.LobbyApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class UserServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link LobbyApi} created by the network module.
     */
    public static LobbyApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Delegates straight to the module, and nothing is cached here.
        return ProvisionChecks.checkProvided(networkModule.provideLobbyApi(retrofit));
    }
}
