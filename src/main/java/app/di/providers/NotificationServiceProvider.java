/*
 * Supplies ZalvovikApi for injection by passing Retrofit to NetworkModule.provideZalvovikApi.
 */
package app.di.providers;

import app.api2.ZalvovikApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class NotificationServiceProvider implements Factory {
    /**
     * Provides the {@link ZalvovikApi} created by the network module.
     */
    public static ZalvovikApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Dagger's check throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(networkModule.provideZalvovikApi(retrofit));
    }
}
