/*
 * Dagger provider that returns a BettingApi from ServiceModule.provideBettingApi, built on the
 * given Retrofit.
 */
package app.di;

import app.api3.BettingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class PaymentServiceProvider implements Factory {

    public static BettingApi providePaymentService(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module yields null.
        return (BettingApi) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBettingApi(retrofit));
    }
}
