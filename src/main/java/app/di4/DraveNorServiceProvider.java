/*
 * Supplies an AccountApi built by the module's provideBetService from the given Retrofit; a null
 * result fails with NullPointerException.
 */
package app.di4;

import api2.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class DraveNorServiceProvider implements Factory {
    public static AccountApi provideDraveNorService(NetworkModule networkModule, Retrofit retrofit) {
        return (AccountApi) Preconditions.checkNotNullFromProvides(networkModule.provideBetService(retrofit));
    }
}
