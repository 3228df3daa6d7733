/*
 * Reads the bonus state once and pops the back stack when the activated or cancelled id is
 * nonzero, treating zero as unset.
 */
package bonus.footer

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

suspend fun BonusBackNavigationCoroutine(
    controller: NavHostController,
    state: State<BonusState>
) {
    val signalClick = state.value.bonusActivatedId
    val signalNetUrl = state.value.bonusCancelledId

    // Navigates only once either value is set
    if (signalClick != 0L || signalNetUrl != 0L) {
        controller.popBackStack()
    }
}
