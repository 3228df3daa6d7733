package bonus.footer

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bonusfilter.GalveTraFilterScreen
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import transition.ContentScope

internal class BonusOptionsComposable(
    private val model: CUBonusViewModel,
    private val controller: NavHostController
) {

    @Composable
    fun Content(
        animatedVisibilityScope: ContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {

        val historyFilterParams = model.galveTraFilterParams

        // Apply saves the history params to the model, then calls controller.g0(). Clear resets
        // the model only, without navigating.
        GalveTraFilterScreen(
            galveTraFilterParams = historyFilterParams,
            onFilterApply = { newParams ->
                model.applyGalveTraFilter(newParams)
                controller.g0()
            },
            onClearFilter = {
                model.clearGalveTraFilter()
            }
        )
    }
}
