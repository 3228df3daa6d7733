/*
 * Supplies LeftMenuApi for injection by passing Retrofit to NetworkModule.provideLeftMenuApi.
 */
package app.di.providers;

import app.api2.LeftMenuApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class TicketServiceProvider implements Factory {
    /**
     * Provides the {@link LeftMenuApi} created by the network module.
     */
    public static LeftMenuApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Throws NullPointerException through Dagger's check if the module returns null.
        return Preconditions.checkNotNullFromProvides(networkModule.provideLeftMenuApi(retrofit));
    }
}
