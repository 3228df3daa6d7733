package app.di4;

import com.telbelia.dynamicsapi.services.AccountWalletsService;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class AccountWalletsServiceProvider implements Module {
    public static AccountWalletsService provideAccountWalletsService(NetworkModule networkModule, x_2 retrofit) {
        // The service is built by the network module from the given retrofit, then passed through
        // checkNotNull.
        return (AccountWalletsService) ProviderHelper.checkNotNull(networkModule.provideAccountWalletsService(retrofit));
    }
}
