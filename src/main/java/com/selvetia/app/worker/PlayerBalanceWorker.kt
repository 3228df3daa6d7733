/*
 * Keeps a signed-in player's balances current by polling them on a coroutine loop and supports
 * one-off reloads. refresh() first reads brand settings into two flags, then starts a loop that
 * fetches player balances with those flags every 30 seconds, and reloads the sport balance at
 * once. A shared cycle counter decides when the loop also reloads the sport balance. cancel()
 * stops the loop and clears the counter.
 */
package com.selvetia.app.worker

import balance.FetchPlayerBalancesUseCase
import balance.GetSportBalanceUseCase
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.settings2.BrandSettingsRepository

class PlayerBalanceWorker(
    private val userSharedObservable: StateFlow<UserShared?>,
    private val fetchPlayerBalances: FetchPlayerBalancesUseCase,
    private val getSportBalance: GetSportBalanceUseCase,
    private val scope: CoroutineScope,
    private val brandSettings: BrandSettingsRepository,
) : BalanceWorkerCallback {

    /**
     * Holds the polling loop; refresh() starts a new one only when this is null or inactive, so
     * repeated calls never stack loops, and a loop ended by an exception can be restarted.
     */
    private var refreshJob: Job? = null
    /**
     * Cycles since the last sport reload; shared by the loop and getBalanceOneTime.
     */
    private var refreshCount = 0
    /**
     * False until loadBrandSettings assigns them; passed into every balance fetch.
     */
    private var bonusVersion2Enabled = false
    private var totalNetBalanceEnabled = false

    private fun loadBrandSettings() {
        scope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
        ) {
            val appBrandSettings = brandSettings.getSettings().brandSettings
            appBrandSettings?.apply {
                bonusVersion2Enabled = isBonusVersion2Enabled
                // A null features block or flag leaves total net balance off.
                totalNetBalanceEnabled = features?.totalNetBalance == true
            }
        }
    }

    private fun loadSportBalance() {
        scope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
        ) {
            getSportBalance.execute()
        }
    }

    private fun startPeriodicRefresh() = scope.launch(
        CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
    ) {
        while (true) {
            // Incremented before fetching, so the first cycle sees 1.
            refreshCount++
            refreshBalances()
            delay(BALANCE_REFRESH_INTERVAL_MS)
        }
    }

    // The sport balance is only reloaded every few refresh cycles.
    private suspend fun refreshBalances() {
        fetchPlayerBalances.execute(bonusVersion2Enabled, totalNetBalanceEnabled)
        // With N = 2: cycle 1 fetches balances only; cycle 2 also reloads sport and resets to 0,
        // so sport follows every 60 seconds.
        if (refreshCount >= SPORT_BALANCE_REFRESH_EVERY_N) {
            getSportBalance.execute()
            refreshCount = 0
        }
    }

    override fun refresh() {
        if (userSharedObservable.value == null) return
        if (refreshJob?.isActive == true) return

        loadBrandSettings()
        refreshJob = startPeriodicRefresh()
        loadSportBalance()
    }

    override fun getBalanceOneTime(delayMillis: Long) {
        // As for refresh: a guest has no balance, and her calls would be refused as an expired session.
        if (userSharedObservable.value == null) return
        scope.launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() },
        ) {
            if (delayMillis > 0) {
                delay(delayMillis)
            }
            // Can itself reload sport and reset the shared counter before the explicit reload
            // below.
            refreshBalances()
            getSportBalance.execute()
        }
    }

    override fun cancel() {
        refreshJob?.cancel()
        refreshJob = null
        // Makes a restarted loop wait two full cycles before its sport reload.
        refreshCount = 0
    }

    private companion object {
        const val BALANCE_REFRESH_INTERVAL_MS = 30_000L
        const val SPORT_BALANCE_REFRESH_EVERY_N = 2
    }
}
