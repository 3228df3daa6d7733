package app.di.api;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import network.api.JackpotApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class BetServiceModule implements Factory {

    public static JackpotApi provideBetService(
            Retrofit supportContent,
            OkHttpClient okHttpClient) {
        // The factory result goes through Preconditions.checkNotNull and is then cast to
        // JackpotApi before being returned.
        JackpotApi networkService = (JackpotApi) Preconditions.checkNotNull(
                ApiServiceFactory.INSTANCE.createRelumService(supportContent, okHttpClient));
        return networkService;
    }
}
