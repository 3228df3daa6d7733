package com.selvetia.casino.feature.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.foundation.rememberScrollState
import androidx.paging.PagingData
import app.casino.lobby.NoResultView
import gamegrid.allGamesLazyUnevenGrid
import gamegrid.gamesLazyGrid
import app.home.layout.SectionType
import casino.widgets.randomizer.GameGroupWidget
import ui.search.SearchAppBar
import app.navbar2.BottomNavState
import dimens.screenPadding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/**
 * SearchGameScreen - Main screen for game search functionality
 *
 * Features:
 * - Live search with debouncing
 * - Support for different game list grid types
 * - Real-time results based on search query
 *
 * @param lobbyType Type of lobby the search is created for
 * @param modifier Modifier for this composable
 * @param viewModel SearchViewModel managing search state
 * @param gridType Type of grid layout for game display
 * @param onBack Callback when back button is pressed
 * @param onGameClick Callback when a game is selected
 */
@Composable
internal fun SearchGameScreen(
    lobbyType: LobbyType,
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel = hiltViewModel<SearchViewModel, SearchViewModel.ViewModelFactory>(
        creationCallback = { factory -> factory.create(lobbyType) }
    ),
    gridType: GameListGridType = GameListGridType.default,
    onBack: () -> Unit = {},
    onGameClick: (game: BaseGameEntity, allGames: List<BaseGameEntity>?) -> Unit
) {
    // The view model holds the search's pages untyped; they are pages of games.
    @Suppress("UNCHECKED_CAST")
    val searchResults = (viewModel.resultsStream as Flow<PagingData<BaseGameEntity>>).collectAsLazyPagingItems()
    // The initial state is shown until uiState emits.
    val contentState by viewModel.uiState.collectAsState(viewModel.initialState)
    val searchQuery by viewModel.queryStream.collectAsState()

    SearchGameContent(
        isLoggedIn = contentState.hasUserData,
        searchResults = searchResults,
        modifier = modifier.fillMaxSize(),
        searchQuery = searchQuery,
        topGames = contentState.topGames?.filterIsInstance<BaseGameEntity>(),
        isNewPlatform = viewModel.isNewPlatform,
        gridType = gridType,
        onGameClick = onGameClick,
        onBack = onBack,
        onQueryChange = { viewModel.setQuery(it) }
    )

    // Refresh the games when the list is empty and nothing is loading
    LaunchedEffect(searchResults.itemCount, searchResults.loadState.refresh) {
        // This re-runs on entry and whenever the item count or refresh state changes. It asks for
        // a refresh only when the list is empty and no refresh is in flight, so it does not stack
        // a refresh on top of one already loading.
        if (searchResults.itemCount == 0 && searchResults.loadState.refresh != LoadState.Loading) {
            viewModel.refreshGames(true)
        }
    }

    /* Propagate search query changes to ViewModel with debounce */
    LaunchedEffect(searchQuery) {
        // The effect restarts on every query change, which cancels the running collector and its
        // pending debounce timer. Search runs with the latest query only after 300 ms pass without
        // a new value.
        viewModel.queryStream
            .debounce(300)
            .collect { value ->
                viewModel.search(value)
            }
    }

    // Bottom bar state while the search screen is shown
    LaunchedEffect(Unit) {
        // Runs once each time the screen enters composition.
        BottomNavState.updateVisibility(true)
    }

    // Reset the bottom bar state when leaving the search screen
    DisposableEffect(Unit) {
        onDispose {
            // The matching reset runs when the screen leaves composition.
            BottomNavState.updateVisibility(false)
        }
    }
}


