package app.di.providers;

import app.api2.ControlApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class SportServiceProvider implements Factory {
    /**
     * Provides the {@link ControlApi} created by the network module.
     */
    public static ControlApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Each call reaches the module again, since this class caches nothing.
        return Preconditions.checkNotNullFromProvides(networkModule.provideControlApi(retrofit));
    }
}
