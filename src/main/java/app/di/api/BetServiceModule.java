package app.di.api;

import provision.ProviderHelper;
import provision.ProvisionFactory;

import network.api.JackpotApi;

import okhttp3.OkHttpClient;

import retrofit2.x_2;

public abstract class BetServiceModule implements ProvisionFactory {

    public static JackpotApi provideBetService(
            x_2 supportContent,
            OkHttpClient okHttpClient) {
        // The factory result goes through ProviderHelper.checkNotNull and is then cast to
        // JackpotApi before being returned.
        JackpotApi networkService = (JackpotApi) ProviderHelper.checkNotNull(
                ApiServiceFactory.INSTANCE.createJackpotService(supportContent, okHttpClient));
        return networkService;
    }
}
