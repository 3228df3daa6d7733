/*
 * Builds the standard lobby destination as a class that is itself the
 * `AnimatedContentScope.(NavBackStackEntry) -> Unit` content lambda, so a nav graph can use an
 * instance directly. Each call of invoke reads the current screen state and passes it, with the
 * view model's accessors, to CASINO_HOME_SCREEN. Every UI callback becomes a view model call, a
 * navController navigation or one of the callbacks taken in the constructor. The see-all callback
 * is the main dispatcher: it records analytics first, then branches on the SeeAllScreenType
 * subtype and builds string-keyed Bundles for destinations that read arguments. flagState is
 * shared by the back-press and close handlers, while intentState and extras are cleared whenever a
 * category is picked.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.c3_2
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.casino.routing.CasinoInnerRoute
import com.selvetia.data.configs.BuildConfigApp
import extensions.navigateToAllGames
import extensions.navigateToRoute
import extensions.navigateToSeeAll
import formatting.navigateWithBundle

// Content of the standard lobby destination: wires the view model, navigation
// and the captured callbacks into the screen composable.
internal class CULobbyStandardRouteContent(
    private val viewModel: CULobbyStandardViewModel,
    private val lobbyType: LobbyType,
    private val title: String,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val clipboard: c3_2,
    private val navController: NavHostController,
    private val onDismiss: () -> Unit,
    private val intentState: State<Intent?>,
    private val extras: Bundle?,
    private val onNavigate: (NavigateAction) -> Unit,
    private val onDetail: (BaseGameEntity) -> Unit,
    private val gridTypeState: State<GameListGridType>,
    private val activity: Activity,
    private val onActionK: (BaseGameEntity) -> Unit,
    private val onActionL: (BaseGameEntity) -> Unit,
    private val screenStateHolder: State<CULobbyStandardScreenState>,
    private val flagState: MutableState<Boolean>,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // Render the fully-wired screen composable.
    @Composable
    override fun invoke(
        p0: AnimatedContentScope,
        p1: NavBackStackEntry,
    ) {
        // Neither the animation scope p0 nor the back stack entry p1 is read. screenStateHolder
        // goes through getScreenStateValue twice, once for viewState and once for its providers
        // field, so both values come from the same holder during this composition.
        CASINO_HOME_SCREEN(
            viewModel = viewModel,
            lobbyType = lobbyType,
            viewState = getScreenStateValue(screenStateHolder),
            filterStateHolder = viewModel.getFilterStateHolder(),
            userFlow = viewModel.getUserSharedObservable(),
            title = title,
            modifier = modifier,
            providers = getScreenStateValue(screenStateHolder).providers,
            selectedCategory = viewModel.getFilterState(),
            isEnabled= isEnabled,
            onRefresh = viewModel::subscribeJackPotData,
            onDataLoading = viewModel::stopJackPotDataStreaming,
            onBackPress = {
                dismissBackPress(
                    clipboard = clipboard,
                    navController = navController,
                    onDismiss = onDismiss,
                    flagState = flagState
                )
            },
            onClose = {
                // Set the flag only if it is not set yet.
                if (getBooleanFlagValue(flagState).not()) {
                    // onClose only ever raises the flag and never lowers it. The check above skips
                    // a write when the flag is already true, so repeated closes leave the state
                    // untouched.
                    setFlagValue(flagState, true)
                }
            },
            onSearch = { navController.navigateToRoute(CasinoInnerRoute.SearchGames) },
            onProfileClick = { viewModel.navigateToProfile() },
            onLogoClick = {
                viewModel.onAppLogoClicked()
            },
            onCategorySelected = { category ->
                // Clear the passed navigation arguments before switching the category.
                extras.clearExtras(intentState)
                viewModel.selectCategory(category.id)
            },
            onSeeAllClick = { seeAllType ->
                // Track the click for analytics before routing to the concrete flow.
                viewModel.trackSeeAllClick(
                    lobbyType = lobbyType.id,
                    seeAllType = seeAllType.textForAnalytics
                )
                when (seeAllType) {
                    is SeeAllScreenType.GameList, is SeeAllScreenType.CURelumJackpotGamesList, is SeeAllScreenType.CUGamesList -> {
                        // No navigation for these types.
                    }
                    is SeeAllScreenType.CasinoAllGames -> {
                        // The build flag decides between opening a separate all-games screen and
                        // filtering the current lobby in place by the item's category.
                        if (BuildConfigApp.hasDynamicCasino) {
                            // The grid is fixed to TripleGrid here, whereas onProviderClick takes
                            // whatever gridTypeState currently holds.
                            val gridType = GameListGridType.TripleGrid
                            // Category, provider, title and games all come from the see-all item,
                            // so the all-games screen can show the same set the lobby section
                            // showed.
                            navController.navigateToAllGames(
                                lobbyType = lobbyType,
                                gridType = gridType,
                                subCategoryId = seeAllType.category,
                                provider = seeAllType.provider,
                                gameSetSeeAllTitle = seeAllType.title,
                                gameSetSeeAllGames = seeAllType.games
                            )
                        } else {
                            // category is nullable, so id can be null and is passed to
                            // selectCategory unchanged.
                            val id = seeAllType.category?.id
                            // The extra true argument separates this call from the one in
                            // onCategorySelected, which passes only the id and also clears the
                            // intent extras first.
                            viewModel.selectCategory(id,true)
                        }
                    }
                    is SeeAllScreenType.SelvaBexDetail -> {
                        // These string keys have to match the ones the SelvaBexDetail destination
                        // reads. gridType is stored as its ordinal, or as null when absent; for
                        // example, the second declared GameListGridType constant is stored as 1.
                        // Reordering that enum's constants therefore changes what an already built
                        // bundle means.
                        val routePair = CasinoInnerRoute.SelvaBexDetail.route to bundleOf(
                            "winnersWidgetTypeIdKey" to seeAllType.widgetTypeId,
                            "winnersWidgetIdKey" to seeAllType.widgetId,
                            "winnersWidgetTitleKey" to seeAllType.title,
                            "winnersGridTypeKey" to seeAllType.gridType?.ordinal
                        )
                        // The pair is unpacked straight away: its first element is the route and
                        // its second is the argument bundle.
                        navController.navigateWithBundle(
                            route = routePair.first,
                            bundle = routePair.second
                        )
                    }
                    is SeeAllScreenType.JackPotDetail -> {
                        // Only the widget id and set id are passed, under keys the jackpot list
                        // destination has to read back under the same names.
                        val routePair = CasinoInnerRoute.RelumJackpotList.route to bundleOf(
                            "jackpotWidgetIdKey" to seeAllType.widgetId,
                            "jackpotSetIdKey" to seeAllType.setId
                        )
                        // Navigation uses the same bundle-passing helper as the winners detail
                        // branch.
                        navController.navigateWithBundle(
                            route = routePair.first,
                            bundle = routePair.second
                        )
                    }
                    is SeeAllScreenType.AllProviders -> {
                        // The route is fixed, and only the title and an optional provider list
                        // vary between calls.
                        val route = CasinoInnerRoute.AllProviders.route
                        // The title is always present. The providers list is added only when it is
                        // non-null, non-empty and the dynamic casino build flag is on; for
                        // example, an empty list leaves the providersListKey entry out entirely.
                        // The list is copied into an ArrayList because putParcelableArrayList
                        // accepts only that type.
                        val bundle = bundleOf(
                            "providersWidgetTitleKey" to seeAllType.title
                        ).apply {
                            (seeAllType.providers)
                                .takeIf { !it.isNullOrEmpty() && BuildConfigApp.hasDynamicCasino }
                                ?.let { safeProviders ->
                                    putParcelableArrayList(
                                        "providersListKey",
                                        ArrayList(safeProviders)
                                    )
                                }
                        }
                        // The bundle may hold just the title, so the destination must cope with
                        // providersListKey being absent.
                        navController.navigateWithBundle(
                            route = route,
                            bundle = bundle
                        )
                    }

                    is SeeAllScreenType.RecommendedGames -> {
                        // The games go under the plain "games" key, and the route comes from the
                        // item's own screen rather than from a fixed CasinoInnerRoute entry.
                        val bundle =
                            bundleOf("games" to seeAllType.games)
                        // Navigate to SeeAll screens through [navigateWithBundle] to pass games Bundle
                        navController.navigateWithBundle(
                            route = seeAllType.screen.route,
                            bundle = bundle
                        )
                    }
                    is SeeAllScreenType.MostLikedGames, is SeeAllScreenType.MostPopularGames -> {
                        // Navigate to SeeAll screens directly with [navController]
                        navController.navigateToSeeAll(seeAllType)
                    }
                    is SeeAllScreenType.AllArticles -> {
                        // Articles are not routed through navController here. The OpenNews action,
                        // carrying the item's category, is handed to the caller's onNavigate, the
                        // same callback passed through to the screen.
                        onNavigate(
                            NavigateAction.OpenNews(seeAllType.category)
                        )
                    }
                }
            },
            onNavigate = onNavigate,
            onDetail = onDetail,
            onProviderToggle = { provider, isSelected ->
                viewModel.toggleProvider(provider.id, isSelected)
            },
            onGameFavoriteClick = { gameId, isFavorite ->
                viewModel.setGameFavorite(gameId, isFavorite)
            },
            onGameLikeClick = { gameId, isLiked ->
                viewModel.setGameLike(gameId, isLiked)
            },
            onProviderClick = { provider ->
                navController.navigateToAllGames(
                    lobbyType = lobbyType,
                    gridType = gridTypeState.getGridTypeState(),
                    subCategoryId = CategoryCache.getCategoryForLobby(lobbyType),
                    provider = provider
                )
            },
            onJackpotClick = { jackpotEntity ->
                viewModel.openJackpots(lobbyType, activity, jackpotEntity.type)
            },
            onGameClick = { entity, list ->
                handleGameClick(viewModel, activity, entity, list, null)
            },
            onGameInfoClick = { entity, gameUiState ->
                handleGameClick(viewModel, activity, entity, null, gameUiState)
            },
            onActionK = onActionK,
            onActionL = onActionL,
        )
    }
}
