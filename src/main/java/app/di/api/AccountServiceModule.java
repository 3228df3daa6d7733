/*
 * Provides a LocationRestrictionApi that ApiServiceFactory builds from the given Retrofit
 * instance; checkNotNull throws if the factory returns null.
 */
package app.di.api;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import network.api.LocationRestrictionApi;

import retrofit2.Retrofit;

public abstract class AccountServiceModule implements Factory {

    public static LocationRestrictionApi provideAccountService(
            Retrofit supportContent
    ) {
        LocationRestrictionApi networkService = (LocationRestrictionApi) Preconditions.checkNotNull(
                ApiServiceFactory.INSTANCE.createAccountService(supportContent));
        return networkService;
    }
}
