package bonus.footer

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

fun backNavigation(
    navController: NavHostController,
    bonusState: State<Any>,
){
    // Navigates only if either count is nonzero; both zero does nothing.
    if (getBonusState(bonusState).totalCount != 0L || getBonusState(bonusState).selectedCount !=0L){
        navController.i0()
    }
}
