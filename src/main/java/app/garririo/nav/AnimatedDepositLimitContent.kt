/*
 * Supplies the deposit-limit destination by composing PlatDepositLimitScreen with two callbacks. A
 * limit click navigates to the details route, and an info click writes the received text into the
 * shared textState.
 */
package app.garririo.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitsParams
import com.selvetia.casino.routing.GarriRioRoute
import app.util4.navigateToRoute
import deposit.limit.ui.PlatDepositLimitScreen
import androidx.compose.animation.AnimatedContentScope

internal class AnimatedDepositLimitContent(
    private val navController: NavHostController,
    private val textState: MutableState<String?>,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Passes the chosen DepositLimitsParams to the details route as a bundle entry under the key
     * "depositData". AnimatedDepositLimitDetailContent reads the same key back, so both places
     * must change together.
     */
    private val openDepositLimitDetails: (DepositLimitsParams) -> Unit =
        { depositData ->
            navController.navigateToRoute(
                route = GarriRioRoute.DepositLimitDetailsScreen.route,
                args = bundleOf("depositData" to depositData)
            )
        }
    /**
     * The deposit-limit screen's info text arrives here and are stored in textState.
     */
    private val onTextChanged: (String) -> Unit =
        { textState.value = it }

    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // animatedScope and navBackStackEntry go unused; the screen only gets the two callbacks.
        PlatDepositLimitScreen(
            onLimitClick = openDepositLimitDetails,
            onInfoClick = onTextChanged
        )
    }
}
