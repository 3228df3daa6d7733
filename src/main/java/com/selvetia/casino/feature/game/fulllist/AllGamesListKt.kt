/*
 * Shows a paged grid of casino games whose content the view model builds from the lobby type,
 * provider, category, category id and optional game list. rememberAllGamesListScreenState builds
 * the screen state, and AllGamesListScreen turns it into a Hilt view model through its assisted
 * factory. AllGamesListContent then reads the view model's UI state and paged games to draw a
 * collapsing top bar and the grid. Game clicks, favorites and likes go through the view model or
 * the caller's callbacks. Screen tracking and a reload of an empty most-liked category run as
 * effects after composition.
 */
package com.selvetia.casino.feature.game.fulllist

import analytics.ScreenTracker
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import appbar.AppBarNavigation
import appbaractions.AppBarAction
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import gamegrid.allGamesLazyUnevenGrid
import gamegrid.gamesLazyGrid
import kotlinx.coroutines.flow.Flow
import app.promo.AppColors
import uikit.UiKit

/**
 * Draws the scaffold from model state. The bar title falls back from titleText to the provider
 * name, then to the category in the UI state, then to an empty string; with no title, no provider
 * and a category named Slots, it reads Slots. The grid type chooses between the uneven grid and
 * the regular grid, which handle loading and favorite or like taps differently.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AllGamesListContent(
    lobbyType: LobbyType,
    model: AllGamesViewModel,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    categoryModel: CategoryEntity? = null,
    providerModel: ProviderEntity? = null,
    gridType: GameListGridType = GameListGridType.default,
    titleText: String? = null,
    showGameSwitchButtons: Boolean = false,
    onGameClickCallback: (BaseGameEntity, parameter: Any?) -> Unit,
    appBarNavListOpenCallback: () -> Unit = {},
    appBarNavClickCallback: () -> Unit = {},
    appBarItemListClickCallback: () -> Unit = {},
    appBarHomeClickCallback: () -> Unit = {}
) {
    // Until the view model emits, initialState is used, so the first frame already has login and
    // loading flags.
    val state by model.uiState.collectAsState(model.initialState)
    // This behavior collapses the bar as content scrolls up and shows it again on any scroll down;
    // the scaffold's nestedScroll ties it to the grid's scrolling.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // The view model's pages hold games only.
    @Suppress("UNCHECKED_CAST")
    val games = (model.getGames() as Flow<PagingData<BaseGameEntity>>).collectAsLazyPagingItems()

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val appBar = UiKit.get().appBar()
            val title = titleText ?: providerModel?.name ?: state.category?.name ?: ""
            // Logged-in users get the account actions, guests get the join button
            val actions = if (state.isLoggedIn) {
                listOf(
                    AppBarAction.Balance(),
                    AppBarAction.Nav(onClick = appBarNavClickCallback)
                )
            } else {
                val joinText = TranslationsPrefService.general.join
                listOf(AppBarAction.TextButton(joinText, onClick = { UserState.logoutUser() }))
            }
            appBar.TopBar(
                Modifier.fillMaxWidth(),
                AppBarNavigation(title, onClick = appBarHomeClickCallback),
                title,
                AppBarAction.Home(onClick = appBarHomeClickCallback),
                AppBarAction.ItemList(onClick = appBarItemListClickCallback),
                actions,
                scrollBehavior
            )
        }
    ) { paddingValues ->
        if (gridType == GameListGridType.UnevenGrid) {
            // Loading here is true while the view model reports loading or the paging refresh is
            // running. Favorite and like taps skip the view model and only call the nav list
            // callback.
            allGamesLazyUnevenGrid(
                isLoggedIn = state.isLoggedIn,
                games = games,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(AppColors.gridPadding),
                isLoading = state.showLoading || games.loadState.refresh == LoadState.Loading,
                scrollState = scrollState,
                isEmpty = games.itemCount == 0,
                onFavoriteClick = { _, _ -> appBarNavListOpenCallback() },
                onLikeClick = { _, _ -> appBarNavListOpenCallback() },
                onGameClick = { game -> onGameClickCallback(game, model.getGames().value) }
            )
        } else {
            // Favorite and like taps go through the view model. The nav list callback runs after
            // the returned job completes, including by failure or cancellation, and does not run
            // when no job is returned. Loading follows the paging refresh only.
            gamesLazyGrid(
                isLoggedIn = state.isLoggedIn,
                games = games,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                gridType = gridType,
                showGameSwitchButtons = showGameSwitchButtons,
                onFavoriteClick = { gameId, isSelected ->
                    model.addToFavorites(gameId, isSelected)?.invokeOnCompletion { appBarNavListOpenCallback() }
                },
                onLikeClick = { gameId, isSelected ->
                    model.setGameLike(gameId, isSelected)?.invokeOnCompletion { appBarNavListOpenCallback() }
                },
                isLoading = games.loadState.refresh == LoadState.Loading,
                isEmpty = games.itemCount == 0,
                onGameClick = { game -> onGameClickCallback(game, model.getGames().value) }
            )
        }
    }

    // Keyed on the screen name, so tracking runs once per distinct name and again when it changes,
    // not on every recomposition.
    LaunchedEffect(state.screenName) {
        ScreenTracker.track(state.screenName)
    }

    // An empty most-liked category is reloaded once the list is shown
    LaunchedEffect(games) {
        // Keyed on the paging items object, the check reads the item count at launch. All four
        // conditions must hold, and the category must equal the cached most-liked category for
        // this lobby.
        if (!BuildConfigApp.hasDynamicCasino &&
            BuildConfigApp.IS_NEW_PLAT &&
            games.itemCount == 0 &&
            (categoryModel == CategoryCache.getMostLikedCategory(lobbyType))
        ) {
            model.refreshMostLiked()
        }
    }
}

@Composable
fun AllGamesListScreen(
    state: AllGamesScreenState,
    modifier: Modifier = Modifier,
    onGameClick: (BaseGameEntity, Any?) -> Unit,
    appBarNavListOpenCallback: () -> Unit = {},
    appBarNavClickCallback: () -> Unit = {},
    appBarItemListClickCallback: () -> Unit = {},
    appBarHomeClickCallback: () -> Unit = {},
) {
    // The creation callback is used only when the view model is first created for its owner. Later
    // changes to state do not reach an existing view model.
    val model = hiltViewModel<AllGamesViewModel, AllGamesViewModel.Factory>(
        creationCallback = { factory ->
            factory.create(state.lobbyType, state.provider, state.category, state.categoryId, state.games)
        }
    )

    // Resolving the title here means titleText is never null in the content, so the content's
    // fallback to the view model's category is not reached from this caller.
    val title = state.title ?: state.provider?.name ?: state.category?.name ?: ""

    AllGamesListContent(
        lobbyType = state.lobbyType,
        model = model,
        modifier = modifier,
        categoryModel = state.category,
        providerModel = state.provider,
        gridType = state.gridType,
        titleText = title,
        showGameSwitchButtons = state.showGameSwitchButtons,
        onGameClickCallback = onGameClick,
        appBarNavListOpenCallback = appBarNavListOpenCallback,
        appBarNavClickCallback = appBarNavClickCallback,
        appBarItemListClickCallback = appBarItemListClickCallback,
        appBarHomeClickCallback = appBarHomeClickCallback
    )
}

@Composable
fun rememberAllGamesListScreenState(
    lobbyType: LobbyType,
    categoryModel: CategoryEntity? = null,
    categoryId: Long? = null,
    providerModel: ProviderEntity? = null,
    titleText: String? = null,
    showGameSwitchButtons: Boolean = false,
    gridType: GameListGridType = GameListGridType.default,
    games: List<BaseGameEntity>? = null
): AllGamesScreenState {
    // The state object is kept across recompositions and rebuilt only when one of the listed keys
    // changes.
    return  remember(lobbyType, categoryModel, showGameSwitchButtons, gridType, categoryId, games) {
        AllGamesScreenState(lobbyType, categoryModel, categoryId, providerModel, titleText, showGameSwitchButtons, gridType, games)
    }
}
