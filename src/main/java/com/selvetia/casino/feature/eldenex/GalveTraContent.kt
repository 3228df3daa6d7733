/*
 * Shows the paged bonus history from model.historyPages and picks one of two list screens by the
 * state's isCasinoHistory flag. While this destination is composed, it sets the shared
 * isHistoryRoute flag to true and clears it when the destination leaves. The empty-state message
 * depends on whether the active filter version, V2 or the older one, differs from its defaults.
 * Refresh reapplies the current filter. Opening a bonus navigates to the GalveTra details route
 * with the bonus under the "bonus" key.
 */
package com.selvetia.casino.feature.eldenex

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import app.bonus.ui.EldeNexState
import app.util4.navigateToRoute
import bonus.history.BonusHistoryListScreen
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.routing.BonusRoute
import feature.bonus.list.EldeNexHistoryListScreen

/**
 * isHistoryRoute is owned by the caller, which reads it to learn whether the history list is on
 * screen.
 */
internal class GalveTraContent(
    private val model: EldeNexViewModel,
    private val navController: NavHostController,
    private val bonusState: State<EldeNexState>,
    private val isHistoryRoute: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Marks the history route as shown while this destination is composed.
        DisposableEffect(Unit) {
            // With the Unit key this runs once each time the destination enters composition, not
            // on every recomposition.
            isHistoryRoute.value = true
            // Reset on leaving, so the flag never stays true after the list is gone.
            onDispose { isHistoryRoute.value = false }
        }
        // A filter differing from the defaults of the active version counts as active.
        val isFilterActive = if (bonusState.value.isV2Enabled) !model.getBonusFilterV2().isDefault
            else !model.getBonusFilter().isAllDefaults
        // Both branches share the same paging source and empty-state choice and differ only in the
        // screen and its callbacks.
        val isCasinoHistory = bonusState.value.isCasinoHistory
        if (isCasinoHistory) {
            BonusHistoryListScreen(
                lazyPagingItems = model.historyPages.collectAsLazyPagingItems(),
                emptyState = if (isFilterActive) {
                    // Set when a filter is active, so an empty result reads as "no matches" and
                    // not "no history".
                    EmptyState.EmptyGalveTraFilterResults
                } else {
                    EmptyState.EmptyGalveTra
                },
                onRefresh = { model.applyCurrentFilter() },
                onBonusClick = { bonus: BonusEntity ->
                    navController.navigateToRoute(
                        route = BonusRoute.GalveTraDetails.route,
                        args = bundleOf("bonus" to bonus)
                    )
                }
            )
        } else {
            // Here a link only asks the model for details; just the promotion-details action
            // navigates.
            EldeNexHistoryListScreen(
                bonuses = model.historyPages.collectAsLazyPagingItems(),
                emptyState = if (isFilterActive) {
                    EmptyState.EmptyGalveTraFilterResults
                } else {
                    EmptyState.EmptyGalveTra
                },
                onAction = { model.applyCurrentFilter() },
                mapToLink = { model.requestBonusDetails(bonus = it) },
                onPromotionDetailsAction = { bonus: BonusEntity ->
                    navController.navigateToRoute(
                        route = BonusRoute.GalveTraDetails.route,
                        args = bundleOf("bonus" to bonus)
                    )
                }
            )
        }
    }
}
