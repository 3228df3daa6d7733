/*
 * Route body that shows BirthDateScreen with the caller's onBack, after first reporting false
 * through onToggle.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as SwitchingProvider
import app.zalvovik.identify.BirthDateScreen

class ProfileToggleRoute(
    private val onToggle: (Boolean) -> Unit,
    private val onBack: () -> Unit
) : @Composable (SwitchingProvider, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: SwitchingProvider,
        entry: NavBackStackEntry
    ) {
        // This call sits in composition, so it fires again on every recomposition, always with
        // false, before the birth-date screen is drawn.
        onToggle(false)
        BirthDateScreen(onBack = onBack)
    }

}
