/*
 * Hosts the deposit screen in the navigation graph and connects its history and back actions to
 * the NavHostController. DepositHistoryContent gives DepositScreen an amount and two callbacks.
 * The history callback navigates to the deposit history route, and the back callback pops the
 * current screen.
 */
package app.registration

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import app.util4.navigateToRoute
import com.selvetia.casino.feature.payment.deposit.DepositScreen
import com.selvetia.casino.routing.NavigationMenuRoute

/**
 * Destination class for Deposit screen.
 * Delegates composables to clean private methods.
 */
class DepositHistoryDestination(
    private val controller: NavHostController
) {
    @Composable
    fun DepositHistoryContent(
        scope: TransitionScope,
        entry: NavBackStackEntry
    ) {
        DepositScreen(
            depositAmount = 0.0,
            onHistoryClick = { openDepositHistory() },
            onBackClick = { navigateBack() }
        )
    }

    private fun openDepositHistory() {
        controller.navigateToRoute(NavigationMenuRoute.DepositHistory.route)
    }

    private fun navigateBack() {
        controller.popBackStack()
    }
}
