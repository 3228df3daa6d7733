package app.di4;

import api2.SelvaBexApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class JackpotServiceProvider implements Factory {
    public static SelvaBexApi provideJackpotService(NetworkModule networkModule, Retrofit retrofit) {
        // The SelvaBexApi comes from the module's provideMessageService on the given retrofit.
        return (SelvaBexApi) Preconditions.checkNotNullFromProvides(networkModule.provideMessageService(retrofit));
    }
}
