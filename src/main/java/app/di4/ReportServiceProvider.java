package app.di4;

import api2.TransactionHistoryApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class ReportServiceProvider implements Module {
    public static TransactionHistoryApi provideReportService(NetworkModule networkModule, x_2 retrofit) {
        // The TransactionHistoryApi comes from the module's provideLoginService on the given
        // retrofit.
        return (TransactionHistoryApi) ProviderHelper.checkNotNull(networkModule.provideLoginService(retrofit));
    }
}
