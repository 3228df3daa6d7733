/*
 * Supplies ControlsService for injection, created by the network module from both a Retrofit
 * instance and an OkHttpClient.
 */
package app.di.providers;

import app.network.api.ControlsService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class LiveClientServiceProvider implements Factory {
    /**
     * Provides the {@link ControlsService} created by the network module.
     */
    public static ControlsService provide(NetworkModule networkModule, Retrofit retrofit, OkHttpClient httpClient) {
        // Dagger's check throws NullPointerException if provideControlsService returns null.
        return Preconditions.checkNotNullFromProvides(networkModule.provideControlsService(retrofit, httpClient));
    }
}
