package app.di.providers;

import app.api2.LobbyApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class UserServiceProvider implements Factory {
    /**
     * Provides the {@link LobbyApi} created by the network module.
     */
    public static LobbyApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Delegates straight to the module, and nothing is cached here.
        return Preconditions.checkNotNullFromProvides(networkModule.provideLobbyApi(retrofit));
    }
}
