/*
 * Shows the passed games in a full-size grid, reading the login flag from the view model's state
 * and forwarding each click with the view model's game list.
 */
package com.selvetia.casino.feature.game.universal.relumjackpot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import lobby.gamesGrid
import app.extensions.rememberJumpScrollLazyGridState
import com.selvetia.casino.domain.entity.game.BaseGameEntity

/**
 * The default model is built through its assisted factory from this same games argument, so the
 * grid and model.games start from one list.
 */
@Composable
fun CURelumJackpotGameListScreen(
    games: List<BaseGameEntity>?,
    model: CURelumJackpotGameListViewModel =
        hiltViewModel<CURelumJackpotGameListViewModel, CURelumJackpotGameListViewModel.Factory> { factory ->
            factory.create(games = games)
        },
    onGameClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit = { _, _ -> },
) {
    val screenState by model.uiState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null or empty list gives an empty grid with showLabels true. The click lambda is
        // remembered on model and onGameClick, so it is rebuilt only when either changes.
        gamesGrid(
            isLoggedIn = screenState.isLoggedIn,
            games = games.orEmpty(),
            modifier = Modifier.fillMaxSize(),
            lazyGridState = rememberJumpScrollLazyGridState(),
            showLabels = games.isNullOrEmpty(),
            onGameClick = remember(model, onGameClick) {
                { game -> onGameClick(game, model.games) }
            },
        )
    }
}
