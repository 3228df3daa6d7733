/*
 * Supplies PromotionApi for injection by passing Retrofit to NetworkModule.providePromotionApi.
 */
package app.di.providers;

import app.api2.PromotionApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class WalletServiceProvider implements Factory {
    /**
     * Provides the {@link PromotionApi} created by the network module.
     */
    public static PromotionApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // A null module result is turned into a NullPointerException by Dagger's check.
        return Preconditions.checkNotNullFromProvides(networkModule.providePromotionApi(retrofit));
    }
}
