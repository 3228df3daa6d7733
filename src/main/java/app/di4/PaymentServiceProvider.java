/*
 * Supplies a BrandSettingsManager from MaintenanceModule.provideBrandSettings, which takes a
 * coroutine scope, a ProjectSettingsApi and a MutableStateFlow. The last two are the types that
 * WithdrawalServiceProvider and TransactionDataProvider return, and a null result throws
 * NullPointerException.
 */
package app.di4;

import kotlinx.coroutines.flow.MutableStateFlow;
import api2.ProjectSettingsApi;
import maintenance.BrandSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public abstract class PaymentServiceProvider implements Factory {
    public static BrandSettingsManager providePaymentService(CoroutineScope coroutineScope, ProjectSettingsApi brandSettingsService, MutableStateFlow maintenanceFlow) {
        return (BrandSettingsManager) Preconditions.checkNotNullFromProvides(MaintenanceModule.INSTANCE.provideBrandSettings(coroutineScope, brandSettingsService, maintenanceFlow));
    }
}
