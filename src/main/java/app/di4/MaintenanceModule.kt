package app.di4

import maintenance.BrandSettingsManager
import maintenance.MaintenanceMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import api2.ProjectSettingsApi

object MaintenanceModule {

    fun createMaintenanceFlow(): MutableStateFlow<Boolean> {
        return MutableStateFlow(false)
    }

    /**
     * The manager it returns is a MaintenanceMonitor. Give it the same maintenance flow instance
     * that observers collect from.
     */
    fun provideBrandSettings(
        scope: CoroutineScope,
        brandSettingsService: ProjectSettingsApi,
        maintenanceFlow: MutableStateFlow<Boolean>
    ): BrandSettingsManager {
        return MaintenanceMonitor(scope, brandSettingsService, maintenanceFlow)
    }

}
