package app.di.providers;

import app.api2.ClientApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class ResultServiceProvider implements Factory {
    /**
     * Provides the {@link ClientApi} created by the network module.
     */
    public static ClientApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // The retrofit instance goes to the module unchanged, and nothing is kept here.
        return Preconditions.checkNotNullFromProvides(networkModule.provideClientApi(retrofit));
    }
}
