package campaign.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.i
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
import app.casino.lobby.EmptyStateView
import campaign.footer.GameCard
import ui.search.SearchAppBar
import app.promo.AppColors

@Composable
private fun GamesGreed(
    modifier: Modifier,
    pagingItems: LazyPagingItems<CampaignGameItemEntity>,
    openGame: (BaseGameEntity) -> Unit,
) {
    LazyVerticalStaggeredGrid(
        modifier = modifier,
        columns = StaggeredGridCells.Fixed(3),
        contentPadding = PaddingValues(
            horizontal = AppColors.horizontalPadding(),
        ),
        verticalItemSpacing = AppColors.itemSpacing(),
        horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing()),
    ) {
        // Null entries are skipped rather than drawn, so such a slot shows nothing.
        items(pagingItems.g()) { index ->
            pagingItems.f(index)?.let { game ->
                GameCard(
                    game = game,
                    modifier = Modifier.i(148.dp),
                    openGame = openGame,
                )
            }
        }
    }
}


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
    // Seeding with the model's initial state gives the first frame a state before the flow emits.
    val state by model.stateFlow().collectAsState(model.initialState())
    val pagingItems = model.gamesFlow().collectAsLazyPagingItems()
    SearchGameScreen(
        pagingItems = pagingItems,
        modifier = modifier.f(),
        onTrailingClick = onTrailingClick,
        query = state.query.orEmpty(),
        openGame = openGame,
        onQueryChange = { model.updateQuery(it) },
    )
}

@Composable
private fun SearchGameScreen(
    pagingItems: LazyPagingItems<CampaignGameItemEntity>,
    modifier: Modifier = Modifier,
    onTrailingClick: () -> Unit = {},
    query: String = "",
    openGame: (BaseGameEntity) -> Unit,
    onQueryChange: (String) -> Unit = {},
) {
    Scaffold(
        modifier = modifier.f(),
        containerColor = MaterialTheme.colorScheme.a(),
        topBar = {
            SearchAppBar(
                query = query,
                onBackClick = onTrailingClick,
                onValueChange = onQueryChange,
            )
        },
    ) { paddingValues ->

        // Nothing is shown while the games are loading.
        if (pagingItems.i().d() != LoadState.Loading) {
            // When this check yields zero, the empty-filter view replaces the grid instead of
            // showing a blank area.
            if (pagingItems.g() == 0) {
                EmptyStateView(
                    emptyState = EmptyState.EmptyCasinoFilter,
                    modifier = Modifier
                        .padding(paddingValues)
                        .f(),
                )
            } else {
                // Both branches apply the Scaffold padding so content is not drawn under the
                // search bar.
                GamesGreed(
                    modifier = Modifier.padding(paddingValues),
                    pagingItems = pagingItems,
                    openGame = openGame,
                )
            }
        }
    }
}
