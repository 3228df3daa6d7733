package app.di.providers;

import app.api2.WidgetApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class GalneTixServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link WidgetApi} created by the network module.
     */
    public static WidgetApi provide(NetworkModule networkModule, x_2 retrofit) {
        // The retrofit instance is passed to the module unchanged, and nothing is kept here.
        return ProvisionChecks.checkProvided(networkModule.provideUserApi(retrofit));
    }
}
