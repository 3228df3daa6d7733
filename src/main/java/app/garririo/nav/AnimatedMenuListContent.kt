package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.routing.MenuData
import menu.menuScreen
import navigation.navigateIfDifferent
import app.animation.transition.b_2

internal class AnimatedMenuListContent(
    private val navController: NavHostController,
    private val limitState: State<GarriRioScreenState>,
) : @Composable (b_2, NavBackStackEntry) -> Unit {

    private fun getLimitState() = limitState.getLimitState()

    private fun navigateToScreen(screen: MenuData) {
        navController.navigateIfDifferent(root = screen.route)
    }

    @Composable
    override fun invoke(animatedScope: b_2, navBackStackEntry: NavBackStackEntry) {
        // Menu items are read from limitState on every invoke.
        val menuItems = getLimitState().menuItems
        // A null or empty menu list composes nothing at all, rather than an empty menu.
        if (!menuItems.isNullOrEmpty()) {
            // onClick is remembered with navController as key, so menuScreen gets a stable lambda
            // across recompositions.
            menuScreen(
                items = menuItems,
                onClick = remember(navController) { { navigateToScreen(it) } }
            )
        }
    }
}
