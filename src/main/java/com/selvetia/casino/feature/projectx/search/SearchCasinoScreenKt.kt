/*
 * Shows a casino game search screen with a search bar on top and a three-column grid of results
 * below it. SearchCasinoScreen collects the view model's uiState and passes it, along with
 * gamesPagingFlow, to SearchContent. SearchContent uses the state flags and the paging load states
 * to decide which grid sections to emit: search history, matching providers, paged games or
 * suggested games. Query edits, focus changes and history actions go back to the view model, while
 * game and provider taps go out through the caller's callbacks.
 */
package com.selvetia.casino.feature.projectx.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.itemSpacing
import dimens.screenPadding
import dimens.sectionSpacing
import dimens.titlePadding
import kotlinx.coroutines.flow.StateFlow
import loading.LoadingIndicator
import app.navbar2.BottomNavState
import com.selvetia.melbetgh.R
import ui.search.SearchAppBar
import casino.feature.providers.ProviderChip
import jackpot.GameItem
import ui.chips.SubTitle
import app.flags2.SearchCasinoScreenState

/**
 * The view model comes from Hilt's assisted factory, with lobbyType passed to create. onGameClick
 * has no default, so every caller must supply it.
 */
@Composable
fun SearchCasinoScreen(
    lobbyType: LobbyType,
    modifier: Modifier = Modifier,
    model: SearchCasinoViewModel = hiltViewModel<SearchCasinoViewModel, SearchCasinoViewModel.ViewModelFactory>(
        creationCallback = { factory -> factory.create(lobbyType) },
    ),
    onBack: () -> Unit = {},
    onProviderClick: (ProviderEntity) -> Unit = {},
    onGameClick: (BaseGameEntity, PagingData<BaseGameEntity>) -> Unit,
) {
    // Until uiState emits, model.initialState is used, so the first composition already has a
    // complete state to render.
    val state by model.uiState.collectAsState(model.initialState)

    // The Scaffold's inner padding is applied after the horizontal screen padding, so the grid
    // starts below the search bar rather than under it.
    Scaffold(
        topBar = {
            SearchAppBar(
                query = state.query.orEmpty(),
                requestFocusOnActive = false,
                placeholder = TranslationsPrefService.general.search,
                onQueryChange = model::onQueryChanged,
                onFocusChange = model::setSearchBarFocused,
                onSearch = {},
                onBackClick = onBack,
            )
        },
        modifier = modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        SearchContent(
            model.gamesPagingFlow,
            state,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = screenPadding)
                .padding(padding),
            onSearchHistoryClick = model::onQueryChanged,
            onSearchHistoryDelete = model::removeSearchHistory,
            onGameClick = onGameClick,
            onProviderSelect = onProviderClick,
        )
    }

    // Bottom navigation is shown while this screen is active and hidden again when it leaves
    LaunchedEffect(Unit) {
        // Keying the effect on Unit makes it run once when the screen enters composition, not
        // again on each recomposition.
        BottomNavState.updateVisibility(true)
    }

    // onDispose runs when the screen leaves composition and pairs with the call above; neither
    // reruns when the state changes.
    DisposableEffect(Unit) {
        onDispose {
            BottomNavState.updateVisibility(false)
        }
    }
}

/**
 * Fixes which sections are shown and in what order. Suggested games are appended after whichever
 * branch runs.
 */
