package com.selvetia.app.application.home.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationPlayerSource
import app.notifications.SportNotificationService
import kotlinx.coroutines.launch

/**
 * Hands the device's push token to the back end's notification player, and keeps a match's
 * sport notification subscriptions.
 */
class NotificationViewModel(
    private val notificationPlayerSource: NotificationPlayerSource,
    private val sportNotificationService: SportNotificationService,
) : ViewModel() {

    /** The ids of the notification types switched on for the match given to [setMatchId]. */
    private val notificationsLiveData = MutableLiveData<Array<String>>()

    fun getNotificationsLiveData(): LiveData<Array<String>> = notificationsLiveData

    fun setMatchId(matchId: Int) {
        viewModelScope.launch {
            runCatching { sportNotificationService.getSubscribedEvents(matchId).collect { notificationsLiveData.value = it } }
                .onFailure { Log.w("NotificationViewModel", "Loading the match notifications failed", it) }
        }
    }

    /** Switches the [enabledIds] notification types on and the [disabledIds] off for the match. */
    fun updateNotifications(enabledIds: List<String>, disabledIds: List<String>, matchId: Int) {
        viewModelScope.launch {
            runCatching { sportNotificationService.subscribeToSportEvents(enabledIds, disabledIds, matchId).collect {} }
                .onFailure { Log.w("NotificationViewModel", "Saving the match notifications failed", it) }
        }
    }

    /** The last token Firebase gave; null until the first one arrives. */
    var token: String? = null
        private set

    fun saveToken(token: String) {
        this.token = token
    }

    /**
     * Registers the token with the player; a failed request is logged and retried with the next
     * token.
     */
    fun sendToken(token: String) {
        viewModelScope.launch {
            runCatching { notificationPlayerSource.updateToken(token) }
                .onFailure { Log.w("NotificationViewModel", "Sending the push token failed", it) }
        }
    }

    /** Registers the last token Firebase gave with the player, if one has arrived. */
    fun startNotifications() {
        token?.let(::sendToken)
    }

    /**
     * Reports the push notification the app was opened from to the player's status; an id that is
     * missing or not a number is skipped.
     */
    fun markNotification(notificationId: String?) {
        val id = notificationId?.toIntOrNull() ?: return
        viewModelScope.launch {
            runCatching { notificationPlayerSource.updatePlayerStatus(id) }
                .onFailure { Log.w("NotificationViewModel", "Marking the notification failed", it) }
        }
    }
}
