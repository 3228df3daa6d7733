/*
 * Binds the period-selection screen to the view model. Each render reads the current settings from
 * the shared state, and the screen's period callback passes the chosen period and password to
 * updateAlraDorPeriod.
 */
package app.garririo.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.welvebex.AlraDorScreen
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel
import com.selvetia.data.enums.CDAlraDorPeriod
import garririo.GarriRioState

internal class AlraDorPeriodComposable(
    private val model: CDGarriRioViewModel,
    private val state: State<GarriRioState>,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading state.value inside Content makes this composable recompose whenever the state
        // object changes.
        val settings = state.value
        // Keyed on model only, so the lambda keeps one identity across recompositions and
        // AlraDorScreen gets the same onConfirm each time.
        val onConfirm = remember(model) {
            { period: CDAlraDorPeriod, pass: String ->
                confirmAlraDorPeriod(model, period, pass)
            }
        }
        AlraDorScreen(
            viewModel = model,
            state = settings,
            onPeriodSelected = onConfirm,
        )
    }

    /**
     * Forwards both values by name, with no checks or changes of its own.
     */
    private fun confirmAlraDorPeriod(
        model: CDGarriRioViewModel,
        period: CDAlraDorPeriod,
        pass: String,
    ) {
        model.updateAlraDorPeriod(period = period, password = pass)
    }
}
