package app.di4;

import api2.BonusesApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class GamesServiceProvider implements Module {
    public static BonusesApi provideGamesService(NetworkModule networkModule, x_2 retrofit) {
        // The BonusesApi comes from the module's provideCasinoService on the given retrofit.
        return (BonusesApi) ProviderHelper.checkNotNull(networkModule.provideCasinoService(retrofit));
    }
}
