/*
 * Builds a screen that lists every game of one campaign: a toolbar with back, a title with the
 * game count and search, above a three-column paged grid. A CampaignGamesViewModel supplies the
 * data, created through Hilt's assisted factory from the campaign details. Its uiState feeds the
 * toolbar and its paged flow feeds the grid. Taps on a card, on search and on back are handed to
 * the caller through callbacks, so this code only renders and reports.
 */
package com.selvetia.casino.feature.campaign.allgames

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvetia.casino.domain.entity.campaign.CampaignDetailsEntity
import com.selvetia.casino.domain.entity.campaign.CampaignGameItemEntity
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.defaultPadding
import dimens.itemSpacing as gridItemSpacing
import dimens.screenPadding
import dimens.itemPadding as smallPadding
import campaign.footer.CampaignGameCard
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.resources.DrawableResources
import app.snackbar.SnackBarHost
import app.snackbar.SnackBarMessageData

/**
 * The default model is built by hiltViewModel, whose creationCallback passes campaignDetails into
 * the factory. That factory runs only when the ViewModel is first created for the current owner,
 * so later calls with different details reuse the existing instance.
 */
@Composable
fun CampaignDetailAllGames(
    campaignDetails : CampaignDetailsEntity,
    modifier: Modifier = Modifier,
    model: CampaignGamesViewModel = hiltViewModel<CampaignGamesViewModel, CampaignGamesViewModel.Factory>(
        creationCallback = { factory -> factory.create(campaignDetails) }
    ),
    openGame: (CampaignGameItemEntity) -> Unit,
    onSearchClick: (CampaignDetailsEntity) -> Unit,
    onBackClick: () -> Unit
) {
    // The toolbar reads details from this state rather than from the campaignDetails parameter.
    // initialState serves as the value until uiState emits, so the first frame already has details
    // to show.
    val state by model.uiState.collectAsState(initial = model.initialState)
    // observeState is cast to a flow of PagingData of campaign games. collectAsLazyPagingItems
    // then turns it into LazyPagingItems, which the grid reads by index and which follow the
    // pager's loads.
    @Suppress("UNCHECKED_CAST")
    val games = (model.observeState() as Flow<PagingData<CampaignGameItemEntity>>).collectAsLazyPagingItems()
    val containerColor = MaterialTheme.colorScheme.background
    val snackBarMessage by remember { mutableStateOf<SnackBarMessageData?>(null) }
    Scaffold(
        modifier = modifier.fillMaxSize(),

        topBar = {
            ToolBarContent(
                modifier = Modifier,
                campaignDetails = state.details,
                onSearchClick = onSearchClick,
                onBackClick = onBackClick
            )
        },
        snackbarHost = {
            SnackBarHost(
                data = snackBarMessage
            )
        },
        containerColor = containerColor
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Center
        ) {
            // The grid gets vertical padding on top of the Scaffold's inner padding, so the first
            // row sits below the toolbar with extra space.
            GamesGrid(
                modifier = Modifier.padding(vertical = defaultPadding),
                games = games,
                openGame = openGame
            )
        }
    }
}

/**
 * Lays the paged games out in a staggered grid and forwards a card tap as the tapped game.
 */
@Composable
private fun GamesGrid(
    modifier: Modifier,
    games: LazyPagingItems<CampaignGameItemEntity>,
    openGame: (CampaignGameItemEntity) -> Unit
) {
    // Uses exactly three columns at any width, with the same spacing between columns and between
    // rows, and side padding only.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = screenPadding),
        verticalItemSpacing = gridItemSpacing,
        horizontalArrangement = Arrangement.spacedBy(gridItemSpacing)
    ) {
        // One slot is made per current item count. Reading games[index] returns null for a
        // placeholder not yet loaded, and such a slot draws nothing. The read also lets the paging
        // library fetch more pages as the user nears the end.
        items(games.itemCount) { index ->
            games[index]?.let { game ->
                CampaignGameCard(
                    data = game,
                    modifier = Modifier.size(148.dp),
                    openGame = { openGame(game) }
                )
            }
        }
    }
}

/**
 * Builds the top bar as a row: back button, a title block that takes the free width, and a search
 * icon at the end.
 */
@Composable
fun ToolBarContent(
    modifier: Modifier,
    campaignDetails : CampaignDetailsEntity,
    onSearchClick: (CampaignDetailsEntity) -> Unit,
    onBackClick: () -> Unit
) {
    // The interaction source is remembered so the same instance survives recomposition of the
    // toolbar.
    val interactionSource = remember { MutableInteractionSource() }
    // Clickable without indication and with an empty action, so taps on the toolbar do nothing
    Box(
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null) {},
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentSize(),
                onBackClick = onBackClick
            )

            // weight(1f) gives the title block all width left over by the back button and the
            // search icon. A long title is then cut with an ellipsis instead of pushing the icon
            // out of the row.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = defaultPadding)
            ) {
                // The title comes from the translations store. The subtitle is the bare count, so
                // a gamesCount of 42 shows as "42".
                ToolBarContentTitle(
                    title = TranslationsPrefService.offers.offeredGames,
                    subtitle = campaignDetails.gamesCount.toString(),
                    modifier = Modifier.padding(end = smallPadding)
                )
            }

            // Tapping the search icon passes back the same details object that this toolbar
            // displays.
            Box(
                modifier = Modifier
                    .padding(end = defaultPadding)
                    .clickable { onSearchClick(campaignDetails) }
            ) {
                Icon(
                    painter = painterResource(DrawableResources.ic_search),
                    contentDescription = "search",
                    modifier = Modifier.wrapContentWidth(),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

/**
 * NonRestartableComposable gives this function no restart scope of its own, so it recomposes only
 * when its caller does.
 */
@Composable
@NonRestartableComposable
private fun BackButton(
    modifier: Modifier,
    onBackClick: () -> Unit
) {
    // The button shows the back drawable and calls onBackClick when tapped.
    IconButton(
        onClick = onBackClick,
        modifier = modifier.clickable { onBackClick() }
    ) {
        Icon(
            painter = painterResource(DrawableResources.ic_back),
            contentDescription = null
        )
    }
}

/**
 * Stacks the title above the subtitle on the background's content color.
 */
@Composable
@NonRestartableComposable
private fun ToolBarContentTitle(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // The title uses 18sp semibold on one line and ends in an ellipsis when too long.
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The subtitle uses 12sp normal weight and is also held to one line with an ellipsis.
        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
