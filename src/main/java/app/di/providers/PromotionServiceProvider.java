package app.di.providers;

import app.api2.CashbackApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class PromotionServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link CashbackApi} created by the network module.
     */
    public static CashbackApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Stateless static delegate. Instance lifetime is up to the caller.
        return ProvisionChecks.checkProvided(networkModule.provideCashbackApi(retrofit));
    }
}
