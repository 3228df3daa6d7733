/*
 * Supplies a NotificationPreferencesApi built by the module's provideBonusService from the given
 * Retrofit; a null result fails with NullPointerException.
 */
package app.di4;

import api2.NotificationPreferencesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class SportsServiceProvider implements Factory {
    public static NotificationPreferencesApi provideSportsService(NetworkModule networkModule, Retrofit retrofit) {
        return (NotificationPreferencesApi) Preconditions.checkNotNullFromProvides(networkModule.provideBonusService(retrofit));
    }
}
