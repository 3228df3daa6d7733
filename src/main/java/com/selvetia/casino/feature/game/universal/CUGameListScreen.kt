/*
 * Shows a lobby's games as a paged grid, with optional category tabs and a filter bar above it.
 * The view model gets the lobby id and the starting group, provider and theme ids. Its uiState
 * drives the tabs, the selected group and the login flag, and its paging flow feeds the grid.
 * Whether the filter sheet is open is local UI state: tapping the bar or the filter button sets
 * it, and model events clear it. Tapping a game passes that game and the latest paging snapshot to
 * the caller.
 */
package com.selvetia.casino.feature.game.universal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.EmptyState
import app.casino.lobby.NoResultView
import gamegrid.gamesLazyGrid
import casino.ui.buttons.FilterButton
import category.CategoryType
import components.appComponents
import com.selvetia.melbetgh.R
import dimens.defaultSpacing as paddingSmall
import dimens.screenPadding as paddingHorizontal
import app.util4.ObserveAsEvents
import casino.filter.universal.FilterMainSheet
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.flow.StateFlow

/**
 * By default the model comes from Hilt's assisted factory, which receives the four ids in this
 * order. The callback runs only when a new view model is created for the owner, so an existing one
 * is reused as is.
 */
@Composable
fun CUGameListScreen(
    lobbyId: Long,
    selectedGroupId: Long? = null,
    selectedProviderId: Long = 0L,
    selectedThemeId: Long? = null,
    model: CUGameListViewModel = hiltViewModel<CUGameListViewModel, CUGameListViewModel.Factory>(
        creationCallback = { factory ->
            factory.create(
                lobbyId,
                selectedGroupId,
                selectedProviderId,
                selectedThemeId
            )
        }
    ),
    onGameClick: (BaseGameEntity, PagingData<BaseGameEntity>) -> Unit = { _, _ -> },
) {
    // This state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val navigationState by model.uiState.collectAsStateWithLifecycle()
    // The view model holds the group's pages untyped; they are pages of games.
    @Suppress("UNCHECKED_CAST")
    val gamesPagingData = model.gamesPagingData as StateFlow<PagingData<BaseGameEntity>>

    // This is read from filterState.value during composition. FilterButton gets its negation, so a
    // false result shows the button as active.
    val filterBtnEnabled by model.filterState.value.filterChangeState()
    // A plain remember keeps the flag across recompositions but not across configuration changes.
    val isFilterDropDownOpen = remember { mutableStateOf(false) }

    // The sheet is in the composition only while the flag is true, and it gets the whole model.
    if (isFilterDropDownOpen.value) {
        FilterMainSheet(
            model = model,
        )
    }

    // Each event from the model closes the filter sheet
    ObserveAsEvents(model.eventFlow) {
        isFilterDropDownOpen.value = false
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The tabs and filter bar appear only when the section is enabled and at least one group
        // exists.
        if (navigationState.showFiltersSection && navigationState.gameGroups.isNotEmpty()) {

            // A tap sends the tapped group's id to the model. The highlighted tab follows
            // selectedGameGroupIndex when uiState comes back.
            appComponents.categoryTabs.Content(
                navigationState.gameGroups,
                Modifier
                    .padding(top = 1.dp)
                    .fillMaxWidth(),
                true,
                navigationState.selectedGameGroupIndex,
                true,
                onClick = {
                    model.selectGameGroupById(it.id)
                }
            )
            // clip is applied before clickable and background, so both the ripple and the fill
            // keep the rounded shape. A tap anywhere on the bar opens the sheet.
            Row(
                modifier = Modifier
                    .padding(horizontal = paddingHorizontal)
                    .padding(bottom = paddingSmall)
                    .height(36.dp)
                    .clip(RoundedCornerShape(paddingSmall))
                    .clickable {
                        isFilterDropDownOpen.value = true
                    }
                    .background(
                        MaterialTheme.colorScheme.surfaceContainer,
                        RoundedCornerShape(paddingSmall)
                    )
                    .padding(end = paddingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FilterButton(
                    isFilterActive = !filterBtnEnabled,
                    tint = MaterialTheme.colorScheme.onSurface,
                    onFilterClick = {
                        isFilterDropDownOpen.value = true
                    }
                )
                // Weight 1f gives the label all the leftover width, which pushes the arrow to the
                // end of the row.
                Text(
                    text = model.filterState.value.filterLabel,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        }

        // A FAVORITES group gets the favorites empty message, and every other group gets the
        // filter one.
        val emptyState =
            if (navigationState.selectedGameGroup.groupType == CategoryType.FAVORITES) EmptyState.EmptyFavorites
            else EmptyState.EmptyCasinoFilter

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val pagingItems = gamesPagingData.collectAsLazyPagingItems()

            // The empty view appears only after a refresh has finished with no items. While the
            // first refresh is running (zero items, Loading), the grid is shown with isLoading
            // true. A failed refresh also shows the grid.
            if (pagingItems.itemCount == 0 && pagingItems.loadState.refresh is LoadState.NotLoading) {
                NoResultView(emptyState = emptyState)
            } else {
                // gamesPagingData.value is read when the tap happens, so the caller gets the
                // snapshot current at that moment.
                gamesLazyGrid(
                    isLoggedIn = navigationState.isLoggedIn,
                    games = pagingItems,
                    modifier = Modifier.fillMaxSize(),
                    isLoading = pagingItems.loadState.refresh is LoadState.Loading,
                    onGameClick = { game -> onGameClick(game, gamesPagingData.value) }
                )
            }
        }

    }


}
