package app.network;

import injection.Module;
import injection.ProviderHelper;

import retrofit2.x_2;

import sport.api.service.JackpotApi;

public abstract class ApiCallFactory implements Module {

    /**
     * The provided service is cast to JackpotApi, so any other type throws ClassCastException.
     */
    public static JackpotApi createCallAdapter(x_2 retrofit) {
        return (JackpotApi) ProviderHelper.provide(ServiceProvider.INSTANCE.createService(retrofit));
    }
}
