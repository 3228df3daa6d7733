package app.di4;

import api2.GarriRioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class NotificationServiceProvider implements Factory {
    public static GarriRioApi provideNotificationService(NetworkModule networkModule, Retrofit retrofit) {
        // The GarriRioApi comes from the module's provideNotificationService on the given
        // retrofit.
        return (GarriRioApi) Preconditions.checkNotNullFromProvides(networkModule.provideNotificationService(retrofit));
    }
}
