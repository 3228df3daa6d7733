/*
 * Supplies an ArticlesApi made by the module's provideBrandService from the given Retrofit, and
 * throws NullPointerException when that call yields null.
 */
package app.di4;

import api2.ArticlesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class BonusServiceProvider implements Factory {
    public static ArticlesApi provideBonusService(NetworkModule networkModule, Retrofit retrofit) {
        return (ArticlesApi) Preconditions.checkNotNullFromProvides(networkModule.provideBrandService(retrofit));
    }
}
