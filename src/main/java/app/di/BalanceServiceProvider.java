package app.di;

import app.api3.BetOrderApi;

import internal.Factory;
import internal.Preconditions;

import retrofit2.Retrofit;

public abstract class BalanceServiceProvider implements Factory {

    public static BetOrderApi provideBalanceService(Retrofit retrofit) {
        // Delegates to provideBalanceService and casts the result to BetOrderApi.
        return (BetOrderApi) Preconditions.c(ServiceModule.INSTANCE.provideBalanceService(retrofit));
    }
}
