package app.di.providers;

import app.api2.PartnerApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class VirtualServiceProvider implements Factory {
    /**
     * Provides the {@link PartnerApi} created by the network module.
     */
    public static PartnerApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // The retrofit instance passes through unchanged. This class keeps no state.
        return Preconditions.checkNotNullFromProvides(networkModule.providePartnerApi(retrofit));
    }
}
