/*
 * Schedules a repeating reality-check dialog from the app usage time that AppUsageTimerManager
 * tracks. updateFromPlat or updateFromEntity stores the limit settings and calls resumeAndRestart.
 * When the limit is enabled, that call arms one delayed Main-thread job, using the entity period
 * or the legacy platPeriod depending on BuildConfigApp.IS_NEW_PLAT. When the job fires it shows
 * the dialog and calls resumeAndRestart again, which arms the next period. pendingJob holds that
 * single job, so each rescheduling cancels the previous timer first.
 */
package app.welvebex

import app.consent2.AppDialogManager
import app.alvador.CDAlraDorEntity
import app.settings2.BrandSettingsRepository
import api2.TransactionHistoryApi
import com.selvetia.casino.domain.entity.profile.alrador.AlraDorSessionInfoEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.CDAlraDorPeriod
import com.selvetia.data.enums.AlraDorStatus
import com.selvetia.data.enums.toMilliseconds
import com.selvetia.data.prefs.AppUsageTimerManager
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlraDorManager(
    private val usageTimerManager: AppUsageTimerManager,
    private val apiService: TransactionHistoryApi,
    private val ioScope: CoroutineScope,
    private val settingsRepository: BrandSettingsRepository
) {
    /**
     * Only when true does resumeAndRestart arm a timer; when false it cancels any pending job.
     */
    private var alraDorEnabled: Boolean = false
    private var alraDorEntity: CDAlraDorEntity = CDAlraDorEntity.DEFAULT
    private var platPeriod: CUAlraDorPeriod = CUAlraDorPeriod()
    private var alraDorStatus: AlraDorStatus = AlraDorStatus.Disabled
    private var isVisible = true
    /**
     * The only handle to the timer coroutine; each run uses its own
     * CoroutineScope(Dispatchers.Main), so cancelling through this field is the only way to stop
     * it.
     */
    private var pendingJob: Job? = null

    private fun startNewPlatTimer() {
        if (!BuildConfigApp.IS_NEW_PLAT) {
            startLegacyTimer()
            return
        }

        // Returns before the cancel below, so a job that is already pending is left running.
        if (alraDorEntity.period == CDAlraDorPeriod.None) return

        val delay = computeRemainingTime()

        pendingJob?.cancel()
        // Waits until the current period runs out, then shows the reality check
        pendingJob = CoroutineScope(Dispatchers.Main).launch {
            // The local val shadows the name, but the call still resolves to the suspending
            // kotlinx delay function.
            if (delay > 0) delay(delay)
            // Reads the period when the timer fires rather than when it was scheduled;
            // updateFromEntity reschedules anyway, because resumeAndRestart cancels this job.
            applyNewPeriod(alraDorEntity.period)
        }
    }

    private fun startLegacyTimer() {
        // An id of 0 means no legacy period is set, so no timer is armed.
        if (platPeriod.getId() == 0) return

        val delay = computeLegacyRemaining()

        pendingJob?.cancel()
        pendingJob = CoroutineScope(Dispatchers.Main).launch {
            if (delay > 0) delay(delay)
            applyPlatPeriod(platPeriod)
        }
    }

    private fun computeLegacyRemaining(): Long {
        // A type of 0 gives zero delay, which fires the dialog at once.
        if (platPeriod.alraDorPeriodType == 0) return 0
        val periodMillis = platPeriod.toMilliseconds()
        val timeSpent = usageTimerManager.getSpentTime()
        val remainder = timeSpent % periodMillis
        return if (remainder == 0L && timeSpent != 0L) {
            0 // period exactly completed
        } else {
            periodMillis - remainder
        }
    }

    private fun getShowLogOut() =
        settingsRepository.settings.brandSettings?.features?.showAlraDorLogOutButton == true

    private fun applyNewPeriod(period: CDAlraDorPeriod) {
        if (period == CDAlraDorPeriod.None) return
        // The session totals are fetched on ioScope, and any exception there only goes to
        // CoroutineErrorHandler.
        ioScope.launch(CoroutineErrorHandler()) {
            val systemSessionInfoApiEntity = apiService.getSessionInformation()
            AppDialogManager.setAlraDorSession(
                AlraDorSessionInfoEntity(
                    period = period,
                    wonAmount = systemSessionInfoApiEntity.wonAmount,
                    betAmount = systemSessionInfoApiEntity.betAmount,
                    sessionResultAmount = systemSessionInfoApiEntity.resultAmount,
                    showChangeButton = !alraDorEntity.isBrandLevel,
                    showLogoutButton = getShowLogOut()
                )
            )
        }
        // Runs right after the launch without waiting for the fetch, so the next period's timer is
        // armed before the dialog data arrives.
        resumeAndRestart()
    }

    private fun applyPlatPeriod(period: CUAlraDorPeriod) {
        if (platPeriod.getId() == 0) return
        // The brand-level flag comes from alraDorEntity even on this legacy path; an empty
        // negative text is passed when the limit is set by the brand.
        AppDialogManager.showAppDialog(
            title = TranslationsPrefService.account.alraDorSection,
            message = period.getLabel(),
            positiveButtonText = TranslationsPrefService.account.gotItButton,
            negativeButtonText = if (alraDorEntity.isBrandLevel) "" else "Change Limit hard code"
        )
        resumeAndRestart()
    }

    private class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures are printed only; no retry or dialog follows.
            exception.printStackTrace()
        }
    }

    fun setVisible(visible: Boolean) {
        isVisible = visible
    }

    /**
     * Example with a 900,000 ms period: 1,000,000 ms spent leaves a remainder of 100,000, so
     * 800,000 is returned. With 1,800,000 spent, 0 is returned and the check is due now. With 0
     * spent, the full 900,000 is returned.
     */
    fun computeRemainingTime(): Long {
        if (!BuildConfigApp.IS_NEW_PLAT) {
            return computeLegacyRemaining()
        }

        if (alraDorEntity.period == CDAlraDorPeriod.None) return 0

        val periodMillis = alraDorEntity.period.toMilliseconds()
        val timeSpent = usageTimerManager.getSpentTime()
        val remainder = timeSpent % periodMillis

        return if (remainder == 0L && timeSpent != 0L) {
            0 // period exactly completed
        } else {
            periodMillis - remainder
        }
    }

    fun getWholeDayTime(): Long = usageTimerManager.getWholeDayTimeSpent()

    fun resetTracking() {
        usageTimerManager.resetTracking()
    }

    fun resumeAndRestart() {
        // Tracking is resumed even when the limit is disabled; only the timer depends on
        // alraDorEnabled.
        usageTimerManager.resumeTracking()
        if (!alraDorEnabled) {
            pendingJob?.cancel()
            return
        }
        // Despite its name, this branches to the legacy timer when IS_NEW_PLAT is false.
        startNewPlatTimer()
    }

    /**
     * Leaves alraDorEntity as it was, so applyPlatPeriod still reads isBrandLevel from the
     * last updateFromEntity call or the default.
     */
    fun updateFromPlat(
        alraDorStatus: AlraDorStatus,
        alraDorEnabled: Boolean,
        platAlraDorPeriod: CUAlraDorPeriod
    ) {
        this.alraDorStatus = alraDorStatus
        this.alraDorEnabled = alraDorEnabled
        this.platPeriod = platAlraDorPeriod
        resumeAndRestart()
    }

    fun updateFromEntity(
        alraDorStatus: AlraDorStatus,
        alraDorEnabled: Boolean,
        alraDorEntity: CDAlraDorEntity
    ) {
        this.alraDorStatus = alraDorStatus
        this.alraDorEnabled = alraDorEnabled
        this.alraDorEntity = alraDorEntity
        // Any change replaces the pending timer, so the new period counts from the usage time
        // already spent.
        resumeAndRestart()
    }
}
