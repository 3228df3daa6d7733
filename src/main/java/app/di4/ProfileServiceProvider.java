package app.di4;

import api2.CampaignApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class ProfileServiceProvider implements Module {
    public static CampaignApi provideProfileService(NetworkModule networkModule, x_2 retrofit) {
        // The CampaignApi comes from the module's provideWalletService on the given retrofit.
        return (CampaignApi) ProviderHelper.checkNotNull(networkModule.provideWalletService(retrofit));
    }
}
