/*
 * Drives a cashback request screen by turning two data flows into screen state. On creation it
 * collects the status flow, and requestCashback collects the request flow; each emission is
 * written into state through updateState, and a positive requestFrequency starts a one-second
 * countdown. Only one countdown runs at a time, because each start cancels the previous job. When
 * a flow fails, the error is printed and that collection stops.
 */
package com.selvetia.casino.feature.cashbackrequest

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import app.cashback.CashbackRequestState
import cashback2.CashbackRequestSource
import cashback2.CashbackStateSource
import com.selvetia.casino.domain.enums.cashback.CashbackRequestStatus
import com.selvetia.casino.domain.enums.cashback.CashbackRewardType
import com.selvetia.common.arch.BaseMviViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CashbackRequestViewModel(
    private val checkCashbackRequest: CashbackStateSource,
    private val sendCashbackRequest: CashbackRequestSource
) : BaseMviViewModel<CashbackRequestState>() {

    /**
     * Built on the first read of initialState and reused for every later read.
     */
    private val state: Lazy<CashbackRequestState> = lazy { createInitialState() }
    override val initialState: CashbackRequestState
        get() = state.value

    /**
     * Holds the countdown coroutine. startCountdown replaces it and onCleared cancels it.
     */
    private var job: Job? = null

    init {
        observeStatus()
    }

    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }

    /**
     * Each call starts a new collection, so repeated calls run side by side. The button is shown
     * only while a wait remains and is enabled only when none does. For example, a frequency of 0
     * hides it but leaves it enabled.
     */
    fun requestCashback() {
        sendCashbackRequest()
            .flowOn(Dispatchers.IO)
            .onEach { cashbackRequest ->
                updateState(
                    showRequestButton = cashbackRequest.requestFrequency > 0L,
                    enableRequestButton = cashbackRequest.requestFrequency <= 0L,
                    lastRequestStatus = cashbackRequest.status,
                    requestRewardType = cashbackRequest.rewardType,
                    showCashbackRequestResult = true,
                    requestMessage = cashbackRequest.message
                )
                // The frequency is in seconds, since startCountdown multiplies it by 1000.
                if (cashbackRequest.requestFrequency > 0L) {
                    startCountdown(cashbackRequest.requestFrequency)
                }
            }
            .catch { it.printStackTrace() }
            .launchIn(viewModelScope)
    }

    private fun observeStatus() {
        checkCashbackRequest()
            .flowOn(Dispatchers.IO)
            .onEach { cashbackRequest ->
                val timeLeft = cashbackRequest.requestFrequency
                // The button shows if the user may request now or is still waiting, and it is
                // enabled only when no wait remains. The result panel is hidden on every status
                // update.
                updateState(
                    showRequestButton = cashbackRequest.canRequestForCashback || timeLeft > 0L,
                    warningMessage = cashbackRequest.warningMessage,
                    lastRequestStatus = cashbackRequest.status,
                    lastRequestDate = cashbackRequest.creationDate,
                    enableRequestButton = timeLeft <= 0L,
                    showCashbackRequestResult = false
                )
                if (timeLeft > 0L) {
                    startCountdown(cashbackRequest.requestFrequency)
                }
            }
            .catch { it.printStackTrace() }
            .launchIn(viewModelScope)
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, each shown as two digits. For
     * example, 90,061,000 gives "01:01:01:01", 3,725,000 gives "01:02:05" and 59,000 gives
     * "00:59".
     */
    private fun formatDuration(millis: Long): String {
        val day = millis / DAY_MS
        val hour = millis / HOUR_MS % 24
        val minutes = millis / MINUTE_MS % MAX_60
        val seconds = millis / S_MS % MAX_60
        return buildString {
            if (day > 0) append(String.format(Locale.getDefault(), "%02d:", day))
            // Hours are still printed as "00" when days are present, so the fields keep their
            // positions.
            if (hour > 0 || day > 0) append(String.format(Locale.getDefault(), "%02d:", hour))
            append(String.format(Locale.getDefault(), "%02d:", minutes))
            append(String.format(Locale.getDefault(), "%02d", seconds))
        }.trim()
    }

    private fun createInitialState(): CashbackRequestState {
        return CashbackRequestState()
    }

    /**
     * Takes a count of seconds. For example, 3 becomes 3000 ms and publishes "00:03", "00:02" and
     * "00:01" about a second apart, then enables the button and clears the time.
     */
    private fun startCountdown(totalSeconds: Long) {
        // Cancelling first stops two loops from writing the remaining time at once.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.Main) {
            // Remaining time in milliseconds, published once per second
            var seconds = totalSeconds * S_MS
            while (seconds > 0) {
                updateState(
                    remainingCountDownTime = formatDuration(seconds)
                )
                delay(S_MS)
                seconds -= S_MS
            }
            updateState(
                enableRequestButton = true,
                remainingCountDownTime = null,
            )
        }
    }

    /**
     * Omitted arguments keep their values from currentState at the time of the call. The
     * exceptions are requestMessage, showLoading and error, which default to null or false, so any
     * call that does not pass them clears them.
     */
    private fun updateState(
        showRequestButton: Boolean = currentState.showRequestButton,
        enableRequestButton: Boolean = currentState.enableRequestButton,
        warningMessage: String? = currentState.warningMessage,
        lastRequestStatus: CashbackRequestStatus? = currentState.lastRequestStatus,
        lastRequestDate: String? = currentState.lastRequestDate,
        requestRewardType: CashbackRewardType? = currentState.requestRewardType,
        remainingCountDownTime: String? = currentState.remainingCountDownTime,
        showCashbackRequestResult: Boolean = currentState.showCashbackRequestResult,
        requestMessage: String? = null,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        // update swaps in the copied state atomically against the latest value held in
        // mutableState.
        mutableState.update { st ->
            st.copy(
                showRequestButton = showRequestButton,
                enableRequestButton = enableRequestButton,
                showLoading = showLoading,
                error = error,
                warningMessage = warningMessage,
                requestMessage = requestMessage,
                showCashbackRequestResult = showCashbackRequestResult,
                lastRequestStatus = lastRequestStatus,
                requestRewardType = requestRewardType,
                lastRequestDate = lastRequestDate,
                remainingCountDownTime = remainingCountDownTime
            )
        }
    }

    /**
     * Time units in milliseconds, shared by formatDuration and the countdown loop.
     */
    private companion object {
        const val MAX_60 = 60
        const val S_MS = 1000L
        const val MINUTE_MS = 60_000L
        const val HOUR_MS = 3_600_000L
        const val DAY_MS = 86_400_000L
    }
}
