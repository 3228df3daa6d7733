package bonus.footer

import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.bonus.history.GalveTraDetailsScreen
import app.extensions.animatedComposable
import app.loading.LoadingLayoutScope
import app.util4.clearResult
import app.util4.navigateToRoute
import drarivex.searchBonusGameScreen
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.feature.bonus.CUBonusViewModel
import com.selvetia.casino.feature.eldenex.detailgames.bonusDetailAllGames
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel
import com.selvetia.casino.routing.BonusRoute
import w2.s1_2
import w2.u3_2

/**
 * This class holds the state, view models and callbacks that the bonus destinations share. The
 * same instances are passed to every screen in the graph.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class BonusLoadingContent(
    private val navController: NavHostController,
    private val family: BonusFamily,
    private val viewModel: CUBonusViewModel,
    private val loadingState: u3_2<Boolean>,
    private val context: Context,
    private val bonusState: u3_2<Boolean>,
    private val onDetailsAction: (BonusEntity) -> Unit,
    private val onDetailsBack: () -> Unit,
    private val onDetailsClose: () -> Unit,
    private val gameLauncherViewModel: GameLauncherViewModel,
    private val onClose: () -> Unit,
    private val filterActiveState: s1_2<Boolean>,
) {
    @Composable
    fun LoadingContent(
        scope: LoadingLayoutScope
    ) {
        // All destinations get this layout's SharedTransitionScope, so the list and details
        // screens can share element transitions.
        SharedTransitionLayout {
            // The graph always starts on the bonus list. Every other route is reached from there
            // through navController.
            NavHost(
                navController = navController,
                startDestination = BonusRoute.BonusList.route,
                modifier = Modifier.f(),
            ) {
                // Inside NavHost, this is the NavGraphBuilder, so the shared transition scope is
                // passed by label and the builder by name.
                buildNavGraph(
                    family,
                    viewModel,
                    this@SharedTransitionLayout,
                    context,
                    navController,
                    loadingState,
                    bonusState,
                    onDetailsAction,
                    onDetailsBack,
                    onDetailsClose,
                    gameLauncherViewModel,
                    onClose,
                    filterActiveState,
                    navGraphBuilder = this
                )
            }
        }
    }

    /**
     * This registers every bonus destination on the builder NavHost passes in. Each route string
     * may appear only once in the graph.
     */
    private fun buildNavGraph(
        family: BonusFamily,
        viewModel: CUBonusViewModel,
        sharedTransitionScope: SharedTransitionScope,
        context: Context,
        navController: NavHostController,
        loadingState: u3_2<Boolean>,
        bonusState: u3_2<Boolean>,
        onDetailsAction: (BonusEntity) -> Unit,
        onDetailsBack: () -> Unit,
        onDetailsClose: () -> Unit,
        gameLauncherViewModel: GameLauncherViewModel,
        onClose: () -> Unit,
        filterActiveState: s1_2<Boolean>,
        navGraphBuilder: NavGraphBuilder
    ) = with(navGraphBuilder) {
        // Bonus list
        composable(
            route = BonusRoute.BonusList.route,
            content = BonusComposableDestination(
                family = family,
                viewModel = viewModel,
                sharedTransitionScope = sharedTransitionScope,
                context = context,
                navController = navController,
                loadingState = loadingState
            )
        )

        // Bonus details
        composable(
            route = BonusRoute.CUBonusDetails.route,
            content = BonusDetailsComposable(
                bonusState = bonusState,
                navController = navController,
                sharedTransitionScope = sharedTransitionScope,
                viewModel = viewModel,
                onDetailsAction = onDetailsAction,
                context = context,
                onDetailsBack = onDetailsBack,
                onDetailsClose = onDetailsClose,
                gameLauncherViewModel = gameLauncherViewModel,
                onClose = onClose
            )
        )

        // Filter
        animatedComposable(
            route = BonusRoute.BonusFilter.route,
            content = BonusFilterComposable(
                viewModel = viewModel,
                navController = navController
            )
        )

        // Bonus History Screen
        animatedComposable(
            route = BonusRoute.GalveTra.route,
            content = GalveTraComposable(
                viewModel = viewModel,
                navController = navController,
                filterActiveState = filterActiveState
            )
        )

        // History Filter Screen
        animatedComposable(
            route = BonusRoute.GalveTraFilter.route,
            content = BonusOptionsComposable(
                viewModel = viewModel,
                navController = navController
            )
        )

        // History Details Screen
        animatedComposable(
            route = BonusRoute.GalveTraDetails.route
        ) {
            val isLoading = getBonusState(bonusState).primaryId
            val isProcessing = getBonusState(bonusState).secondaryId

            // Either value changing cancels the running BonusLoadEffect and starts a new one.
            // Equal values across recompositions keep the current run.
            LaunchedEffect(isLoading, isProcessing) {
                BonusLoadEffect(navController, bonusState)
            }

            // The entry must be stored under "bonus" as a BonusEntity. A missing bundle, a missing
            // key or a different type gives null, and nothing is composed for this route.
            val bonus: BonusEntity? = it.arguments?.let { bundle ->
                // The typed getParcelable overload is only available from API 33
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        "bonus",
                        BonusEntity::class.java
                    )
                } else {
                    // Before API 33 only the untyped getter exists. The as? cast turns a value of
                    // another type into null instead of throwing.
                    bundle.getParcelable<Parcelable>("bonus") as? BonusEntity
                }
            }

            bonus?.let { bonusEntity ->
                GalveTraDetailsScreen(
                    bonus = bonusEntity,
                    viewModel = viewModel,
                    isHistory = true,
                    actionButton = { bonus: BonusEntity ->
                        viewModel.resumeBonus(bonus)
                    }
                )
            }
        }

        // View All Bonus Details Game Screen
        animatedComposable(
            route = BonusRoute.CUBonusDetailsAllGames.route
        ) {
            // This destination depends on a BonusDetailsEntity under "bonus_details". Without one
            // it stays blank.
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
            details?.let { bonusDetails ->
                bonusDetailAllGames(
                    details = bonusDetails,
                    onGameClick = { game ->
                        gameLauncherViewModel.launchGameById(
                            name = game.gameName.orEmpty(),
                            id = game.id,
                            providerId = game.providerId,
                            isDemo = false
                        )
                    },
                    onSearchClick = {
                        navigateToRoute(
                            navController = navController,
                            selectedRoute = BonusRoute.CUBonusDetailsAllGamesSearch.route,
                            args = bundleOf(
                                Pair("bonus_details_games", it.games)
                            )
                        )
                    },
                    onClose = {
                        if (!navController.g0()) {
                            onClose.invoke()
                        } else {
                            // The key matches the argument read for this route. When g0() returns
                            // false, the host's onClose runs instead.
                            navController.clearResult("bonus_details")
                        }
                    }
                )
            }

        }

        // This search screen is given the games list by the all-games screen. It launches games
        // the same way, never in demo mode.
        animatedComposable(
            route = BonusRoute.CUBonusDetailsAllGamesSearch.route
        ) {
            // This key has to match the one written by onSearchClick on the all-games screen.
            // Otherwise the search screen never appears.
            val gameList: List<BonusGameEntity>? = it.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelableArrayList(
                        "bonus_details_games",
                        BonusGameEntity::class.java
                    )
                } else {
                    // filterIsInstance drops elements that are not BonusGameEntity, so the list
                    // can be shorter than the stored one. It is still non-null whenever the key is
                    // present.
                    bundle.getParcelableArrayList<Parcelable>("bonus_details_games")
                        ?.filterIsInstance<BonusGameEntity>()
                }
            }
            // Only a null list skips the screen. An empty list still shows the search screen with
            // no games.
            gameList?.let { games ->
                searchBonusGameScreen(
                    games = games,
                    onBackPressedFun = {
                        if (!navController.g0()) {
                            onClose.invoke()
                        } else {
                            // This key matches the games list argument. When g0() returns false,
                            // the host's onClose runs instead.
                            navController.clearResult("bonus_details_games")
                        }
                    },
                    onGameClick = { game ->
                        gameLauncherViewModel.launchGameById(
                            name = game.gameName.orEmpty(),
                            id = game.id,
                            providerId = game.providerId,
                            isDemo = false
                        )
                    }
                )
            }
        }
    }
}
