/*
 * Supplies a TransactionHistoryApi built by the module's provideLoginService from the given
 * Retrofit; a null result fails with NullPointerException.
 */
package app.di4;

import api2.TransactionHistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class ReportServiceProvider implements Factory {
    public static TransactionHistoryApi provideReportService(NetworkModule networkModule, Retrofit retrofit) {
        return (TransactionHistoryApi) Preconditions.checkNotNullFromProvides(networkModule.provideLoginService(retrofit));
    }
}
