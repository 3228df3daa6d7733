/*
 * Renders the ElroRo main screen inside a navigation destination and wires its two callbacks to
 * the shared NavHostController. A back press first tries to pop the controller's stack. A menu
 * click navigates to the route of the selected MenuData entry.
 */
package app.garririo.nav2

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as AnimatedComposableScope
import app.util4.navigateToRoute
import com.selvetia.casino.routing.MenuData
import melnoria.ElroRoMainScreen

class ElroRoContent(
    private val controller: NavHostController,
    private val onBack: () -> Unit
) {

    @Composable
    fun AnimatedComposableScope.Content(entry: NavBackStackEntry) {
        // The menu callback's value is cast to MenuData so that its route string can be handed to
        // navigateToRoute.
        ElroRoMainScreen(
            onBack = { navigateBackIfIdle(controller, onBack) },
            onMenuClick = { screen -> navigateToMenuRoute(controller, screen as MenuData) }
        )
    }

    private fun navigateBackIfIdle(
        controller: NavHostController,
        onBack: () -> Unit
    ) {
        // onBack runs only when controller.popBackStack() returns false. Otherwise the controller handles
        // the back action itself.
        if (!controller.popBackStack()) {
            onBack()
        }
    }

    private fun navigateToMenuRoute(
        controller: NavHostController,
        screen: MenuData
    ) {
        controller.navigateToRoute(screen.route)
    }
}
