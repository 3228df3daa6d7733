package app.di.providers;

import app.api2.GameLaunchApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class CashierServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link GameLaunchApi} created by the network module.
     */
    public static GameLaunchApi provide(NetworkModule networkModule, x_2 retrofit) {
        // The retrofit instance is passed to the module unchanged, and nothing is kept here.
        return ProvisionChecks.checkProvided(networkModule.provideGameLaunchApi(retrofit));
    }
}
