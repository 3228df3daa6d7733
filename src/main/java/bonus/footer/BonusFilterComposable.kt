package bonus.footer

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bonus.filter.CUBonusFilterScree
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import androidx.compose.animation.AnimatedContentScope

internal class BonusFilterComposable(
    private val model: CUBonusViewModel,
    private val controller: NavHostController
) {

    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val filterParams = model.bonusFilterParams

        // Apply stores the new params in the model before calling controller.popBackStack(). Clear only
        // resets the model and does not navigate.
        CUBonusFilterScree(
            filter = filterParams,
            applyFilter = { newFilterParams ->
                model.applyBonusFilter(newFilterParams)
                controller.popBackStack()
            },
            closeFilter = {
                model.clearBonusFilter()
            }
        )
    }
}
