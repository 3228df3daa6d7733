package app.di.providers;

import app.api2.PromotionApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class WalletServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link PromotionApi} created by the network module.
     */
    public static PromotionApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Each call goes back to the module. Instance lifetime is up to the caller.
        return ProvisionChecks.checkProvided(networkModule.providePromotionApi(retrofit));
    }
}
