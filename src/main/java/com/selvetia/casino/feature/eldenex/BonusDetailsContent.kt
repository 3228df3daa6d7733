/*
 * Shows the full details of a bonus inside a shared-transition scope and wires every action of the
 * details screen to the view model, the game launcher, the nav controller or the host's callbacks.
 * The bonus comes from the "bonus" navigation argument, or else from the bonus of the details
 * already loaded in state. When neither is present, nothing is composed. Back pops the nav stack
 * and calls onBackStackEmpty only when there was nothing to pop.
 */
package com.selvetia.casino.feature.eldenex

import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.bonus.ui.EldeNexState
import app.util4.navigateToRoute
import bonus.details.EldeNexDetailsDataScreen
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.casino.routing.BonusRoute

/**
 * All models, callbacks and scopes come from the host. animatedScope is needed because the details
 * screen is called inside with(animatedScope), which makes the shared-transition scope its
 * receiver.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
internal class BonusDetailsContent(
    private val bonusState: State<EldeNexState>,
    private val model: EldeNexViewModel,
    private val animatedScope: SharedTransitionScope,
    private val context: Context,
    private val onCloseClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val launcherModel: GameLauncherViewModel,
    private val navController: NavHostController,
    private val onBackStackEmpty: () -> Unit
) {
    /**
     * animatedContentScope is passed on as the screen's animatedVisibilityScope, which pairs with
     * the shared-transition scope.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The bonus passed as a navigation argument wins over the one of the loaded details.
        val bonusEntity: BonusEntity? = navBackStackEntry.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("bonus", BonusEntity::class.java)
            } else {
                // If the arguments exist but hold no BonusEntity under "bonus", the let still
                // yields null, so the elvis falls back to the loaded details' bonus.
                bundle.getParcelable<Parcelable>("bonus") as? BonusEntity
            }
        } ?: bonusState.value.details?.bonus
        // When both sources are null, nothing is composed here.
        bonusEntity?.let {  bonus ->
            with(animatedScope) {
                // expanded follows the model's flavor feature flag. The two "all" callbacks call
                // onCloseClick and onRetryClick as the host supplied them. A game always opens in
                // non-demo mode, and a missing game name becomes an empty string. "See all games"
                // navigates with the details under "bonus_details". onDestroy does nothing.
                EldeNexDetailsDataScreen(
                    bonusEntity = bonus,
                    animatedVisibilityScope = animatedContentScope,
                    viewModel = model,
                    expanded = model.isFlavorFeatureEnabled(),
                    onBonusInfoClick = { bonus: BonusEntity -> model.requestBonusDetails(bonus) },
                    onDepositClick = { bonus: BonusEntity -> context.showPauseDialog(model, bonus) },
                    onActivateClick = { bonus: BonusEntity -> activateBonus(model, context, bonus) },
                    onCancelClick = { bonus: BonusEntity -> cancelBonus(model, context, bonus) },
                    onClaimClick = { bonus: BonusEntity -> resumeBonus(model, context, bonus) },
                    bonusesAllSportsClick = { onCloseClick() },
                    bonusesAllCasinoGamesClick = { onRetryClick() },
                    openGameFromBonusDetailClick = { game: BonusGameEntity ->
                        launcherModel.launchGameById(
                            name = game.gameName.orEmpty(),
                            gameId = game.id,
                            providerId = game.providerId,
                            isDemo = false
                        )
                    },
                    seeAllBonusDetailGames = { bonusDetail: BonusDetailsEntity ->
                        navController.navigateToRoute(
                            route = BonusRoute.EldeNexDetailsAllGames.route,
                            args = bundleOf(
                                "bonus_details" to bonusDetail
                            )
                        )
                    },
                    onDestroy = {},
                    onBackClick = {
                        if (!navController.popBackStack()) {
                            // Runs only when popBackStack() returns false, which hands the back press to the
                            // host.
                            onBackStackEmpty()
                        }
                    }
                )
            }
        }
    }
}
