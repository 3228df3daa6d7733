/*
 * Supplies GameLaunchApi for injection by handing the Retrofit instance to
 * NetworkModule.provideGameLaunchApi.
 */
package app.di.providers;

import app.api2.GameLaunchApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class CashierServiceProvider implements Factory {
    /**
     * Provides the {@link GameLaunchApi} created by the network module.
     */
    public static GameLaunchApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Dagger's check turns a null module result into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(networkModule.provideGameLaunchApi(retrofit));
    }
}
