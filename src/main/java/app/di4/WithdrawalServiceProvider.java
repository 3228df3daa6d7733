/*
 * Supplies a ProjectSettingsApi built by the module's provideBrandSettingsService from the given
 * Retrofit, the API type that PaymentServiceProvider takes; null throws.
 */
package app.di4;

import api2.ProjectSettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class WithdrawalServiceProvider implements Factory {
    public static ProjectSettingsApi provideWithdrawalService(NetworkModule networkModule, Retrofit retrofit) {
        return (ProjectSettingsApi) Preconditions.checkNotNullFromProvides(networkModule.provideBrandSettingsService(retrofit));
    }
}
