package app.di4;

import api2.RulesApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class CasinoServiceProvider implements Module {
    public static RulesApi provideCasinoService(NetworkModule networkModule, x_2 retrofit) {
        // The RulesApi comes from the module's provideCatalogService on the given retrofit.
        return (RulesApi) ProviderHelper.checkNotNull(networkModule.provideCatalogService(retrofit));
    }
}
