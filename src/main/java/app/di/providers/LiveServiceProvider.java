/*
 * Supplies RulesService for injection; NetworkModule.provideRulesService receives the Retrofit
 * instance and OkHttpClient unchanged.
 */
package app.di.providers;

import app.network.api.RulesService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class LiveServiceProvider implements Factory {
    /**
     * Provides the {@link RulesService} created by the network module.
     */
    public static RulesService provide(NetworkModule networkModule, Retrofit retrofit, OkHttpClient httpClient) {
        // A null result from the module is rejected with a NullPointerException before it can be
        // injected.
        return Preconditions.checkNotNullFromProvides(networkModule.provideRulesService(retrofit, httpClient));
    }
}
