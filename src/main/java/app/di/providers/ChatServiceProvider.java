package app.di.providers;

import app.api2.NotificationSettingsApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class ChatServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link NotificationSettingsApi} created by the network module.
     */
    public static NotificationSettingsApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Stateless static delegate, so each call reaches the module again.
        return ProvisionChecks.checkProvided(networkModule.provideNotificationSettingsApi(retrofit));
    }
}
