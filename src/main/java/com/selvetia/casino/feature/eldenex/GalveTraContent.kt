package com.selvetia.casino.feature.eldenex

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import app.util4.navigateToRoute
import bonus.history.BonusHistoryListScreen
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.routing.BonusRoute
import feature.bonus.list.EldeNexHistoryListScreen

/**
 * Chooses the history list by isCasinoHistory. Both variants page the same flow and pick their
 * empty state the same way.
 */
internal class GalveTraContent(
    private val model: EldeNexViewModel,
    private val navController: NavHostController,
    private val bonusState: State<EldeNexState>,
    private val filterState: MutableState<BonusFilterState?>
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val isCasinoHistory = bonusState.value.isCasinoHistory
        if (isCasinoHistory) {
            // In this variant a click opens the details directly. The "bonus" key must match the
            // one the details route reads.
            BonusHistoryListScreen(
                lazyPagingItems = model.bonusStateFlowV2.collectAsLazyPagingItems(),
                emptyState = if (filterState.isFilterActive()) {
                    // An active filter separates "nothing matches the filter" from "no history at
                    // all".
                    EmptyState.EmptyGalveTraFilterResults
                } else {
                    EmptyState.EmptyGalveTra
                },
                onRefresh = { model.applyCurrentFilter() },
                onBonusClick = { bonus: BonusEntity ->
                    navController.navigateToRoute(
                        routName = BonusRoute.GalveTraDetails.route,
                        args = bundleOf("bonus" to bonus)
                    )
                }
            )
        } else {
            // Selecting a bonus only requests its details. Opening them is a separate callback
            // that navigates with the same "bonus" argument.
            EldeNexHistoryListScreen(
                lazyPagingItems = model.bonusStateFlowV2.collectAsLazyPagingItems(),
                emptyState = if (filterState.isFilterActive()) {
                    EmptyState.EmptyGalveTraFilterResults
                } else {
                    EmptyState.EmptyGalveTra
                },
                hasActiveBonus = model.hasActiveBonus,
                onRetry = { model.applyCurrentFilter() },
                onBonusSelect = { model.requestBonusDetails(bonus = it) },
                onBonusDetailsOpen = { bonus: BonusEntity ->
                    navController.navigateToRoute(
                        routName = BonusRoute.GalveTraDetails.route,
                        args = bundleOf("bonus" to bonus)
                    )
                }
            )
        }
    }
}
