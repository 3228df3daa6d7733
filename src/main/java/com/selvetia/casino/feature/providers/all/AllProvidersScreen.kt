/*
 * Shows game providers as a three-column grid of cards, taken either from a list the caller passes
 * in or from the state of a ProvidersViewModel built for the lobby type and query.
 * AllProvidersScreen forwards to AllProvidersList, which starts a refresh when no list was given,
 * collects the view model's uiState and wraps everything in a loading layout.
 * AllProvidersListContent picks the list to show and the top bar for the build, then hands the
 * list to TopProvidersGrid. Search text changes and the search icon are routed back to the view
 * model, so a refreshed or filtered state flows down again through uiState.
 */
package com.selvetia.casino.feature.providers.all

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import dimens.itemSpacing
import app.theme.Dimens
import app.casino.lobby.NoResultView
import app.util4.nullIfEmpty
import appbar.AppBarConfig
import app.ui.button.IconButton
import app.ui.loading.LoadingLayout
import providers.ProvidersState
import ui.search.SearchAppBar
import components.appComponents

/**
 * Screen listing all game providers for the given lobby type.
 */
@Composable
fun AllProvidersScreen(
    lobbyType: LobbyType,
    modifier: Modifier = Modifier,
    list: List<ProviderEntity>? = null,
    query: String? = null,
    model: ProvidersViewModel =
        hiltViewModel<ProvidersViewModel, ProvidersViewModel.ProvidersViewModelFactory>(
            creationCallback = { factory ->
                factory.create(lobbyType, query)
            }
        ),
    onEntityClick: (ProviderEntity) -> Unit = {},
    onBackClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onReloadClick: () -> Unit = {},
) {
        // lobbyType and query reach the view model only through factory.create when the default
        // model is built. After that, this function only forwards the rest.
        AllProvidersList(
            model = model,
            modifier = modifier,
            list = list,
            onEntityClick = onEntityClick,
            onBackClick = onBackClick,
            onClearClick = onClearClick,
            onReloadClick = onReloadClick
        )
}

/**
 * Renders a placeholder for an empty list and a fixed grid otherwise. Scrolling resets whenever
 * the list instance changes.
 */
@Composable
private fun TopProvidersGrid(
    list: List<ProviderEntity>,
    modifier: Modifier = Modifier,
    onEntityClick: (ProviderEntity) -> Unit = {},
) {
    // Remembered across recompositions, so the scroll position survives until the LaunchedEffect
    // below resets it.
    val gridState = rememberLazyGridState()
    // Jump back to the top whenever the shown list changes
    LaunchedEffect(list) {
        gridState.scrollToItem(0)
    }
    // An empty list shows the centred EmptyProviders view instead of an empty grid.
    if (list.isEmpty()) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            NoResultView(EmptyState.EmptyProviders)
        }
    } else {
        // Exactly three columns. For example, 7 providers give three rows, and the last row holds
        // one card.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = modifier.fillMaxSize(),
            state = gridState,
            contentPadding = PaddingValues(Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Keying by id keeps each card's identity when the list is reordered or filtered. Lazy
            // grids require these keys to be unique, so two providers with the same id would fail.
            items(list, key = { it.id }) { entity ->
                appComponents.provider.ProviderCard(entity, Modifier, false, true, onEntityClick)
            }
        }
    }
}

/**
 * Bridges the view model to the stateless content. It turns uiState into Compose state and passes
 * view model methods down as search callbacks.
 */