@Composable
private fun SearchGameContent(
    isLoggedIn: Boolean,
    searchResults: LazyPagingItems<BaseGameEntity>,
    modifier: Modifier = Modifier,
    topGames: List<BaseGameEntity>? = null,
    isNewPlatform: Boolean = false,
    searchQuery: String = "",
    gridType: GameListGridType = GameListGridType.default,
    onGameClick: (game: BaseGameEntity, allGames: List<BaseGameEntity>?) -> Unit,
    onBack: () -> Unit = {},
    onQuerySubmit: (String) -> Unit = {},
    onQueryChange: (String) -> Unit = {}
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            SearchAppBar(
                query = searchQuery,
                onBackClick = onBack,
                onQueryChange = onQueryChange,
                onSearch = onQuerySubmit
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        val hasItems = searchResults.itemCount > 0
        // This stays true until the first refresh is no longer Loading. After that it never
        // returns to true in this composition. Until then the top games and the empty state stay
        // hidden, so they do not flash before any results arrive.
        var isFirstLoad by remember { mutableStateOf(true) }
        val isRefreshing = searchResults.loadState.refresh == LoadState.Loading
        LaunchedEffect(isRefreshing) {
            if (!isRefreshing) {
                isFirstLoad = false
            }
        }
        // Top games are shown only when there are no search results and nothing is loading
        val showTopGamePlaceholder = remember(
            isFirstLoad,
            hasItems,
            searchResults.loadState,
            isNewPlatform,
            isRefreshing,
            topGames
        ) {
            // Top games replace the grid only when all of these hold: the platform is new, top
            // games exist, the first load is done, there are no results, and no refresh is
            // running. The remember keys recreate this whenever any input changes.
            derivedStateOf {
                isNewPlatform && !topGames.isNullOrEmpty() && !isFirstLoad && !hasItems && !isRefreshing
            }
        }
        // The grid's loading state needs a running refresh and a query of at least 3 characters.
        // For example, "ab" while loading gives false and "abc" gives true.
        val hideLogo = searchResults.loadState.refresh is LoadState.Loading && searchQuery.length >= 3
        if (showTopGamePlaceholder.value) {
            TopGameList(
                isLoggedIn = isLoggedIn,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                topGames = topGames ?: emptyList(),
                onGameClick = onGameClick
            )
        } else {
            // A click passes the game together with the currently loaded items. Placeholders that
            // are not yet loaded are left out of that list.
            GameList(
                searchResults = searchResults,
                gridType = gridType,
                showFavorites = isLoggedIn,
                showEmptyState = !isFirstLoad,
                isLoading = hideLogo,
                contentPadding = paddingValues,
                onGameClick = { game -> onGameClick(game, searchResults.itemSnapshotList.items) }
            )
        }
    }
}

@Composable
private fun TopGameList(
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
    topGames: List<BaseGameEntity> = emptyList(),
    onGameClick: (game: BaseGameEntity, allGames: List<BaseGameEntity>?) -> Unit = { _, _ -> }
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(vertical = screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight makes the empty state take all leftover height, which pushes the top games
        // widget to the bottom.
        NoResultView(
            emptyState = EmptyState.EmptyCasinoFilter,
            modifier = Modifier.weight(1f)
        )
        GameGroupWidget(
            modifier = Modifier.fillMaxWidth(),
            title = TranslationsPrefService.lobby.topGames,
            data = topGames,
            widgetLayoutType = SectionType.Casinos,
            onGameItemClick = onGameClick
        )
    }
}

/**
 * Renders the game list based on content availability.
 *
 * @param searchResults The paged search results
 * @param gridType The type of grid layout to display
 * @param showFavorites Logged-in flag forwarded to the grid
 * @param showEmptyState Whether the empty state may be shown when there are no items
 * @param isLoading Whether the grid shows its loading state
 * @param contentPadding Padding for the list content
 * @param onGameClick Callback when a game is clicked
 */
@Composable
private fun GameList(
    searchResults: LazyPagingItems<BaseGameEntity>,
    gridType: GameListGridType,
    showFavorites: Boolean = false,
    showEmptyState: Boolean = false,
    isLoading: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(),
    onGameClick: (game: BaseGameEntity) -> Unit
) {
    when (gridType) {
        // The uneven grid gets an extra screenPadding inside the scaffold padding, while other
        // grid types get only the scaffold padding. In both, the empty state needs zero items and
        // a finished first load.
        GameListGridType.UnevenGrid -> allGamesLazyUnevenGrid(
            isLoggedIn = showFavorites,
            games = searchResults,
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .padding(screenPadding),
            isLoading = isLoading,
            scrollState = rememberScrollState(),
            onGameClick = onGameClick,
            isEmpty = searchResults.itemCount == 0 && showEmptyState
        )

        else -> gamesLazyGrid(
            isLoggedIn = showFavorites,
            games = searchResults,
            modifier = Modifier.padding(contentPadding).fillMaxSize(),
            gridType = gridType,
            isLoading = isLoading,
            isEmpty = searchResults.itemCount == 0 && showEmptyState,
            onGameClick = onGameClick
        )
    }
}
