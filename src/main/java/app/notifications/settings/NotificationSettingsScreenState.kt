/*
 * Holds the state both notification screens read: the grouped CD settings, the CU toggle list, and
 * the loading and error fields that UiState requires.
 */
package app.notifications.settings

import app.menu2.MenuItemState
import app.settings.model.AppNotificationSettings
import state.UiState

data class NotificationSettingsScreenState(
    val cdNotificationSettings: AppNotificationSettings = AppNotificationSettings(),
    val cuNotificationList: List<MenuItemState> = listOf(),
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
