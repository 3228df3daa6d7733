package app.di;

import app.api3.CommonApi;

import internal.Factory;
import internal.Preconditions;

import retrofit2.Retrofit;

public abstract class BonusServiceProvider implements Factory {

    public static CommonApi provideBonusService(Retrofit retrofit) {
        // Delegates to provideBonusService and casts the result to CommonApi.
        return (CommonApi) Preconditions.c(ServiceModule.INSTANCE.provideBonusService(retrofit));
    }
}
