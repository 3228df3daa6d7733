/*
 * Route body that shows SelriTiaScreen and hands it the caller's onBack unchanged. The animation
 * scope and back-stack entry go unused, so no route arguments are read.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as SwitchingProvider
import app.selritia.SelriTiaScreen

class ProfileSectionRouteAlt(private val onBack: () -> Unit) : @Composable (SwitchingProvider, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: SwitchingProvider,
        entry: NavBackStackEntry
    ) {
        SelriTiaScreen(onBack = onBack)
    }

}
