package com.selvetia.casino.feature.eldenex

import android.content.Context
import android.os.Build
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import extensions.animatedComposable
import utils.navigateToRoute
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.feature.eldenex.detailgames.BonusDetailAllGames
import com.selvetia.casino.feature.eldenex.detailgames.SearchBonusGameScreen
import feature.eldenex.filter.EldeNexHistoryFilterScreen
import com.selvetia.casino.feature.eldenex.filter.v2.EldeNexHistoryV2FilterScreen
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.casino.routing.BonusRoute
import loading.LoadingLayoutScope

/**
 * Hosts the bonus navigation graph. isHistoryRoute is written by the history destination, and the
 * caller observes it.
 */
internal class BonusScreenContent(
    private val controller: NavHostController,
    private val bonusState: State<EldeNexUiState>,
    private val model: EldeNexViewModel,
    private val context: Context,
    private val onBack: () -> Unit,
    private val onNavigateUp: () -> Unit,
    private val gameLauncherViewModel: GameLauncherViewModel,
    private val onExit: () -> Unit,
    private val isHistoryRoute: MutableState<Boolean>
) {
    @Composable
    fun Content(loadingLayoutScope: LoadingLayoutScope) {
        // NavHost must sit inside SharedTransitionLayout so every destination shares one
        // transition scope.
        SharedTransitionLayout {
            NavHost(
                navController = controller,
                startDestination = BonusRoute.BonusList.getRoute(),
                modifier = Modifier.fillMaxSize()
            ) {
                // The enclosing SharedTransitionLayout scope is handed to the destinations. Only
                // the list and bonus details screens take it, for transitions shared between them.
                addRoutes(this@SharedTransitionLayout)
            }
        }
    }

    private fun NavGraphBuilder.addRoutes(sharedScope: SharedTransitionScope) {
        // The list and details routes use plain composable and get sharedScope. The other routes
        // use animatedComposable without it.
        composable(
            route = BonusRoute.BonusList.getRoute(),
            content = BonusListDestination(
                model = model,
                sharedScope = sharedScope,
                context = context,
                controller = controller,
                bonusState = bonusState,
            )
        )
        animatedComposable(
            route = BonusRoute.BonusFilter.getRoute(),
            content = BonusFilterDestination(
                model = model, controller = controller, bonusState = bonusState
            )
        )
        //region Bonus Details
        composable(
            route = BonusRoute.EldeNexDetails.getRoute(),
            content = BonusDetailsContent(
                bonusState = bonusState,
                model = model,
                sharedScope = sharedScope,
                context = context,
                onBack = onBack,
                onNavigateUp = onNavigateUp,
                gameLauncherViewModel = gameLauncherViewModel,
                controller = controller,
                onExit = onExit
            )
        )
        //endregion
        animatedComposable(
            route = BonusRoute.GalveTra.getRoute(),
            content = GalveTraContent(
                model = model,
                controller = controller,
                bonusState = bonusState,
                isHistoryRoute = isHistoryRoute
            )
        )
        //region Bonus History Details
        animatedComposable(
            route = BonusRoute.GalveTraDetails.getRoute(),
            content = BonusDetailsAnimatedContent(
                bonusState = bonusState,
                controller = controller,
                model = model
            )
        )
        //endregion
        //region Bonus Filters
        animatedComposable(
            route = BonusRoute.GalveTraFilter.getRoute(),
            content = {
                if (bonusState.value.isFilterV2) {
                    // isFilterV2 is read from the current state on each composition, so the choice
                    // of filter screen follows the latest ui state.
                    val filter = model.bonusFilterV2
                    EldeNexHistoryV2FilterScreen(
                        filterParams = filter,
                        onApply = { params ->
                            model.applyFilterV2(params)
                            controller.popBackStack()
                        },
                        onDismiss = {
                            model.resetFilter()
                        },
                    )
                } else {
                    // Applying stores the filter on the view model before popping, so the history
                    // screen sees it when it returns. Dismissing only resets the filter and leaves
                    // the back stack alone.
                    val filter = model.bonusFilter
                    EldeNexHistoryFilterScreen(
                        filterParams = filter,
                        onApply = { bonusFilter ->
                            model.applyBonusFilter(bonusFilter)
                            controller.popBackStack()
                        },
                        onDismiss = {
                            model.resetFilter()
                        },
                    )
                }
            },
        )
        //endregion
        //region Bonus Details All Games
        animatedComposable(
            route = BonusRoute.EldeNexDetailsAllGames.getRoute(),
            content = { backStackEntry ->
                val bonusDetails = backStackEntry.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 the typed getParcelable is used. Any missing "bonus_details"
                        // argument or other type yields null, and then nothing is drawn for this
                        // destination.
                        bundle.getParcelable("bonus_details", BonusDetailsEntity::class.java)
                    } else {
                        // Below API 33 only the untyped overload exists. The safe cast turns a
                        // value of another type into null instead of throwing.
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<android.os.Parcelable>("bonus_details") as? BonusDetailsEntity
                    }
                }
                bonusDetails?.let { bonus ->
                    BonusDetailAllGames(
                        bonusDetails = bonus,
                        onGameClick = { gameItem ->
                            gameLauncherViewModel.launchGameById(
                                gameName = gameItem.gameName.orEmpty(),
                                gameId = gameItem.id,
                                providerId = gameItem.providerId,
                                isMobile = false,
                            )
                        },
                        onSearchClick = { bonusDetailsEntity ->
                            controller.navigateToRoute(
                                route = BonusRoute.EldeNexDetailsAllGamesSearch.getRoute(),
                                bundle = bundleOf(
                                    "bonus_details" to bonusDetailsEntity,
                                )
                            )
                        },
                        onBack = {
                            if (!controller.popBackStack()) {
                                // popBackStack returns false when there is no entry to pop. The
                                // host is then closed instead of leaving a blank NavHost.
                                onExit()
                            }
                        },
                    )
                }
            },
        )
        //endregion
        //region Bonus Details All Games Search
        animatedComposable(
            route = BonusRoute.EldeNexDetailsAllGamesSearch.getRoute(),
            content = { backStackEntry ->
                val bonusDetails = backStackEntry.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Reads the same "bonus_details" key that the all-games destination writes
                        // in onSearchClick. Both sides must keep the key in step or this screen
                        // renders nothing.
                        bundle.getParcelable("bonus_details", BonusDetailsEntity::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<android.os.Parcelable>("bonus_details") as? BonusDetailsEntity
                    }
                }
                bonusDetails?.let { bonus ->
                    SearchBonusGameScreen(
                        bonusDetails = bonus,
                        onBack = {
                            if (!controller.popBackStack()) {
                                // With nothing left to pop, the whole bonus host is exited rather
                                // than left empty.
                                onExit()
                            }
                        },
                        onGameClick = { gameItem ->
                            gameLauncherViewModel.launchGameById(
                                gameName = gameItem.gameName.orEmpty(),
                                gameId = gameItem.id,
                                providerId = gameItem.providerId,
                                isMobile = false,
                            )
                        },
                    )
                }
            },
        )
        //endregion
    }
}
