/*
 * Supplies PaymentHistoryApi for injection by delegating to the network module with the given
 * Retrofit instance.
 */
package app.di.providers;

import api2.PaymentHistoryApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class AccountServiceProvider implements Factory {
    /**
     * Provides the {@link PaymentHistoryApi} created by the network module.
     */
    public static PaymentHistoryApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Dagger's check throws NullPointerException when the module returns null, so null never
        // reaches the caller.
        return Preconditions.checkNotNullFromProvides(networkModule.providePaymentHistoryApi(retrofit));
    }
}
