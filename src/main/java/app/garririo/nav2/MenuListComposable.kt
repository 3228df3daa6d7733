/*
 * Shows the menu list from the shared state and navigates to the route of whichever item is
 * tapped.
 */
package app.garririo.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.labels.GarriRioMenuScreen
import app.util4.navigateToRoute
import com.selvetia.casino.routing.MenuData
import garririo.GarriRioState

internal class MenuListComposable(
    private val controller: NavHostController,
    private val state: State<GarriRioState>,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val listData = state.value.menu
        // A null or empty menu composes nothing at all, not even an empty screen.
        if (!listData.isNullOrEmpty()) {
            // Keyed on controller only, since the item handler captures nothing else, so one
            // lambda serves every recomposition.
            val onMenuItemSelected = remember(controller) {
                { item: MenuData -> navigateToMenuItem(controller, item) }
            }
            GarriRioMenuScreen(
                menuItems = listData,
                onRouteClick = onMenuItemSelected,
            )
        }
    }

    private fun navigateToMenuItem(controller: NavHostController, item: MenuData) {
        controller.navigateToRoute(item.route)
    }
}
