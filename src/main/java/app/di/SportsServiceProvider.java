package app.di;

import app.api3.PredictionPromoApi;

import internal.Factory;
import internal.Preconditions;

import retrofit2.Retrofit;

public abstract class SportsServiceProvider implements Factory {

    public static PredictionPromoApi provideSportsService(Retrofit retrofit) {
        // Delegates to provideSportsService and casts the result to PredictionPromoApi.
        return (PredictionPromoApi) Preconditions.c(ServiceModule.INSTANCE.provideSportsService(retrofit));
    }
}
