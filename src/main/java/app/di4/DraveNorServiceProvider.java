package app.di4;

import api2.AccountApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class DraveNorServiceProvider implements Module {
    public static AccountApi provideDraveNorService(NetworkModule networkModule, x_2 retrofit) {
        // The AccountApi comes from the module's provideBetService on the given retrofit.
        return (AccountApi) ProviderHelper.checkNotNull(networkModule.provideBetService(retrofit));
    }
}
