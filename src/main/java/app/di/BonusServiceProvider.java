/*
 * Dagger provider that returns a CommonApi from ServiceModule.provideCommonApi, built on the given
 * Retrofit.
 */
package app.di;

import app.api3.CommonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class BonusServiceProvider implements Factory {

    public static CommonApi provideBonusService(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module yields null.
        return (CommonApi) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCommonApi(retrofit));
    }
}
