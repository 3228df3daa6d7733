/*
 * Supplies ClientInboxApi for injection by passing Retrofit to
 * NetworkModule.provideClientInboxApi.
 */
package app.di.providers;

import app.api2.ClientInboxApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class NewsServiceProvider implements Factory {
    /**
     * Provides the {@link ClientInboxApi} created by the network module.
     */
    public static ClientInboxApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // A null module result becomes a NullPointerException rather than an injected null.
        return Preconditions.checkNotNullFromProvides(networkModule.provideClientInboxApi(retrofit));
    }
}
