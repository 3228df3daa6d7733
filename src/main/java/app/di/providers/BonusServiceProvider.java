package app.di.providers;

import app.api2.PaymentApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class BonusServiceProvider implements Factory {
    /**
     * Provides the {@link PaymentApi} created by the network module.
     */
    public static PaymentApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Each call delegates straight to the module, and nothing is cached here.
        return Preconditions.checkNotNullFromProvides(networkModule.providePaymentApi(retrofit));
    }
}
