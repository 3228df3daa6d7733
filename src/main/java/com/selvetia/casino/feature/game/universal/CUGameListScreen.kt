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
import grids.gamesLazyGrid
import buttons.filterButton
import category.CategoryType
import config.appConfig
import designsystem.R
import dimens.paddingHorizontal
import dimens.paddingSmall
import events.ObserveAsEvents
import casino.filter.universal.FilterMainSheet
import painters.drawablePainter
import scroll.rememberGridScrollState

/**
 * The view model is built from these ids only on first creation for its owner; later changes to
 * the arguments do not rebuild it.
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
    val navigationState by model.inPageNavigationWidget.collectAsStateWithLifecycle()

    val filterBtnEnabled by model.filterState.filterChangeState()
    // Plain remember keeps the sheet's open state only across recompositions; it resets to closed
    // when the activity is recreated.
    val isFilterDropDownOpen = remember { mutableStateOf(false) }

    if (isFilterDropDownOpen.value) {
        FilterMainSheet(
            model = model,
        )
    }

    // Each event from the model closes the filter sheet
    ObserveAsEvents(model.gameGroups) {
        isFilterDropDownOpen.value = false
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The category bar and filter row appear only when groups are enabled and at least one
        // exists; otherwise the grid fills the whole column.
        if (navigationState.showGameGroups && navigationState.gameGroups.isNotEmpty()) {

            appConfig().gameCategories.Content(
                entities = navigationState.gameGroups,
                modifier = Modifier
                    .padding(top = 1.dp)
                    .fillMaxWidth(),
                true,
                navigationState.selectedGroupIndex,
                true,
                onCategorySelected = {
                    model.selectGameGroupById(it.id)
                }
            )
            // The clip comes before clickable so the ripple stays inside the rounded corners.
            // Tapping anywhere on the row opens the sheet, just like the button.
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
                filterButton(
                    isEnabled = !filterBtnEnabled,
                    tint = MaterialTheme.colorScheme.onSurface,
                    onClick = {
                        isFilterDropDownOpen.value = true
                    }
                )
                Text(
                    text = model.filterState.filterTitle,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Icon(
                    painter = drawablePainter(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        }

        // Only the favorites category gets its own empty message; every other category uses the
        // filter one.
        val emptyState =
            if (navigationState.selectedCategory.type == CategoryType.FAVORITES) EmptyState.EmptyFavorites
            else EmptyState.EmptyCasinoFilter

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val pagingItems = model.gamePagedListFlow.collectAsLazyPagingItems()

            // The empty state shows only once a refresh has finished with zero items, so it never
            // flashes during the first load or after a failed one.
            gamesLazyGrid(
                isLoggedIn = navigationState.isLoggedIn,
                pagingFlow = pagingItems,
                modifier = Modifier.fillMaxSize(),
                gridState = rememberGridScrollState(),
                isLoading = pagingItems.loadState.refresh is LoadState.Loading,
                isEmpty = pagingItems.itemCount == 0 && pagingItems.loadState.refresh is LoadState.NotLoading,
                emptyState = emptyState,
                onGameClick = { game -> onGameClick(game, model.gamePagedListFlow.value) }
            )
        }

    }


}
