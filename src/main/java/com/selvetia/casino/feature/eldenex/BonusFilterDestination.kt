/*
 * Renders the bonus history filter screen, choosing the V2 or the older filter UI by the current
 * state's isV2Enabled flag, each seeded with the view model's current filter. Applying hands the
 * params to the view model and then pops the back stack to close the filter. Resetting only clears
 * the filter through the view model and stays on the screen.
 */
package com.selvetia.casino.feature.eldenex

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.bonus.ui.EldeNexState
import bonus.filter2.GalveTraFilterParams
import bonus.filter2.GalveTraFilterV2Params
import com.selvetia.casino.feature.eldenex.filter.v2.EldeNexHistoryV2FilterScreen
import feature.eldenex.filter.EldeNexHistoryFilterScreen

internal class BonusFilterDestination(
    private val viewModel: EldeNexViewModel,
    private val navController: NavHostController,
    private val bonusState: State<EldeNexState>
) {
    @Composable
    fun AnimatedContentScope.renderFilter(entry: NavBackStackEntry) {
        // The flag is read from State during composition, so a change to it recomposes and swaps
        // the screen version.
        val isV2Enabled = bonusState.value.isV2Enabled

        if (isV2Enabled) {
            EldeNexHistoryV2FilterScreen(
                filterParams = viewModel.getBonusFilterV2(),
                onApply = { params -> applyFilterV2(viewModel, navController, params) },
                onReset = { dismissFilterV2(viewModel) }
            )
        } else {
            EldeNexHistoryFilterScreen(
                filter = viewModel.getBonusFilter(),
                onFilterChange = { params -> applyFilter(viewModel, navController, params) },
                onReset = { dismissFilter(viewModel) }
            )
        }
    }

    private fun applyFilterV2(
        viewModel: EldeNexViewModel,
        navController: NavHostController,
        filterParams: GalveTraFilterV2Params
    ) {
        viewModel.applyBonusFilterV2(filterParams)
        // The pop comes after applying, so the previous screen is shown again only once the view
        // model holds the new filter.
        navController.popBackStack()
    }

    private fun dismissFilterV2(viewModel: EldeNexViewModel) {
        // Both reset paths call the same resetFilter, whichever filter version is active.
        viewModel.resetFilter()
    }

    private fun applyFilter(
        viewModel: EldeNexViewModel,
        navController: NavHostController,
        filterParams: GalveTraFilterParams
    ) {
        viewModel.applyBonusFilter(filterParams)
        navController.popBackStack()
    }

    private fun dismissFilter(viewModel: EldeNexViewModel) {
        viewModel.resetFilter()
    }
}
