package app.di4;

import api2.ZennoRioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class PromotionServiceProvider implements Factory {
    public static ZennoRioApi providePromotionService(NetworkModule networkModule, Retrofit retrofit) {
        // The ZennoRioApi comes from the module's provideRegistrationService on the given
        // retrofit.
        return (ZennoRioApi) Preconditions.checkNotNullFromProvides(networkModule.provideRegistrationService(retrofit));
    }
}
