/*
 * Hosts the GalveTra filter screen as a navigation destination and connects its apply and reset
 * actions to CUBonusViewModel and the NavHostController.
 */
package bonus.footer

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bonus.filter.GalveTraFilterScreen
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import androidx.compose.animation.AnimatedContentScope

internal class BonusOptionsComposable(
    private val model: CUBonusViewModel,
    private val controller: NavHostController
) {

    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {

        // Read during composition, so the screen starts from whatever params the model holds when
        // this destination composes.
        val historyFilterParams = model.galveTraFilterParams

        // Apply saves the history params to the model, then calls controller.popBackStack(). Clear resets
        // the model only, without navigating.
        GalveTraFilterScreen(
            params = historyFilterParams,
            onFilterChanged = { newParams ->
                model.applyGalveTraFilter(newParams)
                controller.popBackStack()
            },
            onReset = {
                model.clearGalveTraFilter()
            }
        )
    }
}
