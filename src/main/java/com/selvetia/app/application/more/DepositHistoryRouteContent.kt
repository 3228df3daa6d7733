/*
 * Renders the deposit screen and turns its two callbacks into navigation on the held controller.
 * The history callback opens the deposit history route, and the back callback hands off to a call
 * on the controller.
 */
package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.feature.payment.deposit.DepositScreen
import com.selvetia.casino.routing.NavigationMenuRoute
import formatting.openRoute

internal class DepositHistoryRouteContent(
    private val controller: NavHostController
) {
    @Composable
    fun AnimatedContentScope.renderContent(
        backStackEntry: NavBackStackEntry
    ) {
        // The back stack entry is not read, and the screen receives only the two callbacks.
        DepositScreen(
            onDepositHistoryClick = { openDepositHistory(controller) },
            onBackClick = { popBackStack(navController = controller) }
        )
    }

    private fun openDepositHistory(
        navController: NavHostController
    ) = navController.openRoute(
        route = NavigationMenuRoute.DepositHistory.route
    )

    private fun popBackStack(navController: NavHostController) =
        navController.g0()
}
