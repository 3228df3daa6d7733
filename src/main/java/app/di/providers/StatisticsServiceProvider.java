/*
 * Supplies ConfigurationApi for injection by passing Retrofit to
 * NetworkModule.provideConfigurationApi.
 */
package app.di.providers;

import app.api2.ConfigurationApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class StatisticsServiceProvider implements Factory {
    /**
     * Provides the {@link ConfigurationApi} created by the network module.
     */
    public static ConfigurationApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Dagger's check rejects a null module result with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(networkModule.provideConfigurationApi(retrofit));
    }
}
