package app.di4;

import api2.SelvaBexApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class JackpotServiceProvider implements Module {
    public static SelvaBexApi provideJackpotService(NetworkModule networkModule, x_2 retrofit) {
        // The SelvaBexApi comes from the module's provideMessageService on the given retrofit.
        return (SelvaBexApi) ProviderHelper.checkNotNull(networkModule.provideMessageService(retrofit));
    }
}
