package network;

import injection.Factory;
import injection.ProviderHelper;

import retrofit2.Retrofit;

import sport.api.service.SportAuthApi;

public abstract class SportAuthApiProvider implements Factory {
    public static SportAuthApi provideSportAuthApi(NetworkModule module, Retrofit retrofit) {
        // Builds SportAuthApi from a Retrofit, so the Retrofit chain must be provided first.
        return (SportAuthApi) ProviderHelper.checkNotNull(module.provideApi(retrofit));
    }
}
