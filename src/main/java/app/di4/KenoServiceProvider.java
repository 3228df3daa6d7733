package app.di4;

import api2.NotificationApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class KenoServiceProvider implements Module {
    public static NotificationApi provideKenoService(NetworkModule networkModule, x_2 retrofit) {
        // The NotificationApi comes from the module's provideVerificationService on the given
        // retrofit.
        return (NotificationApi) ProviderHelper.checkNotNull(networkModule.provideVerificationService(retrofit));
    }
}
