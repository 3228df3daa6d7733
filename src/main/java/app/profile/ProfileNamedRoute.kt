package app.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as SwitchingProvider
import app.security.ui.SecurityHomeScreen

/**
 * Route body for the security home screen. The title comes from the constructor, not from
 * back-stack arguments.
 */
class ProfileNamedRoute(
    private val title: String,
    private val onBack: () -> Unit
) : @Composable (SwitchingProvider, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: SwitchingProvider,
        entry: NavBackStackEntry
    ) {
        SecurityHomeScreen(
            title = title,
            onBack = onBack
        )    }

}
