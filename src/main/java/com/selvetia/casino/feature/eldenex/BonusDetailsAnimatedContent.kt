/*
 * Shows the details of one history bonus, taken from the "bonus" navigation argument, and picks
 * one of two details screens by the shared state's isCasinoHistory flag. Only the non-casino
 * branch watches the date filter: a LaunchedEffect keyed on both date bounds pops the back stack
 * once either bound is non-zero. If the argument is missing or is not a BonusEntity, nothing is
 * drawn in either branch.
 */
package com.selvetia.casino.feature.eldenex

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.bonus.ui.EldeNexState
import eldenex.history.EldeNexHistoryDetailsScreen
import casino.bonus.history.EldeNexHistoryV2DetailsScreen
import com.selvetia.casino.domain.entity.bonus.BonusEntity

internal class BonusDetailsAnimatedContent(
    private val bonusState: State<EldeNexState>,
    private val navController: NavHostController,
    private val model: EldeNexViewModel
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The flag is read from the state on each recomposition, so a change to it switches
        // between the two screens in place.
        val isCasinoHistory = bonusState.value.isCasinoHistory
        if (isCasinoHistory) {
            // From API 33 the typed getParcelable is used; older levels use the untyped call with
            // a safe cast, so a value of another type gives null instead of throwing.
            val bonusEntity: BonusEntity? = navBackStackEntry.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("bonus", BonusEntity::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("bonus") as? BonusEntity
                }
            }
            // A null bonus leaves this destination blank.
            bonusEntity?.let { bonus ->
                EldeNexHistoryV2DetailsScreen(
                    bonus = bonus,
                    viewModel = model
                )
            }
        } else {
            // Reading both bounds here makes them the effect's keys, so a change to either one
            // restarts the effect below.
            val dateFrom = bonusState.value.dateFrom
            val dateTo = bonusState.value.dateTo

            // Leaves the details once a date filter is set.
            LaunchedEffect(dateFrom, dateTo) {
                // Zero on both bounds means no date filter. A non-zero bound on either side calls
                // popBackStack(). This also happens on first composition if a filter was already set, so the
                // details are never shown under a date filter.
                if (bonusState.value.dateFrom != 0L || bonusState.value.dateTo != 0L) {
                    navController.popBackStack()
                }
            }

            val bonusEntity: BonusEntity? = navBackStackEntry.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("bonus", BonusEntity::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("bonus") as? BonusEntity
                }
            }
            // A bonus click only asks the model for details; it does not navigate.
            bonusEntity?.let { bonus ->
                EldeNexHistoryDetailsScreen(
                    bonus = bonus,
                    viewModel = model,
                    onBonusClick = { model.requestBonusDetails(bonus = it) }
                )
            }
        }
    }
}
