package app.di4;

import api2.GarriRioApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class NotificationServiceProvider implements Module {
    public static GarriRioApi provideNotificationService(NetworkModule networkModule, x_2 retrofit) {
        // The GarriRioApi comes from the module's provideNotificationService on the given
        // retrofit.
        return (GarriRioApi) ProviderHelper.checkNotNull(networkModule.provideNotificationService(retrofit));
    }
}
