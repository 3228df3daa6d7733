package com.selvetia.casino.feature.settings.notifications

import androidx.lifecycle.viewModelScope
import app.notifications.settings.NotificationSettingsScreenState
import app.settings.model.AppNotificationSettings
import app.settings.model.NotificationSettingsChangedData
import app.settings4.Processor
import app.settings4.Provider
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Notification settings of both settings screens: loads the CD preferences (the web page shows
 * them on third-partner builds instead) and saves each changed group.
 */
class NotificationSettingsViewModel(
    val prefs: SharedPrefs,
    private val loadNotificationSettings: Provider,
    private val saveNotificationSettings: Processor,
) : BaseMviViewModel<NotificationSettingsScreenState>() {

    override val initialState: NotificationSettingsScreenState by lazy { NotificationSettingsScreenState() }

    init {
        if (!BuildConfigApp.IS_THIRD_PARTNER) {
            runWithLoading { loadNotificationSettings.provide() }
        }
    }

    fun buildNotificationConfigsUrl(path: String): String =
        Config.originUrl.orEmpty() + prefs.languageCode + path

    fun saveCDNotificationsSettings(changes: NotificationSettingsChangedData) {
        runWithLoading { saveNotificationSettings.process(changes) }
    }

    private fun runWithLoading(action: suspend () -> AppNotificationSettings) {
        viewModelScope.launch {
            mutableState.update { it.copy(showLoading = true, error = null) }
            val settings = safeInvoke(null) { action() }
            mutableState.update {
                it.copy(
                    cdNotificationSettings = settings ?: it.cdNotificationSettings,
                    showLoading = false,
                )
            }
        }
    }
}
