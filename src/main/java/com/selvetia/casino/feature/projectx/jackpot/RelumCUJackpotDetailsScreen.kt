/*
 * Shows a loading wrapper around a scrolling column of jackpot cards for one lobby widget and set.
 * By default the view model is built through its assisted factory from lobbyType, widgetId and
 * setId, and the screen collects its state flow so each new state redraws the list. Each jackpot
 * is drawn by the shared lobby jackpot section, and user actions leave only through the three
 * callbacks.
 */
package com.selvetia.casino.feature.projectx.jackpot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.enums.LobbyType
import components.lobbyComponents
import app.ui.loading.LoadingLayout
import dimens.screenPadding as defaultPadding

/**
 * lobbyType, widgetId and setId are read only by the default model expression, so they have no
 * effect when a caller passes its own model.
 */
@Composable
@NonRestartableComposable
fun RelumCUJackpotDetailsScreen(
    lobbyType: LobbyType,
    widgetId: Long,
    setId: Int,
    modifier: Modifier = Modifier,
    model: RelumJackpotDetailViewModel =
        hiltViewModel<RelumJackpotDetailViewModel, RelumJackpotDetailViewModel.Factory> { factory ->
            factory.create(lobbyType, widgetId, setId)
        },
    onJackpotClick: (RelumJackpotEntity) -> Unit = {},
    onGameListEvent: (BaseGameEntity, List<RelumJackpotEntity>?) -> Unit = { _, _ -> },
    onListChange: (List<RelumJackpotEntity>) -> Unit = {},
) {
    // Each new value from uiState recomposes the screen with the new list and loading flag.
    val state by model.uiState.collectAsState()
    // The loading wrapper always fills the available space, while the caller's modifier goes to
    // the list inside it.
    LoadingLayout(
        modifier = Modifier.fillMaxSize(),
        isLoading = state.isLoading,
        content = {
            LazyColumn(
                modifier = modifier,
                state = rememberLazyListState(),
                contentPadding = PaddingValues(all = defaultPadding),
                verticalArrangement = Arrangement.spacedBy(26.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only RelumJackpotEntity elements of state.data become rows, and other item types
                // are dropped; with a null key each row is identified by its position.
                items(
                    items = state.data.filterIsInstance<RelumJackpotEntity>(),
                    key = null,
                    contentType = { null }
                ) { gameEntity ->
                    // The lobby's jackpot section draws each entity; a game click and see-all
                    // report the jackpot the game belongs to.
                    lobbyComponents().relumJackpots.Content(
                        modifier = Modifier,
                        jackpots = listOf(gameEntity),
                        onJackpotClick = onJackpotClick,
                        onGameItemClick = { game, _ -> onGameListEvent(game, listOf(gameEntity)) },
                        onSeeAllClick = { onListChange(listOf(gameEntity)) },
                    )
                }
            }
        }
    )
}
