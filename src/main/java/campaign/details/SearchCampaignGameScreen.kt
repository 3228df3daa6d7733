/*
 * Shows a searchable, paged grid of a campaign's games. SearchCampaignGameScreen gets a
 * CampaignGamesViewModel built from campaignDetails. It reads the query from the model's UI state
 * and the games from its observed paging flow, then hands both to SearchGameScreen. That screen
 * draws SearchAppBar and sends each query edit back to onSearchQueryChanged. Once the refresh is
 * no longer loading, it shows either a no-result view or GamesGreed.
 */
package campaign.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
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
import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import com.selvetia.casino.domain.entity.campaign.CampaignGameItemEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.feature.campaign.allgames.CampaignGamesViewModel
import androidx.paging.PagingData
import app.casino.lobby.NoResultView
import campaign.footer.CampaignGameCard
import kotlinx.coroutines.flow.Flow
import ui.search.SearchAppBar
import app.promo.AppColors

@Composable
private fun GamesGreed(
    modifier: Modifier,
    pagingItems: LazyPagingItems<CampaignGameItemEntity>,
    openGame: (BaseGameEntity) -> Unit,
) {
    // Three fixed columns, with AppColors spacing used both between rows and between columns.
    LazyVerticalStaggeredGrid(
        modifier = modifier,
        columns = StaggeredGridCells.Fixed(3),
        contentPadding = PaddingValues(
            horizontal = AppColors.horizontalPadding(),
        ),
        verticalItemSpacing = AppColors.itemSpacing,
        horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
    ) {
        // Reading pagingItems[index] lets the paging library load more pages as the user scrolls.
        // Null placeholders draw nothing, so a slot stays empty until its item arrives.
        items(pagingItems.itemCount) { index ->
            pagingItems[index]?.let { game ->
                CampaignGameCard(
                    data = game,
                    modifier = Modifier.size(148.dp),
                    openGame = openGame,
                )
            }
        }
    }
}


/**
 * By default, the model comes from the Hilt factory seeded with campaignDetails. Callers, such as
 * previews or tests, can pass their own model instead.
 */
@Composable
fun SearchCampaignGameScreen(
    modifier: Modifier = Modifier,
    campaignDetails: CampaignDetailsEntity,
    model: CampaignGamesViewModel =
        hiltViewModel<CampaignGamesViewModel, CampaignGamesViewModel.Factory> { factory ->
            factory.create(campaignDetails)
        },
    onTrailingClick: () -> Unit = {},
    openGame: (BaseGameEntity) -> Unit,
) {
    // initialState gives the first composition a value before the flow emits. A null query later
    // becomes an empty string through orEmpty.
    val state by model.uiState.collectAsState(model.initialState)
    // Generic types are erased at runtime, so this cast is not checked; the annotation only
    // silences the compiler warning.
    @Suppress("UNCHECKED_CAST")
    val pagingItems = (model.observeState() as Flow<PagingData<CampaignGameItemEntity>>).collectAsLazyPagingItems()
    SearchGameScreen(
        pagingItems = pagingItems,
        modifier = modifier.fillMaxSize(),
        onTrailingClick = onTrailingClick,
        query = state.query.orEmpty(),
        openGame = openGame,
        onQueryChange = { model.onSearchQueryChanged(it) },
    )
}

/**
 * Holds no state of its own: the query and every event come from the caller. This keeps it
 * independent of the view model.
 */
@Composable
private fun SearchGameScreen(
    pagingItems: LazyPagingItems<CampaignGameItemEntity>,
    modifier: Modifier = Modifier,
    onTrailingClick: () -> Unit = {},
    query: String = "",
    openGame: (BaseGameEntity) -> Unit,
    onQueryChange: (String) -> Unit = {},
) {
    // The scaffold's padding is applied to the content so the results sit below the search bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
        topBar = {
            SearchAppBar(
                query = query,
                onBackClick = onTrailingClick,
                onQueryChange = onQueryChange,
            )
        },
    ) { paddingValues ->

        // Nothing is shown while the games are loading.
        if (pagingItems.loadState.refresh != LoadState.Loading) {
            // This branch also runs when the refresh ends in an error, since only Loading is
            // excluded. An error with no items therefore shows the same no-result view as an empty
            // search.
            if (pagingItems.itemCount == 0) {
                NoResultView(
                    emptyState = EmptyState.EmptyCasinoFilter,
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                )
            } else {
                // GamesGreed receives only the scaffold padding, not the caller's modifier, which
                // was already used on the Scaffold.
                GamesGreed(
                    modifier = Modifier.padding(paddingValues),
                    pagingItems = pagingItems,
                    openGame = openGame,
                )
            }
        }
    }
}
