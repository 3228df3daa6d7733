/*
 * Supplies a base Interceptor for injection, built by NetworkModule.provideBaseInterceptor from
 * the RetrofitConfig alone.
 */
package app.di.providers;

import com.telbelia.dynamicsapi.data.RetrofitConfig;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.Interceptor;

public abstract class RetrofitInterceptorProvider implements Factory {
    /**
     * Provides the interceptor built from the retrofit config.
     */
    public static Interceptor provideInterceptor(NetworkModule networkModule, RetrofitConfig config) {
        // A null interceptor from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(networkModule.provideBaseInterceptor(config));
    }
}
