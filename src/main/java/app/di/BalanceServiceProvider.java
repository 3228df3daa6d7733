/*
 * Dagger provider that returns a BetOrderApi from ServiceModule.provideBetOrderApi, built on the
 * given Retrofit.
 */
package app.di;

import app.api3.BetOrderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class BalanceServiceProvider implements Factory {

    public static BetOrderApi provideBalanceService(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module yields null.
        return (BetOrderApi) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBetOrderApi(retrofit));
    }
}
