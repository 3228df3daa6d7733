package app.di.providers;

import app.api2.BannerApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class BetServiceProvider implements Factory {
    /**
     * Provides the {@link BannerApi} created by the network module.
     */
    public static BannerApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Stateless static call. Scoping of the returned instance is decided outside this class.
        return Preconditions.checkNotNullFromProvides(networkModule.provideBannerApi(retrofit));
    }
}
