/*
 * Shows game providers as a grid of cards. CUAllProvidersScreen gets a CUProvidersViewModel from
 * Hilt unless one is passed in. Hilt builds it through CUProvidersViewModel.Factory from the
 * optional providers list. AllProvidersList reads the model's UI state and wraps the grid in
 * LoadingLayout, driven by the showLoading flag. TopProvidersGrid then shows either a centred
 * empty-state view or a fixed-column grid, and passes each card click back to the caller's
 * onProviderSelect.
 */
package com.selvetia.casino.feature.lobby.universal.providers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.EmptyState
import components.appComponents
import dimens.itemSpacing
import dimens.listContentPadding
import app.casino.lobby.NoResultView
import app.ui.loading.LoadingLayout

@Composable
fun CUAllProvidersScreen(
    modifier: Modifier = Modifier,
    providers: List<ProviderEntity>? = null,
    spanCount: Int = 2,
    showTitle: Boolean = true,
    model: CUProvidersViewModel = hiltViewModel<CUProvidersViewModel, CUProvidersViewModel.Factory> { factory ->
        factory.create(providers)
    },
    onProviderSelect: (ProviderEntity) -> Unit = {},
) {
    AllProvidersList(
        model = model,
        modifier = modifier,
        spanCount = spanCount,
        showTitle = showTitle,
        onProviderClick = onProviderSelect,
    )
}

@Composable
private fun AllProvidersList(
    model: CUProvidersViewModel,
    modifier: Modifier = Modifier,
    spanCount: Int = 2,
    showTitle: Boolean = true,
    onProviderClick: (ProviderEntity) -> Unit = {},
) {
    // Seeding collection with initialState gives the first frame the seeded providers instead of
    // waiting for the first emission.
    val uiState by model.uiState.collectAsState(model.initialState)
    LoadingLayout(modifier, uiState.showLoading) {
        TopProvidersGrid(
            list = uiState.providers,
            modifier = Modifier.fillMaxSize(),
            spanCount = spanCount,
            showTitle = showTitle,
            onProviderClick = onProviderClick,
        )
    }
}

@Composable
private fun TopProvidersGrid(
    list: List<ProviderEntity>,
    modifier: Modifier = Modifier,
    spanCount: Int = 2,
    showTitle: Boolean = true,
    onProviderClick: (ProviderEntity) -> Unit = {},
) {
    val gridState = rememberLazyGridState()
    // Return to the top of the grid whenever the provider list changes
    LaunchedEffect(list) {
        // LaunchedEffect compares keys with equals, so a new list equal to the old one keeps the
        // scroll position; the effect also runs once on first composition.
        gridState.scrollToItem(0)
    }
    if (list.isEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            NoResultView(EmptyState.EmptyProviders)
        }
    } else {
        // spanCount becomes the fixed column count, and GridCells.Fixed rejects zero or negative
        // values.
        LazyVerticalGrid(
            columns = GridCells.Fixed(spanCount),
            modifier = modifier,
            state = gridState,
            contentPadding = PaddingValues(listContentPadding),
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Keying by id keeps each card's state when the list reorders, but ids must be unique
            // because lazy grids throw on a repeated key.
            items(list, key = { it.id }) { entity ->
                appComponents.provider.ProviderCard(
                    entity,
                    Modifier.fillMaxWidth(),
                    true,
                    showTitle,
                    onProviderClick,
                )
            }
        }
    }
}
