/*
 * Polls the maintenance status every 30 seconds while maintenance is reported and publishes each
 * result to maintenanceFlow. start() launches one polling coroutine in the given scope, and the
 * loop ends itself through stop() as soon as the service reports no maintenance.
 */
package maintenance

import api2.ProjectSettingsApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MaintenanceMonitor(
    private val scope: CoroutineScope,
    private val brandSettingsService: ProjectSettingsApi,
    private val maintenanceFlow: MutableStateFlow<Boolean>
) : BrandSettingsManager {

    private var running = false
    private var job: Job? = null

    private suspend fun fetchMaintenanceStatus(): Boolean {
        // A null answer counts as false, so it ends polling like a plain no.
        return brandSettingsService.checkMaintenance() == true
    }

    private fun startPolling() = scope.launch(ErrorHandler()) {
        if (!running) return@launch

        var status = fetchMaintenanceStatus()

        while (true) {
            maintenanceFlow.value = status

            if (!status) {
                // stop() cancels this very job; the return right after leaves the loop without
                // waiting for the cancellation to be seen.
                stop()
                return@launch
            }

            delay(30_000)
            // Checked again after the delay in case stop() ran while waiting.
            if (!running) return@launch

            status = fetchMaintenanceStatus()
        }
    }

    override fun start() {
        running = true

        // Repeated calls while a loop is active only set the flag and launch nothing more.
        if (job?.isActive == true) return

        job = startPolling()
        job?.start()
    }

    override fun stop() {
        running = false
        job?.cancel()
        job = null
    }

    companion object {}

    private class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.stackTrace
        }
    }
}
