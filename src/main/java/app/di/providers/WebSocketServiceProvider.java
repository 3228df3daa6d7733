/*
 * Supplies GarriRioApi for injection by passing Retrofit to NetworkModule.provideGarriRioApi.
 */
package app.di.providers;

import app.api2.GarriRioApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class WebSocketServiceProvider implements Factory {
    /**
     * Provides the {@link GarriRioApi} created by the network module.
     */
    public static GarriRioApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Dagger's check throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(networkModule.provideGarriRioApi(retrofit));
    }
}
