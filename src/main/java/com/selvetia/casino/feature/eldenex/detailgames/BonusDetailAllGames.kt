/*
 * Shows all games of one bonus as a paged three-column grid under a tool bar with the bonus name,
 * game count, back and search actions. BonusDetailAllGames builds a BonusGamesViewModel from the
 * given bonus details. It collects that model's UI state for the tool bar and its paged game flow
 * for the grid, and hands both down to ToolBarContent and GamesGrid. User actions leave this
 * screen only through the openGame, onSearchClick and onBackClick callbacks. A contribution header
 * sits above the grid only for the listed wagering bonus types.
 */
package com.selvetia.casino.feature.eldenex.detailgames

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.itemSpacing
import dimens.screenPadding
import dimens.headerPadding as sectionPadding
import dimens.itemPadding as titlePadding
import footer.BonusGameCard
import app.resources.DrawableResources
import app.snackbar.SnackBarHost
import app.snackbar.SnackBarMessageData

/**
 * The default model argument goes through the assisted Hilt factory, so the view model is created
 * with this bonusDetails; a caller can pass its own model instead.
 */
@Composable
fun BonusDetailAllGames(
    bonusDetails: BonusDetailsEntity,
    modifier: Modifier = Modifier,
    model: BonusGamesViewModel = hiltViewModel<BonusGamesViewModel, BonusGamesViewModel.Factory> { factory ->
        factory.create(bonusDetails)
    },
    openGame: (BonusGameEntity) -> Unit,
    onSearchClick: (BonusDetailsEntity) -> Unit,
    onBackClick: () -> Unit
) {
    // Until the view model's state flow emits, initialState is used, so the tool bar has bonus
    // details from the first frame.
    val uiState by model.uiState.collectAsState(model.initialState)
    // Turns the paging flow into LazyPagingItems, which loads more pages as the grid reads indices
    // near the end of what is loaded.
    val pagedItems = model.pagedGames.collectAsLazyPagingItems()
    val containerColor = MaterialTheme.colorScheme.background
    val snackBarMessageData by remember { mutableStateOf<SnackBarMessageData?>(null) }

    // The Scaffold's inner padding is applied to the body column so the header and grid start
    // below the tool bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            ToolBarContent(
                modifier = Modifier,
                bonusDetails = uiState.bonusDetails,
                onSearchClick = onSearchClick,
                onBackClick = onBackClick
            )
        },
        snackbarHost = {
            SnackBarHost(data = snackBarMessageData)
        },
        containerColor = containerColor
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top
        ) {
            // The contribution header is shown only for wagering bonuses
            if (bonusDetails.bonus.type in listOf(BonusUIType.Wagering, BonusUIType.WagerCasinoV2, BonusUIType.WagerMixedV2)) {
                // The header sets its own horizontal padding, while the grid below gets its side
                // spacing from its content padding.
                ContributionHeader(Modifier.padding(horizontal = screenPadding))
            }

            // The vertical section padding separates the grid from the header or, when no header
            // is shown, from the tool bar.
            GamesGrid(
                modifier = Modifier.padding(vertical = sectionPadding),
                pagedItems = pagedItems,
                openGame = openGame
            )
        }
    }
}

/**
 * Row of a 24 dp icon and the translated contribution text, read from TranslationsPrefService on
 * composition; text longer than three lines is cut with an ellipsis.
 */
@Composable
fun ContributionHeader(modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(DrawableResources.contribustion_icon),
            contentDescription = "search",
            modifier = Modifier.size(24.dp)
        )

        Text(
            text = TranslationsPrefService.offers.contributionText2,
            modifier = Modifier.padding(start = itemSpacing, end = screenPadding),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

@Composable
private fun GamesGrid(
    modifier: Modifier,
    pagedItems: LazyPagingItems<BonusGameEntity>,
    openGame: (BonusGameEntity) -> Unit
) {
    // Fixed three columns, with itemSpacing used both between rows and between columns.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = screenPadding),
        verticalItemSpacing = itemSpacing,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing)
    ) {
        // itemCount covers loaded items and placeholders; reading pagedItems[index] also tells the
        // paging library which position is shown, and that read drives page loading.
        items(count = pagedItems.itemCount) { index ->
            val item = pagedItems[index]
            // A null item is a placeholder whose page is not loaded yet; it draws nothing, so the
            // cell stays empty until the page arrives.
            item?.run {
                BonusGameCard(this, Modifier.width(148.dp), openGame)
            }
        }
    }
}

/**
 * Laid out as back button, a centred title that takes the spare width, and a search icon; search
 * passes the bonusDetails given here to onSearchClick.
 */
@Composable
fun ToolBarContent(
    modifier: Modifier,
    bonusDetails: BonusDetailsEntity,
    onSearchClick: (BonusDetailsEntity) -> Unit,
    onBackClick: () -> Unit
) {
    // Swallows clicks on the tool bar without a ripple
    Box(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {}
        )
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

            // weight(1f) gives the title box all width left after the two icons, so a long name is
            // ellipsized instead of pushing the search icon off screen.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = sectionPadding),
                contentAlignment = Alignment.Center
            ) {
                // A null bonus name shows as an empty title; the subtitle is the games count as
                // text, so 42 is shown as "42".
                ToolBarContentTitle(
                    title = bonusDetails.bonus.name ?: "",
                    subtitle = "${bonusDetails.gamesCount}",
                    modifier = Modifier.padding(end = titlePadding)
                )
            }

            // The whole padded box around the icon is the click target for search.
            Box(
                modifier = Modifier
                    .padding(end = sectionPadding)
                    .clickable { onSearchClick(bonusDetails) },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(DrawableResources.ic_search),
                    contentDescription = "search",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.outline
                )
            }
        }
    }
}

/**
 * Two stacked single-line texts, a bold 18 sp title over a 12 sp subtitle, each cut with an
 * ellipsis when too wide.
 */
@Composable
private fun ToolBarContentTitle(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Back arrow with no content description; the auto-mirrored icon flips in right-to-left layouts.
 */
@Composable
private fun BackButton(modifier: Modifier, onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick,
        modifier = modifier.clickable { onBackClick() }
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }
}
