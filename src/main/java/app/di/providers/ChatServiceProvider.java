/*
 * Supplies NotificationSettingsApi for injection; the network module builds it from the given
 * Retrofit instance.
 */
package app.di.providers;

import app.api2.NotificationSettingsApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class ChatServiceProvider implements Factory {
    /**
     * Provides the {@link NotificationSettingsApi} created by the network module.
     */
    public static NotificationSettingsApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Fails fast with NullPointerException if the module returns null instead of an API.
        return Preconditions.checkNotNullFromProvides(networkModule.provideNotificationSettingsApi(retrofit));
    }
}
