package app.di.providers;

import app.api2.BonusApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class ProfileServiceProvider implements Factory {
    /**
     * Provides the {@link BonusApi} created by the network module.
     */
    public static BonusApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Delegates directly to the module. Repeated calls are not deduplicated here.
        return Preconditions.checkNotNullFromProvides(networkModule.provideBonusApi(retrofit));
    }
}
