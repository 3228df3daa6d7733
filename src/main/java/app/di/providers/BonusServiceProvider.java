package app.di.providers;

import app.api2.PaymentApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class BonusServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link PaymentApi} created by the network module.
     */
    public static PaymentApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Each call delegates straight to the module, and nothing is cached here.
        return ProvisionChecks.checkProvided(networkModule.providePaymentApi(retrofit));
    }
}
