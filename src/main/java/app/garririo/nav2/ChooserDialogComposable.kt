/*
 * Connects TimeOutScreen to the view model. The current settings flow from the shared state into
 * the screen, and the screen's confirm callback sends the chosen item, the selected reason, the
 * password and the optional text to submitAlraDorReason.
 */
package app.garririo.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel
import com.selvetia.data.shared.ChooserItemNew
import garririo.GarriRioState
import garririo.timeout.TimeOutScreen

internal class ChooserDialogComposable(
    private val model: CDGarriRioViewModel,
    private val state: State<GarriRioState>,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading state.value inside Content ties recomposition to changes in the shared state.
        val settings = state.value
        // Keyed on model alone, so the same four-argument lambda is reused across recompositions
        // until the view model instance changes.
        val onConfirm = remember(model) {
            { chooserItemNew: ChooserItemNew<*>, selectedReason: ChooserItemNew<*>, pass: String, text: String? ->
                submitChooserSelection(model, chooserItemNew, selectedReason, pass, text)
            }
        }
        TimeOutScreen(
            viewModel = model,
            state = settings,
            onTimeOutConfirmed = onConfirm,
        )
    }

    private fun submitChooserSelection(
        model: CDGarriRioViewModel,
        chooserItemNew: ChooserItemNew<*>,
        selectedReason: ChooserItemNew<*>,
        pass: String,
        text: String?,
    ) {
        // The free-text argument is passed on as comment and may be null. Both chooser items go
        // through unchanged.
        model.submitAlraDorReason(
            chooserItem = chooserItemNew,
            selectedReason = selectedReason,
            password = pass,
            comment = text,
        )
    }
}
