/*
 * Lists the deposit limits from the shared state and opens the deposit editor for the one picked,
 * passing it under the "limits" key the editor reads. Unlike the bet list, every entry goes to one
 * route whatever its time type, and no selected item is passed to the menu.
 */
package app.garririo.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.labels.DepositLimitOptionsMenuScreen
import app.util4.navigateToRoute
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.routing.GarriRioRoute
import androidx.compose.animation.AnimatedContentScope

class DepositLimitsScreen(
    private val viewer: NavHostController,
    private val state: State<garririo.GarriRioState>,
) {

    @Composable
    fun showDepositLimitsScreen(
        it: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Reading state.value here subscribes this composable, so the list redraws when
        // depositLimits changes.
        DepositLimitOptionsMenuScreen(
            items = state.value.depositLimits,
            onSelect = { navigateToDepositLimits(viewer, it) })
    }

    private fun navigateToDepositLimits(
        navController: NavHostController,
        item: RGLimitsEntity
    ) {
        navController.navigateToRoute(
            GarriRioRoute.EditDepositLimitsRoute.route,
            bundleOf("limits" to item)
        )
    }

}
