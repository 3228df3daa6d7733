/*
 * Supplies a LobbyApi built by the module's provideGameService from the given Retrofit; a null
 * result fails with NullPointerException.
 */
package app.di4;

import api2.LobbyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class DepositServiceProvider implements Factory {
    public static LobbyApi provideDepositService(NetworkModule networkModule, Retrofit retrofit) {
        return (LobbyApi) Preconditions.checkNotNullFromProvides(networkModule.provideGameService(retrofit));
    }
}
