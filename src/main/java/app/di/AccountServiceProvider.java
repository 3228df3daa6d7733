/*
 * Dagger provider that gets the AccountApi from ServiceModule.provideAccountApi, using the given
 * Retrofit.
 */
package app.di;

import app.api3.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class AccountServiceProvider implements Factory {

    public static AccountApi provideAccountService(Retrofit retrofit) {
        // checkNotNullFromProvides throws if the module returns null.
        return (AccountApi) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAccountApi(retrofit));
    }
}
