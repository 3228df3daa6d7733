/*
 * Supplies a CampaignApi built by the module's provideWalletService from the given Retrofit; a
 * null result fails with NullPointerException.
 */
package app.di4;

import api2.CampaignApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class ProfileServiceProvider implements Factory {
    public static CampaignApi provideProfileService(NetworkModule networkModule, Retrofit retrofit) {
        return (CampaignApi) Preconditions.checkNotNullFromProvides(networkModule.provideWalletService(retrofit));
    }
}
