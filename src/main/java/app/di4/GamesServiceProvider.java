/*
 * Supplies a BonusesApi built by the module's provideCasinoService from the given Retrofit; a null
 * result fails with NullPointerException.
 */
package app.di4;

import api2.BonusesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class GamesServiceProvider implements Factory {
    public static BonusesApi provideGamesService(NetworkModule networkModule, Retrofit retrofit) {
        return (BonusesApi) Preconditions.checkNotNullFromProvides(networkModule.provideCasinoService(retrofit));
    }
}
