package app.di4;

import api2.LobbyApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class DepositServiceProvider implements Module {
    public static LobbyApi provideDepositService(NetworkModule networkModule, x_2 retrofit) {
        // The LobbyApi comes from the module's provideGameService on the given retrofit.
        return (LobbyApi) ProviderHelper.checkNotNull(networkModule.provideGameService(retrofit));
    }
}
