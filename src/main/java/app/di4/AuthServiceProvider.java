package app.di4;

import api2.SessionsApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class AuthServiceProvider implements Module {
    public static SessionsApi provideAuthService(NetworkModule networkModule, x_2 retrofit) {
        // The SessionsApi comes from the module's provideTicketService on the given retrofit.
        return (SessionsApi) ProviderHelper.checkNotNull(networkModule.provideTicketService(retrofit));
    }
}
