/*
 * Feeds a notification stream into app state. connect() checks the configured URL and the current
 * user, then collects retrySignal and passes each Notification to handleEvent. Events update the
 * shared user flow or the balance LiveData, report deposits to analytics, or push into two
 * conflated channels that observers read as firstFlow and eventFlow.
 */
package com.selvetia.app.application.evneTo.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evneto.LoadingView
import app.notification3.Notification
import app.util4.doubleOrZero
import app.util4.intOrZero
import app.util4.longOrZero
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.configs.Config
import com.selvetia.data.response.balance.BalanceShared
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EvneToEventsViewModel(
    private val evneToService: LoadingView,
    private val userShared: MutableStateFlow<UserShared?>,
    private val platBalance: MutableLiveData<BalanceShared?>,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
) : ViewModel() {

    /**
     * A conflated channel replaces an unread value with the next one, so two BlockUnverified
     * events sent before collection deliver one Unit.
     */
    private val firstChannel by lazy {
        Channel<Unit?>(Channel.CONFLATED)
    }
    private val secondChannel by lazy {
        Channel<String?>(Channel.CONFLATED)
    }

    // A new flow is created on every access.
    val firstFlow: Flow<Unit?>
        get() = firstChannel.receiveAsFlow()
    /**
     * This is built once at construction, so the lazy secondChannel is created right away. Each
     * value goes to only one collector, and two LimitsWarning messages sent before collection
     * leave only the second.
     */
    val eventFlow: Flow<String?> = secondChannel.receiveAsFlow()

    fun connect() {
        // A null URL becomes empty, fails the blank check and takes the disconnect path.
        val evneToUrl = Config.urls.evneToUrl.orEmpty()
        if (evneToUrl.isBlank() || userShared.value == null) {
            disconnectSocket()
            return
        }
        if (userShared.value != null) {
            evneToService.showError(evneToUrl)
            evneToService.showContent()

            // Each call starts another collection in viewModelScope, which ends when the ViewModel
            // is cleared. An exception from retrySignal is only logged, and that collection stops
            // without restarting.
            evneToService.retrySignal.onEach {
                Log.d("EvneTo", "${it.type.label} $it")
                handleEvent(it)
            }.catch { error ->
                Log.d("CDDSocket", "Error: ${error.message}")
            }.launchIn(viewModelScope)
        } else {
            disconnectSocket()
        }
    }

    /**
     * The blank-URL, missing-user and failed-authorization paths all call this, and it runs
     * hideLoading and then showLoading.
     */
    private fun disconnectSocket() {
        evneToService.apply {
            hideLoading()
            showLoading()
        }
    }

    private suspend fun handleEvent(event: Notification) {
        when (event) {
            is Notification.Authorization -> {
                if (event.success) {
                    evneToService.clearContent()
                } else {
                    disconnectSocket()
                }
            }

            is Notification.LimitsWarning -> {
                secondChannel.send(event.message)
            }

            is Notification.BlockUnverified -> {
                firstChannel.send(Unit)
            }

            is Notification.InboxNotification -> {
                // This reads the current user and emits a copy with one field changed. If no user
                // is held, null is emitted.
                userShared.emit(
                    userShared.value?.copy(
                        unreadMessageCount = event.count.intOrZero()
                    )
                )
            }

            is Notification.BonusCounts -> {
                userShared.emit(
                    userShared.value?.copy(
                        newBonusesCount = event.count.intOrZero()
                    )
                )
            }

            is Notification.BalanceChange -> {
                // postValue is applied later on the main thread, so value here is the last applied
                // balance. A null balance posts null.
                platBalance.postValue(
                    platBalance.value?.copy(
                        totalBalance = event.balance.doubleOrZero()
                    )
                )
            }

            is Notification.KycVerification -> {
                // This stores the enum position, so reordering the status constants changes the
                // stored values. A null status sets kycVerificationStatus to null.
                userShared.emit(
                    userShared.value?.copy(
                        kycVerificationStatus = event.status?.ordinal
                    )
                )
            }

            is Notification.DepositSuccess -> {
                val depositAmount = event.amount.doubleOrZero()
                // Amounts of zero or below send no analytics event.
                if (depositAmount > 0) {
                    casinoAnalyticsManager.onDepositSuccessEvent(
                        event.isFirst,
                        event.playerId.longOrZero(),
                        event.id.longOrZero(),
                        depositAmount,
                    )
                }
            }

            else -> Log.d("EvneTo", "Unhandled event: ${event::class.simpleName} $event")
        }
    }

    /**
     * Collectors see null here and Unit from BlockUnverified, so they can tell the two apart.
     * launch is needed because send is a suspend function.
     */
    fun triggerFirstSignal() {
        viewModelScope.launch {
            firstChannel.send(null)
        }
    }

    /**
     * This works like triggerFirstSignal for eventFlow, where collectors see null here and a
     * message from LimitsWarning.
     */
    fun triggerSecondSignal() {
        viewModelScope.launch {
            secondChannel.send(null)
        }
    }
}
