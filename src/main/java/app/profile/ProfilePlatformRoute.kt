/*
 * Picks the notification settings screen by build flag. The new platform gets
 * CDNotificationScreenSettings; any other build gets CUNotificationScreenSettings.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as SwitchingProvider
import app.notifications.settings.CDNotificationScreenSettings
import app.notifications.settings.CUNotificationScreenSettings
import com.selvetia.data.configs.BuildConfigApp

class ProfilePlatformRoute(private val onToggle: (Boolean) -> Unit) : @Composable (SwitchingProvider, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: SwitchingProvider,
        entry: NavBackStackEntry
    ) {
        if (BuildConfigApp.IS_NEW_PLAT) {
            // This runs on each composition of this branch and passes the inverse of the partner
            // flag, e.g. IS_THIRD_PARTNER = true sends onToggle(false). The other branch never
            // calls onToggle.
            onToggle(!BuildConfigApp.IS_THIRD_PARTNER)

            CDNotificationScreenSettings()
        } else {
            CUNotificationScreenSettings()
        }
    }
}
