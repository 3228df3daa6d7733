/*
 * Drives a notification history screen. It keeps filter params, the selected tab, messages and
 * one-shot markers in an MVI state, and it publishes two paging streams: one for every
 * notification that matches the filter and one limited to Sent status. reload() starts both loads
 * from the current params, and the filter, mark-read and mark-all-read paths all feed back through
 * updateState. A loading flag and the date picker visibility are Compose state kept outside the
 * MVI state.
 */
package com.selvetia.casino.feature.notifications.history

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.casino.domain.entity.notifications.NotificationHistoryEntity
import com.selvetia.casino.domain.enums.notification.NotificationHistoryTab
import com.selvetia.casino.domain.enums.notification.NotificationStatus
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.notification.filter.NotificationHistoryFilterParams
import app.content.SuspendAction
import app.content.SuspendLoader
import app.content.SuspendTimedAction
import daterange.DateRange
import notifications.history.NotificationHistoryState

class NotificationHistoryViewModel(
    private val getNotificationHistory: SuspendLoader<NotificationHistoryFilterParams, Flow<PagingData<NotificationHistoryEntity>>>,
    private val markAllNotificationsAsRead: SuspendAction<Boolean>,
    private val markNotificationAsRead: SuspendTimedAction<Boolean>,
) : BaseMviViewModel<NotificationHistoryState>() {

    /**
     * Read from state on each access, so any updateState that changes filterParams is seen by the
     * next reload.
     */
    private val currentParams: NotificationHistoryFilterParams
        get() = currentState.filterParams

    override val initialState: NotificationHistoryState by lazy { createInitialState() }

    /**
     * Separate from the showLoading field of the MVI state: setLoading writes only this flag, and
     * updateState writes only showLoading.
     */
    private val loadingState = mutableStateOf(false)
    val isLoading: Boolean get() = loadingState.value

    /** Whether the date range filter dialog is shown; the screen reads it while composing. */
    private val datePickerVisibleState = mutableStateOf(false)

    fun isDatePickerVisible(): Boolean = datePickerVisibleState.value

    fun setDatePickerVisible(visible: Boolean) {
        datePickerVisibleState.value = visible
    }

    /**
     * Holds PagingData.empty() until the first load emits, so the list renders empty rather than
     * waiting.
     */
    private val notificationsState = MutableStateFlow<PagingData<NotificationHistoryEntity>>(PagingData.empty())
    val notificationsFlow: StateFlow<PagingData<NotificationHistoryEntity>>
        get() = notificationsState.asStateFlow()

    private val sentNotificationsState = MutableStateFlow<PagingData<NotificationHistoryEntity>>(PagingData.empty())
    val sentNotificationsFlow: StateFlow<PagingData<NotificationHistoryEntity>>
        get() = sentNotificationsState.asStateFlow()

    private fun createInitialState() = NotificationHistoryState()

    private fun setLoadingValue(loading: Boolean) {
        loadingState.value = loading
    }

    /**
     * Each argument left out resets its field: success, error and readItem go to null, and refresh
     * and showLoading go to false. Only params and tab keep their current values, so even
     * selectTab clears a pending error or success message.
     */
    private fun updateState(
        params: NotificationHistoryFilterParams = currentParams,
        tab: NotificationHistoryTab = currentState.currentTab,
        success: String? = null,
        refresh: Boolean = false,
        readItem: NotificationHistoryEntity? = null,
        isLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update { current ->
            current.copy(
                filterParams = params,
                currentTab = tab,
                successMessage = success,
                refreshList = refresh,
                readNotification = readItem,
                showLoading = isLoading,
                error = error,
            )
        }
    }

    private fun loadNotifications(params: NotificationHistoryFilterParams) {
        // The handler only prints the exception, and no state update follows it.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            getNotificationHistory.load(params)
                .onStart {
                    // The first page emission clears this flag, because the updateState call in
                    // collect passes no isLoading and so sets it to false.
                    updateState(isLoading = true)
                }.catchNetworkError {
                    updateState(
                        params = params,
                        error = it.errorMessage
                    )
                }
                .catch {
                    updateState(params = params, error = it.message)
                }
                .cachedIn(viewModelScope)
                .collect { state ->
                    updateState(params = params)
                    notificationsState.value = state
                }
        }

    }

    // Same as loadNotifications, but only for notifications with the Sent status
    private fun loadSentNotifications(params: NotificationHistoryFilterParams) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // The Sent status goes only into this request; state keeps the caller's params, so
            // currentParams never picks up the status.
            getNotificationHistory.load(params.copy(status = NotificationStatus.Sent))
                .onStart {
                    updateState(isLoading = true)
                }.catchNetworkError {
                    updateState(
                        params = params,
                        error = it.errorMessage
                    )
                }.catch {
                    updateState(
                        params = params,
                        error = it.message
                    )
                }
                .cachedIn(viewModelScope)
                .collect { state ->
                    updateState(params = params)
                    sentNotificationsState.value = state
                }
        }
    }

    fun markAllAsRead() {
        // Shows the loading flag before the suspend call, since the call may take a while.
        updateState(isLoading = true)
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            markAllNotificationsAsRead.perform()
                .also { isAllRead ->
                    updateState(refresh = isAllRead, isLoading = false)
                    if (isAllRead) {
                        // Starts both list loads again, and then the success message goes out with
                        // refresh set to true.
                        reload()
                        updateState(
                            success = TranslationsPrefService.account.notificationHistoryAllAreMarkedRead,
                            refresh = true
                        )
                    } else {
                        // Leaves the view without loading, success or error after a false result.
                        updateState(isLoading = false)
                    }
                }
        }
    }

    fun markAsRead(notification: NotificationHistoryEntity) {
        updateState(isLoading = true)
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // Takes only the id, but the whole entity goes into readNotification so the screen can
            // see which item changed.
            markNotificationAsRead.perform(notification.id).also { isRead ->
                if (isRead) {
                    // Unlike markAllAsRead, this path does not reload the lists.
                    updateState(refresh = true, readItem = notification, isLoading = false)
                } else {
                    updateState(isLoading = false)
                }
            }
        }
    }

    fun reload() {
        // Both loads read the same params. For example, after a date range is set, both the full
        // list and the Sent list are filtered by that range.
        loadNotifications(params = currentParams)
        loadSentNotifications(params = currentParams)
    }

    /** A null range clears the date filter. */
    fun filterByDateRange(dateRange: DateRange?) {
        // Params must be stored before reload(), because reload reads currentParams.
        updateState(params = currentParams.copy(dateRange = dateRange))
        reload()
    }

    fun setLoading(show: Boolean) {
        setLoadingValue(loading = show)
    }

    fun selectTab(tab: NotificationHistoryTab) {
        updateState(tab = tab)
    }
}
