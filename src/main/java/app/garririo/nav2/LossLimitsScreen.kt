/*
 * Lists the loss limits from the shared state and opens the loss-limit editor for the one picked,
 * passing it in a bundle under "limits". All loss limits share one route, and no selected item is
 * passed to the menu.
 */
package app.garririo.nav2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.labels.LossLimitOptionsMenuScreen
import app.util4.navigateToRoute
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.routing.GarriRioRoute
import androidx.compose.animation.AnimatedContentScope

class LossLimitsScreen(
    private val viewer: NavHostController,
    private val state: State<garririo.GarriRioState>,
) {

    @Composable
    fun showLossLimitsScreen(
        it: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        LossLimitOptionsMenuScreen(
            items = state.value.lossLimits,
            onSelect = { navigateToLossLimits(viewer, it) },
        )
    }

    private fun navigateToLossLimits(
        navController: NavHostController,
        item: RGLimitsEntity
    ) {
        // The chosen entity goes in as a Parcelable argument under "limits", the same key the
        // other list screens use.
        navController.navigateToRoute(
            GarriRioRoute.EditLossLimitsRoute.route,
            bundleOf("limits" to item)
        )
    }

}
