/*
 * Shows the CD notification settings, either as a web page or as native toggle sections. Partner
 * builds get a web screen whose URL is built by the view model and carries the stored language
 * code. Other builds collect the view model's UI state, wrap the content in a loading layout and
 * draw one toggle section per notification group. Each toggle edits a remembered working copy of
 * its group and sends that group's values through the save callback.
 */
package app.notifications.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.casino.menu.SettingsMenuSection
import app.mapper.toNotificationItems
import app.promo.AppColors
import app.resources.StringIds
import app.settings.model.AppNotificationSettings
import app.settings.model.NotificationConfig
import app.settings.model.NotificationSettingsChangedData
import app.ui.loading.LoadingLayout
import com.selvetia.casino.domain.enums.notification.NotificationType
import com.selvetia.casino.feature.settings.notifications.NotificationSettingsViewModel
import com.selvetia.data.configs.BuildConfigApp
import briravex.WebNotificationSettingsScreen

/**
 * Public entry point. The view model defaults to a Hilt-provided instance, so callers only need to
 * pass onBack.
 */
@Composable
fun CDNotificationScreenSettings(
    modifier: Modifier = Modifier,
    model: NotificationSettingsViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
) {
    // A build-time flag picks the branch, so one build only ever shows one of the two screens.
    if (BuildConfigApp.IS_THIRD_PARTNER) {
        WebNotificationSettingsScreen(
            url = model.buildNotificationConfigsUrl(stringResource(StringIds.notification_configs_url)),
            lang = model.prefs.languageCode,
            onBack = onBack
        )
    } else {
        // Passing initialState gives the first frame a complete state before the flow emits, so
        // the layout never waits on null.
        val state by model.uiState.collectAsState(initial = model.initialState)
        LoadingLayout(
            modifier = modifier.fillMaxSize(),
            isLoading = state.showLoading,
        ) {
            // The view model's save method is passed as a reference, so every toggle change
            // reaches it straight away.
            NotificationsSettingsScreen(
                settings = state.cdNotificationSettings,
                onSave = model::saveCDNotificationsSettings,
            )
        }
    }
}

@Composable
private fun NotificationsSettingsScreen(
    settings: AppNotificationSettings,
    modifier: Modifier = Modifier,
    onSave: ((NotificationSettingsChangedData) -> Unit)? = null,
) {
    // This map is the remember key below, so a new settings map from state throws away local edits
    // and starts a fresh copy.
    val notificationMap = settings.settingsMap
    // Editable copy of the settings, rebuilt whenever the source map changes
    val workingNotificationMap = remember(notificationMap) {
        settings.toSettingsRequest()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(AppColors.screenPadding()),
    ) {
        // A group gets a section only if at least one of its types has show set; empty or fully
        // hidden groups are skipped.
        settings.settingsMap.forEach { (group, notificationTypeMap) ->
            if (notificationTypeMap.isNotEmpty() && notificationTypeMap.any { it.value.show }) {
                // On a toggle, menuItemState.id is used as an index into NotificationType.entries,
                // so item ids must match enum ordinals. The group's map is copied, changed and
                // stored back, then sent whole as NotificationConfig values. For example, turning
                // id 2 off in a group holding {0: on, 2: on} sends {0: selected, 2: not selected}.
                SettingsMenuSection(
                    menuItems = notificationTypeMap.toNotificationItems(),
                    title = group.labelResId,
                    onToggleChange = { menuItemState, checked ->
                        val selectedType = NotificationType.entries[menuItemState.id]

                        val updatedValue = workingNotificationMap[group].orEmpty().toMutableMap()

                        updatedValue[selectedType] = checked

                        workingNotificationMap[group] = updatedValue

                        onSave?.invoke(
                            NotificationSettingsChangedData(
                                group = group,
                                settings = workingNotificationMap[group]?.mapValues { NotificationConfig(isSelected = it.value) },
                            )
                        )
                    }
                )
            }
        }
    }
}
