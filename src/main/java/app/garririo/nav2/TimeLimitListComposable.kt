/*
 * Lists the time limits from the shared state. When one is chosen, it sets the app bar title for
 * that limit's time type and navigates to the edit screen, with the chosen entity packed under the
 * "limits" key that the edit screen reads back.
 */
package app.garririo.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.util4.navigateToRoute
import com.selvetia.casino.domain.entity.profile.RGTimeLimitEntity
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel
import com.selvetia.casino.routing.GarriRioRoute
import garririo.GarriRioState
import garririo.timelimits.TimeLimitsScreen

internal class TimeLimitListComposable(
    private val model: CDGarriRioViewModel,
    private val controller: NavHostController,
    private val state: State<GarriRioState>,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A null timeLimits map is passed on as an empty map.
        val timeLimits = state.value.timeLimits ?: emptyMap()
        val onTimeLimitSelected = remember(model, controller) {
            { selectedTimeLimit: RGTimeLimitEntity ->
                selectTimeLimit(model, controller, selectedTimeLimit)
            }
        }
        TimeLimitsScreen(
            limits = timeLimits,
            onSetLimitClick = onTimeLimitSelected,
        )
    }

    private fun selectTimeLimit(
        model: CDGarriRioViewModel,
        controller: NavHostController,
        selectedTimeLimit: RGTimeLimitEntity,
    ) {
        // The title is set before navigating, and its label depends on both timeType and
        // isCalendarBase.
        model.setAppBarTitle(selectedTimeLimit.timeType.rngTimeLabel(selectedTimeLimit.isCalendarBase))
        controller.navigateToRoute(
            route = GarriRioRoute.EditTimeLimitsRoute.route,
            args = bundleOf("limits" to selectedTimeLimit),
        )
    }
}
