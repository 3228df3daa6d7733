package app.di4;

import flow.MaintenanceFlow;
import api2.ProjectSettingsApi;
import maintenance.BrandSettingsManager;

import injection.Module;
import injection.ProviderHelper;
import xf0.CoroutineScope;

public abstract class PaymentServiceProvider implements Module {
    public static BrandSettingsManager providePaymentService(CoroutineScope coroutineScope, ProjectSettingsApi brandSettingsService, MaintenanceFlow maintenanceFlow) {
        // Built by MaintenanceModule from the scope, settings api and maintenance flow. Neither
        // NetworkModule nor retrofit is used.
        return (BrandSettingsManager) ProviderHelper.checkNotNull(MaintenanceModule.INSTANCE.provideBrandSettings(coroutineScope, brandSettingsService, maintenanceFlow));
    }
}
