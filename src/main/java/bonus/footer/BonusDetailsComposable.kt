/*
 * Renders the bonus details destination from a BonusEntity passed as the "bonus" back-stack
 * argument. Content reads the activated and cancelled ids from the shared BonusState and keys a
 * LaunchedEffect on them, so BonusBackNavigationCoroutine pops the back stack once either becomes
 * nonzero. The screen's callbacks go to the constructor lambdas, to CUBonusViewModel, to
 * GameLauncherViewModel for live games, or to the NavHostController. Both back paths remove the
 * "bonus" argument and reset the model's bonus details to null.
 */
package bonus.footer

import android.os.Build
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import bonusdetails.bonusDetailsScreen
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.casino.routing.BonusRoute
import app.util4.navigateToRoute
import androidx.compose.animation.AnimatedContentScope

/**
 * Holds the collaborators and callbacks for the details destination; the opt-in is needed because
 * a SharedTransitionScope is passed through to bonusDetailsScreen.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
internal class BonusDetailsComposable(
    private val state: State<BonusState>,
    private val controller: NavHostController,
    private val animationScope: SharedTransitionScope,
    private val model: CUBonusViewModel,
    private val gameModel: GameLauncherViewModel,
    private val onSportBonusItemClick: (SportBonusGameItemEntity) -> Unit,
    private val onBonusesAllSports: () -> Unit,
    private val onBonusesAllCasinoGames: () -> Unit,
    private val onActivateBonus: (BonusEntity) -> Unit,
    private val onCancelBonus: (BonusEntity) -> Unit,
    private val onPauseBonus: (BonusEntity) -> Unit,
    private val onBonusClick: (BonusEntity) -> Unit,
    private val onPopBack: () -> Unit
) {

    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Reading state.value during composition subscribes Content to the state, so a change in
        // either id recomposes it and changes the LaunchedEffect keys below.
        val signalClick = state.value.bonusActivatedId
        val signalNetUrl = state.value.bonusCancelledId

        LaunchedEffect(
            key1 = signalClick,
            key2 = signalNetUrl
        ) {
            // Relaunched on each key change, and it rereads state.value: with both ids at 0 on
            // first composition nothing happens, while an activated id moving from 0 to 42 pops
            // the back stack once.
            BonusBackNavigationCoroutine(
                controller = controller,
                state = state
            )
        }

        // Missing arguments, a missing "bonus" entry or a value of another type all give null, and
        // then nothing below is rendered.
        val bonusEntity = navBackStackEntry.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The class-typed overload exists from API 33 (TIRAMISU); older releases use the
                // untyped call with a safe cast.
                bundle.getParcelable("bonus", BonusEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("bonus") as? BonusEntity
            }
        }

        // Both back callbacks remove "bonus" from the arguments bundle, so a later recomposition
        // of this entry finds no argument and shows nothing.
        bonusEntity?.let { bonus ->
            bonusDetailsScreen(
                animationScope = animationScope,
                bonusEntity = bonus,
                animatedVisibilityScope = animatedVisibilityScope,
                model = model,
                onSportBonusItemClick = onSportBonusItemClick,
                onResumeBonus = { bonusEntity -> model.resumeBonus(bonusEntity) },
                onPauseBonus = onPauseBonus,
                onSelectBonus = onBonusClick,
                onActivateBonus = onActivateBonus,
                onCancelBonus = onCancelBonus,
                onAllSports = onBonusesAllSports,
                onAllCasinoGames = onBonusesAllCasinoGames,
                onPlayLiveGame = { gameEntity: BonusGameEntity ->
                    gameModel.launchGameById(
                        name = gameEntity.gameName.orEmpty(),
                        gameId = gameEntity.id,
                        providerId = gameEntity.providerId,
                        isDemo = false
                    )
                },
                onShowMorePromotionGames = { bonusDetails: BonusDetailsEntity ->
                    controller.navigateToRoute(
                        route = BonusRoute.CUBonusDetailsAllGames.route,
                        args = bundleOf("bonus_details" to bonusDetails)
                    )
                },
                onPopBackAfterJoin = {
                    navBackStackEntry.arguments?.remove("bonus")
                    model.updateBonusDetails(null)
                },
                onBackNavigation = {
                    if (!controller.popBackStack()) {
                        // onPopBack runs only when controller.popBackStack() returns false. The argument and
                        // the details are cleared in either case.
                        onPopBack()
                    }
                    navBackStackEntry.arguments?.remove("bonus")
                    model.updateBonusDetails(null)
                }
            )
        }
    }
}
