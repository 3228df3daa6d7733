/*
 * Draws the bonus games search screen, with a search bar on top and a grid of games beneath it.
 * The public entry gets or creates the BonusGamesViewModel through its assisted factory. It
 * collects the view model's ui state for the query and its paged games, and passes both to
 * SearchGameScreen. Typing in the bar calls onQueryChanged, which starts a new load whose pages
 * reach the grid through pagedGames.
 */
package com.selvetia.casino.feature.eldenex.detailgames

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.enums.EmptyState
import footer.BonusGameCard
import app.casino.lobby.NoResultView
import app.promo.AppColors
import ui.search.SearchAppBar

@Composable
fun CDSearchBonusGameScreen(
    modifier: Modifier = Modifier,
    bonusDetails: BonusDetailsEntity,
    model: BonusGamesViewModel = hiltViewModel<BonusGamesViewModel, BonusGamesViewModel.Factory>(
        creationCallback = { factory -> factory.create(bonusDetails) }
    ),
    onBack: () -> Unit = {},
    openGame: (BonusGameEntity) -> Unit,
) {
    val uiState by model.uiState.collectAsState(model.initialState)
    val result = model.pagedGames.collectAsLazyPagingItems()

    SearchGameScreen(
        pagingItems = result,
        modifier = modifier.fillMaxSize(),
        onBack = onBack,
        query = uiState.query ?: "",
        openGame = openGame,
        onQueryChange = { model.onQueryChanged(it) }
    )
}

@Composable
private fun GamesGreed(
    modifier: Modifier,
    pagingItems: LazyPagingItems<BonusGameEntity>,
    openGame: (BonusGameEntity) -> Unit,
) {
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = AppColors.horizontalPadding()),
        verticalItemSpacing = AppColors.itemSpacing,
        horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing)
    ) {

        items(
            count = pagingItems.itemCount,
        ) { index ->
            pagingItems[index]?.let {
                BonusGameCard(
                    model = it,
                    modifier = Modifier.width(148.dp),
                    openGame = openGame
                )
            }
        }

    }
}

@Composable
private fun SearchGameScreen(
    pagingItems: LazyPagingItems<BonusGameEntity>,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    query: String = "",
    openGame: (BonusGameEntity) -> Unit,
    onQueryChange: (String) -> Unit = {}
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
        topBar = {
            SearchAppBar(
                query = query,
                onQueryChange = onQueryChange,
                onBackClick = onBack
            )
        }
    ) {
        // Nothing is drawn under the bar while the refresh load runs, so the no-result view does
        // not flash during the first load or a new search. Once refresh ends with zero items,
        // NoResultView takes the grid's place.
        if (pagingItems.loadState.refresh != LoadState.Loading) {
            if (pagingItems.itemCount == 0) {
                NoResultView(emptyState = EmptyState.EmptyCasinoFilter, modifier = Modifier.padding(it).fillMaxSize())
            } else {
                GamesGreed(Modifier.padding(it), pagingItems, openGame)
            }
        }
    }
}
