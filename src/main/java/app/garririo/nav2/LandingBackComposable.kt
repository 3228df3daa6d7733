/*
 * Shows the account closure main screen. Logo clicks go to the view model's notifyLogoClick
 * through NavigateToLandingNavRef. Back presses pop the nav controller, and onBack runs as the
 * fallback when nothing can be popped.
 */
package app.garririo.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import accountclosure.AccountClosureMainScreen
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel

internal class LandingBackComposable(
    private val model: CDGarriRioViewModel,
    private val controller: NavHostController,
    private val onBack: () -> Unit,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Remembered per model, so the logo callback keeps one instance across recompositions.
        val navigateToLanding = remember(model) { NavigateToLandingNavRef(model) }
        // Rebuilt only when the controller or onBack changes.
        val popBackAction = remember(controller, onBack) {
            { controller.popBackUnlessEmpty(onBack) }
        }
        AccountClosureMainScreen(
            onLogoClick = navigateToLanding,
            onBackPressed = popBackAction,
        )
    }
}

// --- Extension for Safe Back Navigation ---
private fun NavHostController.popBackUnlessEmpty(onBack: () -> Unit) {
    // onBack is the fallback and is called only when popBackStack() returns false.
    if (!popBackStack()) onBack()
}
