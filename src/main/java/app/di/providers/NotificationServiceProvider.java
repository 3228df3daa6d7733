package app.di.providers;

import app.api2.ZalvovikApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class NotificationServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link ZalvovikApi} created by the network module.
     */
    public static ZalvovikApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Each call delegates to the module. Instance lifetime is up to the caller.
        return ProvisionChecks.checkProvided(networkModule.provideZalvovikApi(retrofit));
    }
}
