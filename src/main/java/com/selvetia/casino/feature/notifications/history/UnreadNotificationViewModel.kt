package com.selvetia.casino.feature.notifications.history

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.MessagesApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/** The count of unread notifications that the profile's bell shows; a failed load keeps the last count. */
class UnreadNotificationViewModel(
    private val messagesApi: MessagesApi,
) : ViewModel() {
    var unreadCount by mutableIntStateOf(0)
        private set

    fun loadUnreadCount() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            val response = messagesApi.getUnreadCount()
            if (response.isSuccessful) unreadCount = response.body() ?: 0
        }
    }
}