@Composable
private fun AllProvidersList(
    model: ProvidersViewModel,
    modifier: Modifier = Modifier,
    list: List<ProviderEntity>? = null,
    onEntityClick: (ProviderEntity) -> Unit = {},
    onBackClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onReloadClick: () -> Unit = {},
) {
    // Load providers from the view model only when none were passed in
    LaunchedEffect(model, list) {
        // An empty list counts as none. Passing emptyList() still calls refresh, and the effect
        // runs again whenever the model or the list instance changes.
        if (list.isNullOrEmpty()) {
            model.refresh()
        }
    }
    // initialState gives the first composition a value before the flow emits anything.
    val state by model.uiState.collectAsState(model.initialState)
    // showLoading from the current state decides whether the loading layout covers the content.
    LoadingLayout(modifier, state.showLoading) {
        AllProvidersListContent(
            state = state,
            modifier = Modifier.fillMaxSize(),
            list = list,
            onEntityClick = onEntityClick,
            onBackClick = onBackClick,
            onClearClick = onClearClick,
            onReloadClick = onReloadClick,
            onSearchTextChange = model::onSearchQueryChanged,
            onSearchIconClick = model::expandSearchBar
        )
    }
}

/**
 * Stateless. Everything it shows comes from state and list, and every action leaves through the
 * callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AllProvidersListContent(
    state: ProvidersState,
    modifier: Modifier = Modifier,
    list: List<ProviderEntity>? = null,
    onEntityClick: (ProviderEntity) -> Unit = {},
    onBackClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onReloadClick: () -> Unit = {},
    onSearchTextChange: (String) -> Unit = {},
    onSearchSubmitted: (String) -> Unit = {},
    onSearchIconClick: () -> Unit = {},
) {
    // Created on every build, but only attached through nestedScroll in ProjectX builds, where it
    // drives the header app bar.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // A passed-in non-empty list wins over the providers from the state
    val providers by remember(list, state.filteredProviders) {
        // Keyed on both inputs, so a new filteredProviders from the view model replaces the grid
        // contents unless a non-empty list was passed.
        mutableStateOf(list.nullIfEmpty() ?: state.filteredProviders)
    }
    // Outside ProjectX, the plain Modifier means grid scrolling does not affect the top bar.
    val scrollModifier = if (BuildConfigApp.isProjectX) {
        Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    } else {
        Modifier
    }
    // The Scaffold's inner padding is applied to the grid so the cards start below the top bar.
    Scaffold(
        modifier = modifier.fillMaxSize().then(scrollModifier),
        topBar = {
            // ProjectX uses the header app bar, other builds the search bar
            if (BuildConfigApp.isProjectX) {
                // The title falls back to the translated providers text when state.pageTitle is
                // null.
                appComponents.topBar.Content(
                    Modifier.fillMaxWidth(),
                    AppBarConfig(title = TranslationsPrefService.lobby.providersText, onBackClick = onReloadClick),
                    state.pageTitle ?: TranslationsPrefService.lobby.providersText,
                    IconButton.NavigationButton(onClick = onReloadClick),
                    IconButton.SearchButton(onClick = onClearClick),
                    if (state.isLoggedIn) {
                        // Logged-in users get a balance button and an account button, the account
                        // button calling onBackClick.
                        listOf(IconButton.BalanceButton(), IconButton.AccountButton(onClick = onBackClick))
                    } else {
                        // Logged-out users get a single join button whose click calls
                        // UserState.logoutUser().
                        listOf(IconButton.AuthButton(TranslationsPrefService.general.join, { UserState.logoutUser() }))
                    },
                    scrollBehavior
                )
            } else {
                // The bar shows state.query and expands according to isSearchBarExtended. Typed
                // text goes through onSearchTextChange and returns here as a new state.
                SearchAppBar(
                    state.query,
                    isActive = state.isSearchBarExtended,
                    title = TranslationsPrefService.lobby.allproviders,
                    backgroundColor = MaterialTheme.colorScheme.background,
                    onQueryChange = onSearchTextChange,
                    onSearch = onSearchSubmitted,
                    onSearchClick = onSearchIconClick,
                    onBackClick = onReloadClick
                )
            }
        }
    ) { padding ->
        TopProvidersGrid(providers, Modifier.padding(padding).fillMaxSize(), onEntityClick)
    }
}
