/*
 * Keeps two separate lists of settings in one screen state: the CD settings, set from each load or
 * save result, and the CU channel rows, rebuilt from gdprItems after each load or save. Every load
 * and save shows the loading flag and clears the error first. A failure keeps the previous data
 * and only clears the loading flag.
 */
package com.selvetia.casino.feature.settings.notifications

import androidx.lifecycle.viewModelScope
import app.menu2.GdprSettingItem
import app.menu2.MenuItemState
import app.menu2.RichDataSettingsEntity
import app.notifications.settings.NotificationSettingsScreenState
import app.settings.model.AppNotificationSettings
import app.settings.model.NotificationSettingsChangedData
import app.settings4.FlowFactory
import app.settings4.Processor
import app.settings4.Provider
import app.settings4.Starter
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Notification settings of both settings screens: loads the CD preferences, or on CU the player's
 * GDPR channels (the web page shows them on third-partner builds instead), and saves each change.
 */
class NotificationSettingsViewModel(
    val prefs: SharedPrefs,
    private val loadNotificationSettings: Provider,
    private val saveNotificationSettings: Processor,
    private val loadGdprSettings: Starter,
    private val saveGdprSettings: FlowFactory,
) : BaseMviViewModel<NotificationSettingsScreenState>() {

    override val initialState: NotificationSettingsScreenState by lazy { NotificationSettingsScreenState() }

    /**
     * On third-partner builds nothing loads here, and the state keeps its starting value.
     */
    init {
        if (!BuildConfigApp.IS_THIRD_PARTNER) {
            if (BuildConfigApp.IS_NEW_PLAT) {
                runWithLoading { loadNotificationSettings.provide() }
            } else {
                // The starter's result is cast to the GDPR item list that runWithLoadingCU
                // expects.
                @Suppress("UNCHECKED_CAST")
                runWithLoadingCU { loadGdprSettings.start() as List<GdprSettingItem> }
            }
        }
    }

    /**
     * The last channel list that was loaded or saved. Saves are built from it, so a switch flipped
     * before any successful load sends an empty list.
     */
    private var gdprItems: List<GdprSettingItem> = emptyList()

    /** A CU channel's switch: saves the player's channels with this one changed. */
    fun saveCUNotificationSetting(item: MenuItemState, isOn: Boolean) {
        // Only the matching channel changes. With channels 1 and 2 and item.id 2 switched off,
        // channel 2 gets isAllow false and channel 1 stays as it was.
        val changed = gdprItems.map { if (it.mtcId == item.id) it.copy(isAllow = isOn) else it }
        // The first emission of the save flow is taken as the player's new channel list.
        runWithLoadingCU { saveGdprSettings.createFlow(changed, true).first() }
    }

    private fun runWithLoadingCU(action: suspend () -> List<GdprSettingItem>) {
        viewModelScope.launch {
            mutableState.update { it.copy(showLoading = true, error = null) }
            // When safeInvoke gives null, gdprItems keeps its previous list, so the rows are
            // rebuilt unchanged.
            safeInvoke(null) { action() }?.let { gdprItems = it }
            mutableState.update { state ->
                state.copy(
                    cuNotificationList = gdprItems.map {
                        // The description is shown only when showDescription is set, and the row
                        // has a switch only when the channel allows editing.
                        RichDataSettingsEntity(
                            id = it.mtcId, text = it.title.orEmpty(), isSwitch = it.allowEdit, isSelected = it.isAllow,
                            value = it.description?.takeIf { _ -> it.showDescription }, data = it,
                        )
                    },
                    showLoading = false,
                )
            }
        }
    }

    /**
     * Joined with no separator. Origin "O", language "en" and path "/n" give "Oen/n"; a null
     * origin leaves only "en/n".
     */
    fun buildNotificationConfigsUrl(path: String): String =
        Config.originUrl.orEmpty() + prefs.languageCode + path

    fun saveCDNotificationsSettings(changes: NotificationSettingsChangedData) {
        runWithLoading { saveNotificationSettings.process(changes) }
    }

    private fun runWithLoading(action: suspend () -> AppNotificationSettings) {
        viewModelScope.launch {
            mutableState.update { it.copy(showLoading = true, error = null) }
            val settings = safeInvoke(null) { action() }
            // A failed load or save keeps the settings already shown.
            mutableState.update {
                it.copy(
                    cdNotificationSettings = settings ?: it.cdNotificationSettings,
                    showLoading = false,
                )
            }
        }
    }
}
