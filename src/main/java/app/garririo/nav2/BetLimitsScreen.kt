/*
 * Lists the bet limits held in the shared state and opens an editor for the one the user picks.
 * Reading state.value while composing makes the menu recompose when the state changes. A limit
 * whose time type is SingleBet goes to the single-bet route, and any other goes to the general
 * bet-limit route. Both routes carry the chosen limit under "limits", the key the editors read
 * back.
 */
package app.garririo.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.labels.BetLimitOptionsMenuScreen
import app.util4.navigateToRoute
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.casino.routing.GarriRioRoute
import androidx.compose.animation.AnimatedContentScope

class BetLimitsScreen(
    private val viewer: NavHostController,
    private val state: State<garririo.GarriRioState>,
) {

    @Composable
    fun showBetLimitsScreen(
        it: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        BetLimitOptionsMenuScreen(
            items = state.value.betLimits,
            onSelect = { navigateToBetLimits(viewer, it) },
            selectedBetLimit = state.value.singleBetLimit,
        )
    }

    private fun navigateToBetLimits(
        navController: NavHostController,
        item: RGLimitsEntity
    ) {
        // SingleBet is the only time type sent to the separate single-bet editor; every other type
        // shares EditBetLimitsRoute.
        if (item.timeType == com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType.SingleBet) {
            navController.navigateToRoute(
                GarriRioRoute.EditSingleBetLimitsRoute.route,
                bundleOf("limits" to item)
            )
        } else {
            navController.navigateToRoute(
                GarriRioRoute.EditBetLimitsRoute.route,
                bundleOf("limits" to item)
            )
        }

    }

}
