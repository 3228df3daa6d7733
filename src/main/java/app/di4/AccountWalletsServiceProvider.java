/*
 * Supplies an AccountWalletsService that the network module builds from the given Retrofit; if the
 * module returns null, checkNotNullFromProvides throws NullPointerException.
 */
package app.di4;

import com.telbelia.dynamicsapi.services.AccountWalletsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class AccountWalletsServiceProvider implements Factory {
    public static AccountWalletsService provideAccountWalletsService(NetworkModule networkModule, Retrofit retrofit) {
        return (AccountWalletsService) Preconditions.checkNotNullFromProvides(networkModule.provideAccountWalletsService(retrofit));
    }
}
