/*
 * Supplies a RulesApi built by the module's provideCatalogService from the given Retrofit; a null
 * result fails with NullPointerException.
 */
package app.di4;

import api2.RulesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class CasinoServiceProvider implements Factory {
    public static RulesApi provideCasinoService(NetworkModule networkModule, Retrofit retrofit) {
        return (RulesApi) Preconditions.checkNotNullFromProvides(networkModule.provideCatalogService(retrofit));
    }
}
