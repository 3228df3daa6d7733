/*
 * Supplies a BannersApi built by the module's provideSportService from the given Retrofit; a null
 * result fails with NullPointerException.
 */
package app.di4;

import api2.BannersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class LiveServiceProvider implements Factory {
    public static BannersApi provideLiveService(NetworkModule networkModule, Retrofit retrofit) {
        return (BannersApi) Preconditions.checkNotNullFromProvides(networkModule.provideSportService(retrofit));
    }
}
