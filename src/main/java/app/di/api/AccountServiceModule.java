package app.di.api;

import provision.ProviderHelper;
import provision.ProvisionFactory;

import network.api.LocationRestrictionApi;

import retrofit2.x_2;

public abstract class AccountServiceModule implements ProvisionFactory {

    public static LocationRestrictionApi provideAccountService(
            x_2 supportContent
    ) {
        // Unlike the bet service, this factory call takes no OkHttpClient; only supportContent is
        // passed.
        LocationRestrictionApi networkService = (LocationRestrictionApi) ProviderHelper.checkNotNull(
                ApiServiceFactory.INSTANCE.createAccountService(supportContent));
        return networkService;
    }
}
