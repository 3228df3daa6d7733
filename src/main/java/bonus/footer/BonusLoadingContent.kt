/*
 * Builds the bonus section's navigation as a NavHost inside a SharedTransitionLayout, with a graph
 * that maps each bonus route to its screen. BonusLoadingContent holds the nav controller, view
 * models, observed state and callbacks, and buildNavGraph hands them to the composable for each
 * route. The history-details, all-games and search routes read a Parcelable from the back stack
 * entry's arguments and draw nothing when it is absent or of another type. Back actions on the two
 * game screens pop the stack and clear the stored "bonus_details" result, or call onClose when
 * nothing could be popped.
 */
package bonus.footer

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.bonus.history.GalveTraDetailsScreen
import navanim.animatedComposable
import app.util4.clearResult
import app.util4.navigateToRoute
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import com.selvetia.casino.feature.eldenex.detailgames.BonusDetailAllGames
import com.selvetia.casino.feature.eldenex.detailgames.CDSearchBonusGameScreen
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.casino.routing.BonusRoute

/**
 * Every collaborator comes in through the constructor and is shared by all destinations; the class
 * keeps no mutable state of its own, and bonusState and filterActiveState are only read.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
internal class BonusLoadingContent(
    private val navController: NavHostController,
    private val family: BonusFamily,
    private val viewModel: CUBonusViewModel,
    private val bonusState: State<BonusState>,
    private val filterActiveState: State<Boolean>,
    private val gameLauncherViewModel: GameLauncherViewModel,
    private val onSportBonusItemClick: (SportBonusGameItemEntity) -> Unit,
    private val onBonusesAllSports: () -> Unit,
    private val onBonusesAllCasinoGames: () -> Unit,
    private val onClose: () -> Unit,
    private val onActivateBonus: (BonusEntity) -> Unit,
    private val onCancelBonus: (BonusEntity) -> Unit,
    private val onPauseBonus: (BonusEntity) -> Unit,
    private val onBonusClick: (BonusEntity) -> Unit,
) {
    @Composable
    fun LoadingContent() {
        // The scope of this layout is handed to the list and details destinations so they run
        // inside one shared transition scope.
        SharedTransitionLayout {
            NavHost(
                navController = navController,
                startDestination = BonusRoute.BonusList.route,
                modifier = Modifier.fillMaxSize(),
            ) {
                // Inside this lambda plain this is the NavGraphBuilder, so the
                // SharedTransitionLayout scope has to be named by its label, and both are passed
                // explicitly.
                buildNavGraph(sharedTransitionScope = this@SharedTransitionLayout, navGraphBuilder = this)
            }
        }
    }

    /**
     * Registers each route once: the list and details routes use plain composable, and the filter,
     * history and game routes use animatedComposable. The list destination object is passed
     * directly as content, so it must itself implement the composable content function type.
     */
    private fun buildNavGraph(
        sharedTransitionScope: SharedTransitionScope,
        navGraphBuilder: NavGraphBuilder
    ) = with(navGraphBuilder) {
        // Bonus list
        composable(
            route = BonusRoute.BonusList.route,
            content = BonusComposableDestination(
                family = family,
                model = viewModel,
                sharedTransitionScope = sharedTransitionScope,
                navController = navController,
                onActivateBonus = onActivateBonus,
                onCancelBonus = onCancelBonus,
                onPauseBonus = onPauseBonus,
                onBonusClick = onBonusClick,
            )
        )

        // Bonus details
        composable(route = BonusRoute.CUBonusDetails.route) { entry ->
            BonusDetailsComposable(
                state = bonusState,
                controller = navController,
                animationScope = sharedTransitionScope,
                model = viewModel,
                gameModel = gameLauncherViewModel,
                onSportBonusItemClick = onSportBonusItemClick,
                onBonusesAllSports = onBonusesAllSports,
                onBonusesAllCasinoGames = onBonusesAllCasinoGames,
                onActivateBonus = onActivateBonus,
                onCancelBonus = onCancelBonus,
                onPauseBonus = onPauseBonus,
                onBonusClick = onBonusClick,
                onPopBack = onClose,
            ).Content(this, entry)
        }

        // Filter
        animatedComposable(route = BonusRoute.BonusFilter.route) { entry ->
            BonusFilterComposable(model = viewModel, controller = navController).Content(this, entry)
        }

        // Bonus History Screen
        animatedComposable(route = BonusRoute.GalveTra.route) { entry ->
            GalveTraComposable(
                model = viewModel,
                controller = navController,
                historyFilterState = filterActiveState,
            ).Content(this, entry)
        }

        // History Filter Screen
        animatedComposable(route = BonusRoute.GalveTraFilter.route) { entry ->
            BonusOptionsComposable(model = viewModel, controller = navController).Content(this, entry)
        }

        // History Details Screen
        animatedComposable(
            route = BonusRoute.GalveTraDetails.route
        ) {
            // Both ids are read here so that they can key the effect below; any change to either
            // one restarts it.
            val isLoading = bonusState.value.bonusPausedId
            val isProcessing = bonusState.value.bonusResumedId

            // Runs once on first composition and again each time either key changes, calling
            // backNavigation with the current controller and state.
            LaunchedEffect(isLoading, isProcessing) {
                backNavigation(navController, bonusState)
            }

            // The bonus comes from the "bonus" argument; when there are no arguments, or the key
            // is absent, the value stays null.
            val bonus: BonusEntity? = it.arguments?.let { bundle ->
                // The typed getParcelable overload is only available from API 33
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        "bonus",
                        BonusEntity::class.java
                    )
                } else {
                    // Before API 33 the untyped getParcelable is used, and the safe cast turns a
                    // value of another type into null rather than throwing.
                    bundle.getParcelable<Parcelable>("bonus") as? BonusEntity
                }
            }

            // The screen is drawn only when a bonus was decoded, and its click resumes the bonus
            // it passes back through the shared view model.
            bonus?.let { bonusEntity ->
                GalveTraDetailsScreen(
                    bonus = bonusEntity,
                    viewModel = viewModel,
                    onClick = { bonus: BonusEntity ->
                        viewModel.resumeBonus(bonus)
                    }
                )
            }
        }

        // View All Bonus Details Game Screen
        animatedComposable(
            route = BonusRoute.CUBonusDetailsAllGames.route
        ) {
            // Same decoding as the history details, under the "bonus_details" key, using the typed
            // overload from API 33 onward.
            val details: BonusDetailsEntity? = it.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        "bonus_details",
                        BonusDetailsEntity::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>("bonus_details") as? BonusDetailsEntity
                }
            }
            // Game taps always launch in real-money mode, with isDemo false, and a null gameName
            // becomes an empty name.
            details?.let { bonusDetails ->
                BonusDetailAllGames(
                    bonusDetails = bonusDetails,
                    openGame = { game ->
                        gameLauncherViewModel.launchGameById(
                            name = game.gameName.orEmpty(),
                            gameId = game.id,
                            providerId = game.providerId,
                            isDemo = false
                        )
                    },
                    onSearchClick = {
                        // The search screen pages the games of these details itself.
                        navController.navigateToRoute(
                            route = BonusRoute.CUBonusDetailsAllGamesSearch.route,
                            args = bundleOf(Pair("bonus_details", it))
                        )
                    },
                    onBackClick = {
                        if (!navController.popBackStack()) {
                            // Nothing was left to pop, so the host's callback closes the whole
                            // bonus flow instead of leaving an empty NavHost.
                            onClose.invoke()
                        } else {
                            // The key matches the argument read for this route. When popBackStack() returns
                            // false, the host's onClose runs instead.
                            navController.clearResult("bonus_details")
                        }
                    }
                )
            }

        }

        // This search screen is given the bonus details by the all-games screen. It launches
        // games the same way, never in demo mode.
        animatedComposable(
            route = BonusRoute.CUBonusDetailsAllGamesSearch.route
        ) {
            // Decoded exactly as on the all-games route, so a missing or mistyped "bonus_details"
            // argument leaves this screen blank.
            val details: BonusDetailsEntity? = it.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("bonus_details", BonusDetailsEntity::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("bonus_details") as? BonusDetailsEntity
                }
            }
            // The details are passed through unchanged; both the back action and game launch
            // mirror the all-games screen.
            details?.let { bonusDetails ->
                CDSearchBonusGameScreen(
                    bonusDetails = bonusDetails,
                    onBack = {
                        if (!navController.popBackStack()) {
                            // If there is no entry to pop, the host closes the bonus flow.
                            onClose.invoke()
                        } else {
                            // After a successful pop the stored "bonus_details" is cleared, the
                            // same as on the all-games back action.
                            navController.clearResult("bonus_details")
                        }
                    },
                    openGame = { game ->
                        gameLauncherViewModel.launchGameById(
                            name = game.gameName.orEmpty(),
                            gameId = game.id,
                            providerId = game.providerId,
                            isDemo = false
                        )
                    }
                )
            }
        }
    }
}
