package com.selvetia.app.application.home.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationPlayerSource
import kotlinx.coroutines.launch

/**
 * Hands the device's push token to the back end's notification player.
 */
class NotificationViewModel(
    private val notificationPlayerSource: NotificationPlayerSource,
) : ViewModel() {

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
