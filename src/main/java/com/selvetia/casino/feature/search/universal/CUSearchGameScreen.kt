/*
 * Shows a game search screen whose text field edits a query held by CUSearchViewModel, which
 * returns paged game results to a lazy grid. The query flow is debounced before model.search runs.
 * The paged items, the model's loading flag and the paging refresh state together decide whether
 * the grid shows a loading placeholder, an empty state or results. While in composition the screen
 * asks BottomNavState to show the bottom bar, and it hides the bar again on disposal.
 */
package com.selvetia.casino.feature.search.universal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.game.GameListGridType
import gamegrid.gamesLazyGrid
import kotlinx.coroutines.flow.debounce
import app.navbar2.BottomNavState
import ui.search.SearchAppBar

@Composable
fun CUSearchGameScreen(
    lobbyId: Long,
    modifier: Modifier = Modifier,
    model: CUSearchViewModel =
        hiltViewModel<CUSearchViewModel, CUSearchViewModel.Factory> {
            // The view model comes from its assisted factory, so each instance is bound to the
            // given lobbyId.
            it.create(lobbyId)
        },
    type: GameListGridType = GameListGridType.default,
    onBackClick: () -> Unit = {},
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit
) {
    val games = model.getResults().collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsState(initial = model.initialState)
    val query by model.getQuery().collectAsState()
    val isLoading = uiState.isLoading
    // Keyed on query, so each edit cancels the running collector and starts a new one; search runs
    // only once the query has stayed unchanged for 300 ms.
    LaunchedEffect(query) {
        model.getQuery()
            .debounce(300)
            .collect { q ->
                model.search(q)
            }
    }

    // Paired with the dispose block below: the bar is shown on entry and hidden when the screen
    // leaves composition.
    LaunchedEffect(Unit) {
        BottomNavState.updateVisibility(true)
    }

    DisposableEffect(Unit) {
        onDispose {
            BottomNavState.updateVisibility(false)
        }
    }

    SearchGameContent(
        modifier = modifier.fillMaxSize(),
        isLoading = isLoading,
        lazyItems = games,
        searchText = query,
        type = type,
        onGameClick = onGameClick,
        onLeadingClick = onBackClick,
        onSearchChanged = { model.onQueryChanged(it) },
    )
}

@Composable
private fun SearchGameContent(
    isLoading: Boolean,
    lazyItems: LazyPagingItems<BaseGameEntity>,
    modifier: Modifier = Modifier,
    searchText: String = "",
    type: GameListGridType = GameListGridType.default,
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
    onLeadingClick: () -> Unit = {},
    onSearchSubmitted: (String) -> Unit = {},
    onSearchChanged: (String) -> Unit = {},
) {
    // A game click passes the tapped game along with the items loaded so far, taken from the
    // paging snapshot.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            SearchAppBar(
                query = searchText,
                onQueryChange = onSearchChanged,
                onSearch = onSearchSubmitted,
                onBackClick = onLeadingClick,
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        content = { scaffoldPadding ->
            var showEmpty by remember { mutableStateOf(true) }
            val isRefreshing = lazyItems.loadState.refresh is LoadState.Loading

            LaunchedEffect(isRefreshing) {
                // showEmpty follows the refresh state, so the empty view stays hidden while a
                // refresh loads: zero items during Loading give isEmpty false, and zero items
                // after it ends give true. A refresh shows the loading grid only for queries of
                // three or more characters, unless the model itself reports loading.
                showEmpty = isRefreshing
            }
            val isInitialLoad = lazyItems.loadState.refresh is LoadState.Loading

            val showInitialPlaceholder = isInitialLoad && searchText.length >= 3

            gamesLazyGrid(
                isLoggedIn = false,
                games = lazyItems,
                modifier = Modifier.padding(scaffoldPadding).fillMaxSize(),
                gridType = type,
                isLoading = isLoading || showInitialPlaceholder,
                isEmpty = lazyItems.itemCount == 0 && !showEmpty,
                onGameClick = { onGameClick(it, lazyItems.itemSnapshotList.items) }
            )
        }
    )
}