@Composable
private fun SearchContent(
    pagingFlow: StateFlow<PagingData<BaseGameEntity>>,
    state: SearchCasinoScreenState,
    modifier: Modifier = Modifier,
    onSearchHistoryClick: (String) -> Unit = {},
    onSearchHistoryDelete: (String) -> Unit = {},
    onGameClick: (BaseGameEntity, PagingData<BaseGameEntity>) -> Unit,
    onProviderSelect: (ProviderEntity) -> Unit = {},
) {
    val pagingItems = pagingFlow.collectAsLazyPagingItems()
    // showEmpty is true only when the list is empty, refresh has finished and append is idle. For
    // example, a refresh in Loading or Error makes showFront false, so showEmpty stays false and
    // the results branch runs instead.
    val isAppendNotLoading = pagingItems.loadState.append is LoadState.NotLoading
    val isAppendLoading = pagingItems.loadState.append is LoadState.Loading
    val showFront = pagingItems.loadState.refresh is LoadState.NotLoading
    val showEmpty = pagingItems.itemCount == 0 && isAppendNotLoading && showFront
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        // This empty-result branch needs a completed search with no view-model loading. It skips
        // history, providers and results, but the suggested games below still follow.
        if (state.isSearched && !state.showLoading && showEmpty) {
            item(span = { GridItemSpan(3) }) { }
        } else {
            // History appears only while the bar is focused and the query is null or blank. A
            // query of "  " counts as blank.
            if ((state.query.isNullOrBlank()) && state.isSearchBarFocused) {
                item(span = { GridItemSpan(3) }) {
                    SearchHistorySection(
                        items = state.searchHistory,
                        modifier = Modifier
                            .padding(vertical = sectionSpacing)
                            .fillMaxWidth(),
                        onHistoryClick = onSearchHistoryClick,
                        onHistoryDelete = onSearchHistoryDelete,
                    )
                }
            }
            // The providers row spans all three columns, so it forms its own full-width line above
            // the games.
            if (!state.filteredProviders.isNullOrEmpty()) {
                item(span = { GridItemSpan(3) }) {
                    FilteredProvidersSection(
                        providers = state.filteredProviders,
                        onProviderClick = onProviderSelect,
                    )
                }
            }
            // The view model's showLoading flag takes precedence over paging results. Its twelve
            // cells fill four rows of three columns.
            if (state.showLoading) {
                items(12) { }
            } else if (!showEmpty) {
                item(span = { GridItemSpan(3) }) { }
                // Indexing pagingItems tells Paging which positions are on screen, which lets it
                // fetch further pages near the end. Positions that are still null render nothing.
                // A tap passes pagingFlow.value, the latest PagingData at the moment of the click.
                items(count = pagingItems.itemCount) { ind ->
                    pagingItems[ind]?.let { game ->
                        GameItem(
                            game,
                            state.isLoggedIn,
                            Modifier,
                            false,
                            showLanguages = !BuildConfigApp.IS_NEW_PLAT,
                            onEntityClick = {
                                onGameClick(it, pagingFlow.value)
                            },
                        )
                    }
                }
                // Without a span this footer takes one cell. It shows the indicator according to
                // whether append is loading.
                item {
                    LoadingIndicator(isAppendLoading)
                }
            }
        }
        // This section sits outside the if/else, so suggestions appear after any branch, including
        // the empty-result one.
        if (!state.suggestedGames.isNullOrEmpty()) {
            item(span = { GridItemSpan(3) }) {
                // A null suggestedGamesTitle falls back to the translated recommended-games text.
                SubTitle(
                    state.suggestedGamesTitle ?: TranslationsPrefService.lobby.recommendedGames,
                    Modifier.padding(vertical = titlePadding),
                )
            }
            // On a tap the static list is wrapped with PagingData.from, so the callback gets the
            // same type as for paged results.
            items(state.suggestedGames) { game ->
                GameItem(
                    game,
                    state.isLoggedIn,
                    Modifier,
                    false,
                    showLanguages = !BuildConfigApp.IS_NEW_PLAT,
                    onEntityClick = {
                        onGameClick(it, PagingData.from(state.suggestedGames))
                    },
                )
            }
        }
    }
}

/**
 * Emits one row per history entry in list order inside a plain Column, so all entries are composed
 * at once. The text takes the remaining width through weight(1f), which keeps the close icon at
 * the end. Only the text and the close icon react to taps. Duplicate strings give duplicate rows
 * that call back with the same value.
 */
@Composable
private fun SearchHistorySection(
    items: List<String>,
    modifier: Modifier = Modifier,
    onHistoryClick: (String) -> Unit,
    onHistoryDelete: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painterResource(R.drawable.ic_search),
                    contentDescription = null,
                )
                Spacer(Modifier.width(itemSpacing))
                Text(
                    text = item,
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            onHistoryClick(item)
                        },
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.width(itemSpacing))
                Icon(
                    painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        onHistoryDelete(item)
                    },
                )
            }
        }
    }
}

/**
 * A full-width titled section with a horizontally scrolling row of provider chips.
 */
@Composable
private fun FilteredProvidersSection(
    providers: List<ProviderEntity>,
    onProviderClick: (ProviderEntity) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        SubTitle(
            TranslationsPrefService.lobby.providersText,
            Modifier.padding(vertical = titlePadding),
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(sectionSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Items are keyed by uniqueHash, and LazyRow requires these keys to be unique. Two
            // providers with equal hashes would break that rule. Keys also let each chip keep its
            // state when the list changes.
            items(
                providers,
                key = { provider ->
                    provider.uniqueHash()
                },
            ) { provider ->
                ProviderChip(provider, Modifier, false) { selected, _ -> onProviderClick(selected) }
            }
        }
    }
}
