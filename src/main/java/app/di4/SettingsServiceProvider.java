package app.di4;

import api2.TranslationApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class SettingsServiceProvider implements Module {
    public static TranslationApi provideSettingsService(NetworkModule networkModule, x_2 retrofit) {
        // The TranslationApi comes from the module's provideProfileService on the given retrofit.
        return (TranslationApi) ProviderHelper.checkNotNull(networkModule.provideProfileService(retrofit));
    }
}
