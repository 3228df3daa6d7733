package app.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as SwitchingProvider
import app.security.ui.SecurityHomeScreen

/**
 * Route body for the security home screen. The nested route (the section to open) comes from
 * the constructor, not from back-stack arguments.
 */
class ProfileNamedRoute(
    private val nestedRoute: String?,
    private val onBack: () -> Unit
) : @Composable (SwitchingProvider, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: SwitchingProvider,
        entry: NavBackStackEntry
    ) {
        SecurityHomeScreen(
            password = nestedRoute,
            onBack = onBack
        )    }

}
