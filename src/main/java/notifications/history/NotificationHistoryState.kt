/*
 * Holds the immutable UI state of the notification history screen, and every field has a default,
 * so the no-argument constructor gives the initial state.
 */
package notifications.history

import app.notification.filter.NotificationHistoryFilterParams
import state.UiState
import com.selvetia.casino.domain.entity.notifications.NotificationHistoryEntity
import com.selvetia.casino.domain.enums.notification.NotificationHistoryTab

/**
 * A null successMessage, readNotification or error means there is nothing of that kind to show,
 * and showLoading and error satisfy UiState.
 */
data class NotificationHistoryState(
    val unreadCount: Int = 0,
    val filterParams: NotificationHistoryFilterParams = NotificationHistoryFilterParams(),
    val refreshList: Boolean = false,
    val currentTab: NotificationHistoryTab = NotificationHistoryTab.All,
    val successMessage: String? = null,
    val readNotification: NotificationHistoryEntity? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
