/*
 * Supplies a PromotionApi built by the module's provideChatService from the given Retrofit; a null
 * result fails with NullPointerException.
 */
package app.di4;

import api2.PromotionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class ResultServiceProvider implements Factory {
    public static PromotionApi provideResultService(NetworkModule networkModule, Retrofit retrofit) {
        return (PromotionApi) Preconditions.checkNotNullFromProvides(networkModule.provideChatService(retrofit));
    }
}
