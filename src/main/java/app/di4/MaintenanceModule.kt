package app.di4

import app.flow.FlowFactory
import app.flow.MaintenanceFlow
import maintenance.BrandSettingsManager
import maintenance.MaintenanceMonitor
import xf0.CoroutineScope
import api2.ProjectSettingsApi

object MaintenanceModule {

    fun createMaintenanceFlow(): MaintenanceFlow {
        return FlowFactory.create(false)
    }

    /**
     * The manager it returns is a MaintenanceMonitor. Give it the same MaintenanceFlow instance
     * that observers collect from.
     */
    fun provideBrandSettings(
        scope: CoroutineScope,
        brandSettingsService: ProjectSettingsApi,
        maintenanceFlow: MaintenanceFlow
    ): BrandSettingsManager {
        return MaintenanceMonitor(scope, brandSettingsService, maintenanceFlow)
    }

}
