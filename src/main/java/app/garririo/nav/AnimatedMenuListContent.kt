/*
 * Composes the menu screen from the menu list held in the shared GarriRioState. Clicking a
 * MenuData item navigates to its route through navigateIfDifferent.
 */
package app.garririo.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.routing.MenuData
import app.labels.GarriRioMenuScreen
import app.util4.navigateIfDifferent
import garririo.GarriRioState

internal class AnimatedMenuListContent(
    private val navController: NavHostController,
    private val limitState: State<GarriRioState>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * limitState.value is read inside invoke, during composition, so Compose recomposes this
     * content when the state changes and the menu follows updates.
     */
    private fun getLimitState() = limitState.value

    private fun navigateToScreen(screen: MenuData) {
        navController.navigateIfDifferent(route = screen.route)
    }

    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val menuItems = getLimitState().menu
        // A null or empty menu list composes nothing, so GarriRioMenuScreen never receives an
        // empty list.
        if (!menuItems.isNullOrEmpty()) {
            // onRouteClick is remembered with navController as key, so the menu gets a stable
            // lambda across recompositions.
            GarriRioMenuScreen(
                menuItems = menuItems,
                onRouteClick = remember(navController) { { navigateToScreen(it) } }
            )
        }
    }
}
