package app.di.providers;

import app.api2.WidgetApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class GalneTixServiceProvider implements Factory {
    /**
     * Provides the {@link WidgetApi} created by the network module.
     */
    public static WidgetApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // The retrofit instance is passed to the module unchanged, and nothing is kept here.
        return Preconditions.checkNotNullFromProvides(networkModule.provideUserApi(retrofit));
    }
}
