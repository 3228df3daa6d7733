package app.garririo.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import accesslimit.ui.AccessLimitMainScreen
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel

internal class LandingTopBarComposable(
    private val model: CDGarriRioViewModel,
    private val controller: NavHostController,
    private val onBack: () -> Unit,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val navigateToLanding = remember(model) { NavigateToLandingLimitRef(model) }
        // Keyed on both controller and onBack, so a replaced fallback is picked up on the next
        // composition.
        val popBackAction = remember(controller, onBack) {
            { controller.popBackUnlessEmpty(onBack) }
        }
        AccessLimitMainScreen(
            onLogoClick = navigateToLanding,
            onBackClick = popBackAction,
        )
    }

    // --- Extension for safe back-stack popping ---
    private fun NavHostController.popBackUnlessEmpty(onBack: () -> Unit) {
        // The private top-level helper in LandingBackComposable.kt is file-scoped, so this class
        // keeps its own copy. onBack runs only when popBackStack() is false.
        if (!popBackStack()) onBack()
    }
}
