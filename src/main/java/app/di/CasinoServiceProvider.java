/*
 * Dagger provider that returns a RawResponseApi from ServiceModule.provideRawResponseApi, built on
 * the given Retrofit.
 */
package app.di;

import app.api3.RawResponseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class CasinoServiceProvider implements Factory {
    public static RawResponseApi provideCasinoService(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module yields null.
        return (RawResponseApi) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRawResponseApi(retrofit));
    }
}
