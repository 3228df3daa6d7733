package bonus.footer

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bonus.filter.BonusFilterScreen
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import transition.ContentScope

internal class BonusFilterComposable(
    private val model: CUBonusViewModel,
    private val controller: NavHostController
) {

    @Composable
    fun Content(
        animatedVisibilityScope: ContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val filterParams = model.bonusFilterParams

        // Apply stores the new params in the model before calling controller.g0(). Clear only
        // resets the model and does not navigate.
        BonusFilterScreen(
            bonusFilterParams = filterParams,
            onFilterApply = { newFilterParams ->
                model.applyBonusFilter(newFilterParams)
                controller.g0()
            },
            onClearFilter = {
                model.clearBonusFilter()
            }
        )
    }
}
