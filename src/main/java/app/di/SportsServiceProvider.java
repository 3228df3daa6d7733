package app.di;

import app.api3.PredictionPromoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Dagger provider that returns a PredictionPromoApi from ServiceModule.providePredictionPromoApi,
 * built on the given Retrofit.
 */
public abstract class SportsServiceProvider implements Factory {

    public static PredictionPromoApi provideSportsService(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module yields null.
        return (PredictionPromoApi) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePredictionPromoApi(retrofit));
    }
}
