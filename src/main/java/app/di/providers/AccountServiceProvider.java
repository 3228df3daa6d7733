package app.di.providers;

import api2.PaymentHistoryApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class AccountServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link PaymentHistoryApi} created by the network module.
     */
    public static PaymentHistoryApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Holds no state, so every call goes back to the network module. Any caching is left to
        // the caller.
        return ProvisionChecks.checkProvided(networkModule.providePaymentHistoryApi(retrofit));
    }
}
