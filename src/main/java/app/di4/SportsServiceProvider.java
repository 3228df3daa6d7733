package app.di4;

import api2.NotificationPreferencesApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class SportsServiceProvider implements Module {
    public static NotificationPreferencesApi provideSportsService(NetworkModule networkModule, x_2 retrofit) {
        // The NotificationPreferencesApi comes from the module's provideBonusService on the given
        // retrofit.
        return (NotificationPreferencesApi) ProviderHelper.checkNotNull(networkModule.provideBonusService(retrofit));
    }
}
