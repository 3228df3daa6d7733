/*
 * Shows one game group's games in a grid under the group's name. The view model comes from Hilt's
 * assisted factory and is keyed by lobby alias and group id. The screen reads two of its streams:
 * uiState supplies the title, login flag, grid type and loading flag, and uiStateFlow supplies the
 * games as paging data. A game click becomes a preview-page action built from that game's lobby
 * type and url.
 */
package com.selvetia.casino.feature.game.projectx

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.NavigateAction
import gamegrid.gamesLazyGrid
import kotlinx.coroutines.flow.Flow

/**
 * The games of one game group of a lobby, under the group's name. A click on a game opens its
 * preview page through [onActionClick].
 */
@Composable
fun GroupGamesListScreen(
    onActionClick: (NavigateAction) -> Unit,
    modifier: Modifier = Modifier,
    lobbyTypeAlias: String? = null,
    gameGroupId: Long? = null,
) {
    // The key gives each alias/group pair its own view model in the store. With both arguments
    // null the key is "null/null", so every call without ids shares one model.
    val model = hiltViewModel<GroupGameListViewModel, GroupGameListViewModel.GroupGameListViewModelFactory>(
        key = "$lobbyTypeAlias/$gameGroupId",
        creationCallback = { factory -> factory.create(lobbyTypeAlias, gameGroupId) },
    )
    // Only the header and the grid settings come from here; the games themselves come from the
    // paging flow below.
    val state by model.uiState.collectAsState()
    // The view model's pages hold games only.
    @Suppress("UNCHECKED_CAST")
    val games = (model.uiStateFlow as Flow<PagingData<BaseGameEntity>>).collectAsLazyPagingItems()

    // Loads the providers once, which also runs the first games query.
    LaunchedEffect(model) { model.loadProviders() }

    Column(modifier = modifier) {
        // A group that has not loaded yet has no name, so the title is empty text until it
        // arrives.
        Text(
            text = state.gameGroup.name.orEmpty(),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(16.dp),
        )
        // Loading shows while the state flag is set or a paging refresh runs. isEmpty counts the
        // loaded items, so it is also true during the first refresh, before any page arrives. A
        // game with a null url still opens a preview action, with an empty url.
        gamesLazyGrid(
            isLoggedIn = state.isLoggedIn,
            games = games,
            modifier = Modifier.fillMaxSize(),
            gridType = state.gridType,
            isLoading = state.showLoading || games.loadState.refresh == LoadState.Loading,
            isEmpty = games.itemCount == 0,
            onGameClick = { game ->
                onActionClick(NavigateAction.GamePreviewPage(game.lobbyType, game.url.orEmpty()))
            },
        )
    }
}
