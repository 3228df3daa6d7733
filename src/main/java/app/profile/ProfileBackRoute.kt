/*
 * Route body that shows IdentificationScreen and hands it the caller's onBack unchanged. The
 * animation scope and back-stack entry are ignored, so no navigation arguments reach the screen.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as SwitchingProvider
import app.zalvovik.identify.IdentificationScreen

class ProfileBackRoute(private val onBack: () -> Unit) : @Composable (SwitchingProvider, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: SwitchingProvider,
        entry: NavBackStackEntry
    ) {
        IdentificationScreen(onBack = onBack)
    }

}
