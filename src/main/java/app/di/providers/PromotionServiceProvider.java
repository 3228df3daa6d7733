/*
 * Supplies CashbackApi for injection by passing Retrofit to NetworkModule.provideCashbackApi.
 */
package app.di.providers;

import app.api2.CashbackApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class PromotionServiceProvider implements Factory {
    /**
     * Provides the {@link CashbackApi} created by the network module.
     */
    public static CashbackApi provide(NetworkModule networkModule, Retrofit retrofit) {
        // Dagger's check throws NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(networkModule.provideCashbackApi(retrofit));
    }
}
