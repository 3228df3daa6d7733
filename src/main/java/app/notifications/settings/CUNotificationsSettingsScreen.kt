/*
 * Shows the CU notification settings inside a BaseScreen, with the same web-or-native split as the
 * CD screen. Partner builds open the web settings screen. Other builds collect the view model
 * state and show a single list of switches under a loading layout. Each switch change is passed
 * straight to the view model's CU save method, with no local copy.
 */
package app.notifications.settings

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.authentication.base.BaseScreen
import app.casino.menu.SettingsMenuSection
import app.resources.StringIds
import app.ui.loading.LoadingLayout
import com.selvetia.casino.feature.settings.notifications.NotificationSettingsViewModel
import com.selvetia.data.configs.BuildConfigApp
import briravex.WebNotificationSettingsScreen

@Composable
fun CUNotificationScreenSettings(
    modifier: Modifier = Modifier,
    model: NotificationSettingsViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
) {
    BaseScreen(modifier = modifier.fillMaxSize()) {
        if (BuildConfigApp.IS_THIRD_PARTNER) {
            WebNotificationSettingsScreen(
                url = model.buildNotificationConfigsUrl(stringResource(StringIds.notification_configs_url)),
                lang = model.prefs.languageCode,
                onBack = onBack
            )
        } else {
            // Starts from initialState so the list and loading flag are defined before the flow
            // emits.
            val state by model.uiState.collectAsState(initial = model.initialState)
            val context = LocalContext.current
            LoadingLayout(
                isLoading = state.showLoading,
            ) {
                CUNotificationsContent(
                    model = model,
                    context = context,
                    state = state
                )
            }
        }
    }
}

/** The CU notification switches, listed as they come in cuNotificationList. */
@Composable
private fun CUNotificationsContent(
    model: NotificationSettingsViewModel,
    context: Context,
    state: NotificationSettingsScreenState,
) {
    // With scrollable set, the section scrolls itself; this screen has no outer scroll container.
    SettingsMenuSection(
        menuItems = state.cuNotificationList,
        scrollable = true,
        onToggleChange = model::saveCUNotificationSetting,
    )
}
