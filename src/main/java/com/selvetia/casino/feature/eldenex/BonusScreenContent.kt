/*
 * Builds the bonus feature's navigation graph inside one shared-transition layout, with the bonus
 * list as the start destination. Each route hands its rendering to a destination object or an
 * inline lambda that reads the shared `bonusState`, calls `model` to read or apply filters, and
 * moves between screens through `controller`. The all-games screen sends the selected bonus to the
 * search screen as a parcelable argument under the key "bonus_details", and both screens read it
 * back from that key. Back presses that find nothing left to pop call `onExit`.
 */
package com.selvetia.casino.feature.eldenex

import android.content.Context
import android.os.Build
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.BoxScope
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
import app.bonus.ui.EldeNexState
import app.util4.navigateToRoute
import navanim.animatedComposable
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.feature.eldenex.detailgames.BonusDetailAllGames
import com.selvetia.casino.feature.eldenex.detailgames.CDSearchBonusGameScreen
import feature.eldenex.filter.EldeNexHistoryFilterScreen
import com.selvetia.casino.feature.eldenex.filter.v2.EldeNexHistoryV2FilterScreen
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.casino.routing.BonusRoute

/**
 * Holds the dependencies that every route needs, so the routes can be built without passing them
 * around. `isHistoryRoute` is a mutable state owned by the caller and goes only to the GalveTra
 * route, so writes from that screen are seen outside this class.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
internal class BonusScreenContent(
    private val controller: NavHostController,
    private val bonusState: State<EldeNexState>,
    private val model: EldeNexViewModel,
    private val context: Context,
    private val onBack: () -> Unit,
    private val onNavigateUp: () -> Unit,
    private val gameLauncherViewModel: GameLauncherViewModel,
    private val onExit: () -> Unit,
    private val isHistoryRoute: MutableState<Boolean>
) {
    /**
     * Takes the caller's loading-layout `BoxScope`, but the body here never reads it.
     */
    @Composable
    fun Content(loadingLayoutScope: BoxScope) {
        // Wraps the whole `NavHost` so one `SharedTransitionScope` covers every destination, which
        // lets elements animate between routes.
        SharedTransitionLayout {
            NavHost(
                navController = controller,
                startDestination = BonusRoute.BonusList.route,
                modifier = Modifier.fillMaxSize()
            ) {
                // Passes the outer `SharedTransitionLayout` receiver explicitly, because inside
                // the `NavHost` builder `this` is the `NavGraphBuilder`.
                addRoutes(this@SharedTransitionLayout)
            }
        }
    }

    /**
     * Registers the routes in this order: list, filter, details, GalveTra, history details,
     * history filter, all games and all-games search. The destination objects are built once each
     * time this runs, and their content lambdas capture them.
     */
    private fun NavGraphBuilder.addRoutes(sharedScope: SharedTransitionScope) {
        // Turns the destination object into the `(entry) -> Unit` content lambda by calling its
        // `renderBonusList` extension with the destination as receiver.
        composable(
            route = BonusRoute.BonusList.route,
            content = BonusListDestination(
                viewModel = model,
                animatedScope = sharedScope,
                context = context,
                navController = controller,
                bonusState = bonusState,
            ).let { destination -> { entry -> with(destination) { renderBonusList(entry) } } }
        )
        // Of the first three routes, only this one uses `animatedComposable`. The list and details
        // routes use the plain Navigation Compose `composable`.
        animatedComposable(
            route = BonusRoute.BonusFilter.route,
            content = BonusFilterDestination(
                viewModel = model, navController = controller, bonusState = bonusState
            ).let { destination -> { entry -> with(destination) { renderFilter(entry) } } }
        )
        //region Bonus Details
        composable(
            route = BonusRoute.EldeNexDetails.route,
            content = BonusDetailsContent(
                bonusState = bonusState,
                model = model,
                animatedScope = sharedScope,
                context = context,
                onCloseClick = onBack,
                onRetryClick = onNavigateUp,
                launcherModel = gameLauncherViewModel,
                navController = controller,
                onBackStackEmpty = onExit
            ).let { destination -> { entry -> destination(this, entry) } }
        )
        //endregion
        animatedComposable(
            route = BonusRoute.GalveTra.route,
            content = GalveTraContent(
                model = model,
                navController = controller,
                bonusState = bonusState,
                isHistoryRoute = isHistoryRoute
            ).let { destination -> { entry -> destination(this, entry) } }
        )
        //region Bonus History Details
        animatedComposable(
            route = BonusRoute.GalveTraDetails.route,
            content = BonusDetailsAnimatedContent(
                bonusState = bonusState,
                navController = controller,
                model = model
            ).let { destination -> { entry -> destination(this, entry) } }
        )
        //endregion
        //region Bonus Filters
        animatedComposable(
            route = BonusRoute.GalveTraFilter.route,
            content = {
                if (bonusState.value.isV2Enabled) {
                    // Reads `isV2Enabled` from `bonusState.value` during composition, so a change
                    // to the flag recomposes this route and swaps the filter screen.
                    val filter = model.getBonusFilterV2()
                    // Applying a filter stores the params and then pops back to the previous
                    // screen. Reset only clears the filter and leaves the user on this screen.
                    EldeNexHistoryV2FilterScreen(
                        filterParams = filter,
                        onApply = { params ->
                            model.applyBonusFilterV2(params)
                            controller.popBackStack()
                        },
                        onReset = {
                            model.resetFilter()
                        },
                    )
                } else {
                    // Legacy filter path: it uses `getBonusFilter` and `applyBonusFilter`, but
                    // shares the same `resetFilter` with the V2 path.
                    val filter = model.getBonusFilter()
                    EldeNexHistoryFilterScreen(
                        filter = filter,
                        onFilterChange = { bonusFilter ->
                            model.applyBonusFilter(bonusFilter)
                            controller.popBackStack()
                        },
                        onReset = {
                            model.resetFilter()
                        },
                    )
                }
            },
        )
        //endregion
        //region Bonus Details All Games
        animatedComposable(
            route = BonusRoute.EldeNexDetailsAllGames.route,
            content = { backStackEntry ->
                val bonusDetails = backStackEntry.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and above, the typed `getParcelable` overload returns null
                        // when the key is missing or holds another class. If the arguments bundle
                        // itself is null, `bonusDetails` is null and nothing is drawn.
                        bundle.getParcelable("bonus_details", BonusDetailsEntity::class.java)
                    } else {
                        // Below API 33, the untyped overload is cast with `as?`, so a value of the
                        // wrong type also ends up as null instead of throwing.
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<android.os.Parcelable>("bonus_details") as? BonusDetailsEntity
                    }
                }
                bonusDetails?.let { bonus ->
                    BonusDetailAllGames(
                        bonusDetails = bonus,
                        openGame = { gameItem ->
                            gameLauncherViewModel.launchGameById(
                                name = gameItem.gameName.orEmpty(),
                                gameId = gameItem.id,
                                providerId = gameItem.providerId,
                                isDemo = false,
                            )
                        },
                        onSearchClick = { bonusDetailsEntity ->
                            controller.navigateToRoute(
                                route = BonusRoute.EldeNexDetailsAllGamesSearch.route,
                                args = bundleOf(
                                    "bonus_details" to bonusDetailsEntity,
                                )
                            )
                        },
                        onBackClick = {
                            if (!controller.popBackStack()) {
                                // `popBackStack` returns false when there is no entry to pop back
                                // to, so when this screen is the only entry, the exit callback
                                // runs. Launching a game passes an empty name when `gameName` is
                                // null, and always launches in non-demo mode.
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
            route = BonusRoute.EldeNexDetailsAllGamesSearch.route,
            content = { backStackEntry ->
                val bonusDetails = backStackEntry.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Reads the bonus from the same "bonus_details" key that `onSearchClick`
                        // above writes into `bundleOf`, so both routes depend on that key staying
                        // the same.
                        bundle.getParcelable("bonus_details", BonusDetailsEntity::class.java)
                    } else {
                        // Same pre-33 fallback as the all-games route: a missing or mistyped
                        // argument leaves the screen empty.
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<android.os.Parcelable>("bonus_details") as? BonusDetailsEntity
                    }
                }
                bonusDetails?.let { bonus ->
                    CDSearchBonusGameScreen(
                        bonusDetails = bonus,
                        onBack = {
                            if (!controller.popBackStack()) {
                                // Same back rule as the all-games screen: exit the feature only
                                // when popping fails.
                                onExit()
                            }
                        },
                        openGame = { gameItem ->
                            gameLauncherViewModel.launchGameById(
                                name = gameItem.gameName.orEmpty(),
                                gameId = gameItem.id,
                                providerId = gameItem.providerId,
                                isDemo = false,
                            )
                        },
                    )
                }
            },
        )
        //endregion
    }
}
