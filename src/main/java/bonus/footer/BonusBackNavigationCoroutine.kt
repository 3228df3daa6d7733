/*
 * Pops the navigation back stack once, but only while the bonus state holds a nonzero paused or
 * resumed id.
 */
package bonus.footer

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

fun backNavigation(
    navController: NavHostController,
    bonusState: State<BonusState>,
){
    if (bonusState.value.bonusPausedId != 0L || bonusState.value.bonusResumedId != 0L) {
        navController.popBackStack()
    }
}
