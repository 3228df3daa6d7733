package app.di4;

import api2.ArticlesApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class BonusServiceProvider implements Module {
    public static ArticlesApi provideBonusService(NetworkModule networkModule, x_2 retrofit) {
        // The ArticlesApi comes from the module's provideBrandService on the given retrofit.
        return (ArticlesApi) ProviderHelper.checkNotNull(networkModule.provideBrandService(retrofit));
    }
}
