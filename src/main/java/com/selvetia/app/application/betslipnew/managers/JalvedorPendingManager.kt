/*
 * Tracks a single owner bet through websocket responses. subscribeToUpdates stores a callback and
 * connects through MegaBetOwnerBetSender, sending every response into handleWsResponse. The
 * handler updates the pendingBets, currentBet and countdown state flows and emits outcome
 * Messages. Subscribe responses only set a current bet once setPendingBets has given a non-null
 * list. Ending a bet runs through resetState, either from stopCountdown or when the countdown
 * reaches zero; it clears currentBet, passes null to the callback, and can unsubscribe and
 * disconnect the shared socket controller.
 */
package com.selvetia.app.application.betslipnew.managers

import android.util.Log
import app.websocket.PendingMegaBet
import com.selvetia.websocket.megabet.MegaBetMainResponseData
import com.selvetia.websocket.megabet.MegaBetMainWsResponse
import com.selvetia.websocket.megabet.MegaBetOrderStatus
import com.selvetia.websocket.megabet.MegaBetWSCommandResponseType
import com.selvetia.websocket.megabet.MegaBetWebSocketController
import app.util4.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class JalvedorPendingManager {
    /**
     * A no-op until subscribeToUpdates replaces it; handlers and resetState call it with the
     * current bet or null.
     */
    private var onUpdate: (PendingMegaBet?) -> Unit = ::ignoreUpdate
    /**
     * Null means the list is not known yet, and subscribe responses are dropped while it stays
     * null.
     */
    private val pendingBets = MutableStateFlow<List<MegaBetMainWsResponse>?>(null)
    private val currentBet = MutableStateFlow<PendingMegaBet?>(null)
    private val countdownSeconds = MutableStateFlow(0L)
    private var countdownJob: Job? = null
    /**
     * One extra buffer slot lets tryEmit pass a message to a busy collector without suspending;
     * with no replay, a message sent while nobody collects is lost.
     */
    private val messages = MutableSharedFlow<Message?>(extraBufferCapacity = 1)

    /** The outcome of an owner bet: confirmed, or cancelled by the system or operator with the server's info. */
    data class Message(val success: Boolean, val message: String?)

    fun messageFlow(): SharedFlow<Message?> = messages


    fun getCountdownSeconds(): StateFlow<Long> = countdownSeconds

    fun getPendingBets(): StateFlow<List<MegaBetMainWsResponse>?> = pendingBets

    fun getCurrentBet(): StateFlow<PendingMegaBet?> = currentBet

    /**
     * True only while a bet is set and the countdown is above zero; after stopCountdown it is
     * false because currentBet is cleared even though countdownSeconds keeps its last value.
     */
    fun hasActiveBet() = getCurrentBet().value != null && getCountdownSeconds().value > 0L

    private fun expireBetIfTimedOut() {
        if (countdownSeconds.value <= 0L && currentBet.value != null) {
            resetState()
        }
    }

    private fun startCountdown(seconds: Long, orderNumber: Long) {
        // Cancelling the previous job keeps two loops from writing countdownSeconds at once.
        countdownJob?.cancel()
        countdownJob = CoroutineScope(Dispatchers.Default).launch {
            var remaining = seconds
            // With seconds = 3 it publishes 3, 2, 1, 0 with a one-second delay after each, so
            // expiry runs about 4 seconds later.
            while (remaining >= 0) {
                countdownSeconds.value = remaining
                Log.d("CountdownTimer", "$remaining seconds remaining")
                delay(1000)
                remaining--
            }
            // countdownSeconds is 0 here, so the bet is reset only if one is still current.
            expireBetIfTimedOut()
        }
    }

    // --- Subscribe to updates ---
    fun subscribeToUpdates(
        token: String,
        megaBetPendingUpdate: (PendingMegaBet?) -> Unit,
        subCompetitionId: Long?
    ) {
        this.onUpdate = megaBetPendingUpdate
        // subCompetitionId goes to the handler and is used there as the order number of the
        // current bet.
        MegaBetOwnerBetSender.connectWebSocket(
            token,
            { msg -> handleWsResponse(subCompetitionId, msg) }
        )
    }

    /**
     * The order number is read for unsubscribing before currentBet is cleared; clearSocket = false
     * keeps the connection open.
     */
    private fun resetState(clearSocket: Boolean = true) {
        if (clearSocket) {
            currentBet.value?.orderNumber?.let {
                MegaBetOwnerBetSender.unsubscribeOwnerBets(it)
            }
            MegaBetWebSocketController.WEB_SOCKET_INSTANCE.disconnect()
        }
        currentBet.value = null
        onUpdate(null)
    }

    fun removeOrder(orderNumber: Long) {
        MegaBetOwnerBetSender.sendOfferAccepted(orderNumber)
    }

    fun removePendingOrder(orderNumber: Long) {
        // Drops entries whose data.orderNumber matches; a null list becomes empty.
        pendingBets.value = getPendingBets().value?.filterNot {
            it.data?.orderNumber == orderNumber
        } ?: emptyList()
    }

    fun updateOrder(orderNumber: Long) {
        MegaBetOwnerBetSender.sendOfferCancelled(orderNumber)
    }

    fun updateCurrentOrder() {
        val bet = getCurrentBet().value
        bet?.orderNumber?.let {
            MegaBetOwnerBetSender.sendOfferCancelled(it)
        }
    }

    // --- WS Response Handler ---
    private fun handleWsResponse(
        pinnacleMarketId: Long?,
        response: MegaBetMainWsResponse
    ) {
        when (response.responseType) {
            MegaBetWSCommandResponseType.UnlimitBetOwnerSubscribe.command,
            MegaBetWSCommandResponseType.UnlimitBetOwnerReSubscribe.command -> {
                // Overwrites the server's order number with the id passed to subscribeToUpdates.
                val updatedResponse = response.copy(
                    data = response.data?.copy(orderNumber = pinnacleMarketId)
                )
                // Only handled once the pending list is known
                val pending = pendingBets.value
                if (pending != null) {
                    // For example, a pending entry with status CanceledBySystem and offerAmount 5
                    // blocks the subscribe; with offerAmount 0 or null it does not.
                    val hasCanceledBySystem = pending.any {
                        it.data?.status == MegaBetOrderStatus.CanceledBySystem.ordinal &&
                                (it.data?.offerAmount.orZero() > 0)
                    }

                    if (!hasCanceledBySystem) {
                        val data: MegaBetMainResponseData? = updatedResponse.data
                        // The countdown starts only for a positive secondRemain, but currentBet is
                        // set either way.
                        if (data != null && data.orderNumber != null && data.secondRemain() > 0) startCountdown(
                            seconds = data.secondRemain(),
                            orderNumber = data.orderNumber!!
                        )
                        currentBet.value = PendingMegaBet(
                            orderNumber = updatedResponse.data?.orderNumber,
                            megaBetMainWsResponse = updatedResponse
                        )
                        onUpdate(getCurrentBet().value)
                    }
                }
            }

            MegaBetWSCommandResponseType.UnlimitBetAdded.command -> {
                currentBet.value = getCurrentBet().value?.copy()
                response.responseType = MegaBetWSCommandResponseType.UnlimitBetAdded.command
            }

            MegaBetWSCommandResponseType.UnlimitBetAlternativeOffer.command -> {
                // Clears the current bet but keeps the socket, then publishes the alternative
                // offer as the pending list.
                stopCountdown(false)
                setPendingBets(listOf(response))
            }

            MegaBetWSCommandResponseType.UnlimitBetCancelledByOwner.command -> {
                // The list is set before resetState, so the callback then receives null from both
                // resetState and the next line.
                setPendingBets(listOf(response))
                stopCountdown(clearSocket = true)
                onUpdate(getCurrentBet().value)
            }

            MegaBetWSCommandResponseType.UnlimitBetOfferAcceptedByOwner.command -> {
                setPendingBets(listOf(response))
                stopCountdown(clearSocket = true)
                onUpdate(getCurrentBet().value)
            }

            MegaBetWSCommandResponseType.UnlimitBetStatusChanged.command -> {
                val status = response.data?.status
                // Pending changes nothing; the final statuses replace the pending list with this
                // response, so a system cancel with a positive amount blocks later subscribes.
                when (status) {
                    MegaBetOrderStatus.Pending.ordinal -> Unit
                    MegaBetOrderStatus.Confirmed.ordinal,
                    MegaBetOrderStatus.CanceledByPlayer.ordinal,
                    MegaBetOrderStatus.CanceledBySystem.ordinal,
                    MegaBetOrderStatus.CanceledByOperator.ordinal -> setPendingBets(listOf(response))
                }
                // CanceledByPlayer updates the list but emits no message.
                when (status) {
                    MegaBetOrderStatus.Confirmed.ordinal -> messages.tryEmit(Message(true, response.info))
                    MegaBetOrderStatus.CanceledBySystem.ordinal,
                    MegaBetOrderStatus.CanceledByOperator.ordinal -> messages.tryEmit(Message(false, response.info))
                }
            }
        }
    }

    // --- Setters ---
    fun setPendingBets(bets: List<MegaBetMainWsResponse>?) {
        pendingBets.value = bets
    }


    fun stopCountdown(clearSocket: Boolean) {
        countdownJob?.cancel()
        countdownJob = null
        // With clearSocket true this also unsubscribes the order and disconnects the shared
        // controller.
        resetState(clearSocket)
    }

    // --- Helpers ---

    companion object {
        private fun ignoreUpdate(_bet: PendingMegaBet?) {}
    }
}
