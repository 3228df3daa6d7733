/*
 * Static provider entry building Retrofit from an OkHttpClient through NetworkModule, rejecting a
 * null result.
 */
package network;

import app.network2.NetworkModule;
import app.network2.SessionAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitProvider implements Factory {
    public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient okHttpClient) {
        return (Retrofit) Preconditions.checkNotNullFromProvides(module.provideRetrofit(okHttpClient));
    }
}
