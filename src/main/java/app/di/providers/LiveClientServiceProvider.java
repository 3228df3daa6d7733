package app.di.providers;

import app.network.api.ControlsService;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import okhttp3.OkHttpClient;

import retrofit2.x_2;

public abstract class LiveClientServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link ControlsService} created by the network module.
     */
    public static ControlsService provide(NetworkModule networkModule, x_2 retrofit, OkHttpClient httpClient) {
        // Both the retrofit instance and the HTTP client go to the module unchanged. This class
        // keeps no state.
        return ProvisionChecks.checkProvided(networkModule.provideControlsService(retrofit, httpClient));
    }
}
