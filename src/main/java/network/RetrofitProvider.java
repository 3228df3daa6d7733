package network;

import injection.Factory;
import injection.ProviderHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitProvider implements Factory {
    public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient okHttpClient) {
        // Retrofit takes an OkHttpClient, so it comes after the interceptor and the authenticator.
        return (Retrofit) ProviderHelper.checkNotNull(module.provideRetrofit(okHttpClient));
    }
}
