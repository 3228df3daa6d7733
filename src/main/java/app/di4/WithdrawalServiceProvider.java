package app.di4;

import api2.ProjectSettingsApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class WithdrawalServiceProvider implements Module {
    public static ProjectSettingsApi provideWithdrawalService(NetworkModule networkModule, x_2 retrofit) {
        // The ProjectSettingsApi comes from the module's provideBrandSettingsService, and
        // PaymentServiceProvider consumes it.
        return (ProjectSettingsApi) ProviderHelper.checkNotNull(networkModule.provideBrandSettingsService(retrofit));
    }
}
