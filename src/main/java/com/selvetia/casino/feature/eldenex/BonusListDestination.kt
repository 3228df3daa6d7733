/*
 * Builds the bonus list screen from the view model's paged bonuses and current filters, and maps
 * each list action to a view model call or a navigation step. The V2 flag decides both the tab
 * style and which filter picks the empty-state message. Opening a game clears the stored details,
 * then navigates to the details route with the bonus in the arguments bundle.
 */
package com.selvetia.casino.feature.eldenex

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.bonus.ui.EldeNexState
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import app.bonus.list.bonusListScreen
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2
import com.selvetia.casino.routing.BonusRoute
import app.util4.navigateToRoute

@OptIn(ExperimentalSharedTransitionApi::class)
internal class BonusListDestination(
    private val viewModel: EldeNexViewModel,
    private val animatedScope: SharedTransitionScope,
    private val context: Context,
    private val navController: NavHostController,
    private val bonusState: State<EldeNexState>
) {
    @Composable
    fun AnimatedContentScope.renderBonusList(entry: NavBackStackEntry) {
        // isLoading holds the V2 flag and is passed on as isCategoryTabs, so only V2 gets category
        // tabs.
        val isLoading = bonusState.value.isV2Enabled
        // Collects the paging flow within this composition, so new pages and refreshes recompose
        // the list.
        val bonusItems = viewModel.bonusPages.collectAsLazyPagingItems()
        // With V2 on, a category filter whose isBonusTypeUnknown is true gives EmptyBonus, and any
        // chosen category gives EmptyBonusFilterResults. Without V2, the family filter's isDefault
        // decides in the same way.
        val emptyState = when (bonusState.value.isV2Enabled) {
            true -> {
                if (viewModel.getCategoryFilter().isBonusTypeUnknown)
                    EmptyState.EmptyBonus
                else
                    EmptyState.EmptyBonusFilterResults
            }

            false -> {
                if (viewModel.getFamilyFilter().isDefault)
                    EmptyState.EmptyBonus
                else
                    EmptyState.EmptyBonusFilterResults
            }
        }
        // Both filters are read and passed on regardless of the V2 flag.
        val category = viewModel.getCategoryFilter().category
        val family = viewModel.getFamilyFilter().family
        val flavorFeatureEnabled = viewModel.isFlavorFeatureEnabled()

        // this is the nav entry's AnimatedContentScope, given as the visibility scope for the
        // shared transitions.
        animatedScope.bonusListScreen(
            isCategoryTabs = isLoading,
            bonuses = bonusItems,
            emptyState = emptyState,
            animatedVisibilityScope = this,
            family = family,
            category = category,
            onRetry = { reloadBonuses(viewModel) },
            onItemClick = { bonus -> selectBonus(viewModel, bonus) },
            onShowDetails = { bonus -> requestActivateBonus(context, viewModel, bonus) },
            onRecoverClick = { bonus -> deactivateBonus(viewModel, context, bonus) },
            onCloseClick = { bonus -> showBonusInfo(viewModel, context, bonus) },
            onDetailsClick = { bonus -> playBonus(viewModel, context, bonus) },
            onOpenGame = { bonus -> openBonusDetails(viewModel, navController, bonus) },
            onRefresh = { refreshBonuses(viewModel) },
            onFamilyChange = { selectedFamily -> selectFamilyFilter(viewModel, selectedFamily) },
            onCategoryChange = { selectedCategory -> selectCategoryFilter(viewModel, selectedCategory) },
            isExpanded = flavorFeatureEnabled
        )
    }

    /**
     * onRetry and onRefresh both end in refreshBonuses, so retrying after an error and
     * pull-to-refresh reload the same way.
     */
    private fun reloadBonuses(viewModel: EldeNexViewModel) {
        viewModel.refreshBonuses()
    }

    private fun selectBonus(
        viewModel: EldeNexViewModel,
        bonus: BonusEntity
    ) {
        // Only asks for details; it does not navigate.
        viewModel.fetchBonusDetails(bonus)
    }

    private fun playBonus(
        viewModel: EldeNexViewModel,
        context: Context,
        bonus: BonusEntity
    ) {
        cancelBonus(viewModel, context, bonus)
    }

    private fun openBonusDetails(
        viewModel: EldeNexViewModel,
        navController: NavHostController,
        bonus: BonusEntity
    ) {
        // Clears the stored details first; the details route then gets the bonus itself under the
        // "bonus" key.
        viewModel.setBonusDetails(null)

        // bundleOf throws at runtime for value types a Bundle cannot hold, so BonusEntity must
        // stay Parcelable or Serializable for this call to work.
        navController.navigateToRoute(
            BonusRoute.EldeNexDetails.route,
            bundleOf("bonus" to bonus)
        )
    }

    private fun refreshBonuses(viewModel: EldeNexViewModel) {
        viewModel.refreshBonuses()
    }

    private fun selectFamilyFilter(
        viewModel: EldeNexViewModel,
        family: BonusFamily
    ) {
        // A new family or category changes which empty state the next composition picks.
        viewModel.setFamily(family)
    }

    private fun selectCategoryFilter(
        viewModel: EldeNexViewModel,
        category: BonusCategoryV2
    ) {
        viewModel.setCategory(category)
    }
    /**
     * Each helper from here to the end passes the bonus, with the context, on to one other
     * function.
     */
    private fun requestActivateBonus(
        context: Context,
        viewModel: EldeNexViewModel,
        bonus: BonusEntity
    ) {
        showPauseDialog(context, viewModel, bonus)
    }

    private fun deactivateBonus(
        viewModel: EldeNexViewModel,
        context: Context,
        bonus: BonusEntity
    ) {
        resumeBonus(viewModel, context, bonus)
    }

    private fun showBonusInfo(
        viewModel: EldeNexViewModel,
        context: Context,
        bonus: BonusEntity
    ) {
        activateBonus(viewModel, context, bonus)
    }
}
