/*
 * Supplies a NotificationApi built by the module's provideVerificationService from the given
 * Retrofit; a null result fails with NullPointerException.
 */
package app.di4;

import api2.NotificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class KenoServiceProvider implements Factory {
    public static NotificationApi provideKenoService(NetworkModule networkModule, Retrofit retrofit) {
        return (NotificationApi) Preconditions.checkNotNullFromProvides(networkModule.provideVerificationService(retrofit));
    }
}
