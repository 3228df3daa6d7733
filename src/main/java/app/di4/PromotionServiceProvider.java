package app.di4;

import api2.ZennoRioApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class PromotionServiceProvider implements Module {
    public static ZennoRioApi providePromotionService(NetworkModule networkModule, x_2 retrofit) {
        // The ZennoRioApi comes from the module's provideRegistrationService on the given
        // retrofit.
        return (ZennoRioApi) ProviderHelper.checkNotNull(networkModule.provideRegistrationService(retrofit));
    }
}
