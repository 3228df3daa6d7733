package app.di4;

import api2.BannersApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class LiveServiceProvider implements Module {
    public static BannersApi provideLiveService(NetworkModule networkModule, x_2 retrofit) {
        // The BannersApi comes from the module's provideSportService on the given retrofit.
        return (BannersApi) ProviderHelper.checkNotNull(networkModule.provideSportService(retrofit));
    }
}
