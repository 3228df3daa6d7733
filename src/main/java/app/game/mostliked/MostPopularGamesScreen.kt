/*
 * Passes the lobby, its most-popular category from CategoryCache and the grid type to the shared
 * list's state holder, then draws the shared list at full size with the caller's callbacks. Back
 * clicks do nothing unless the caller passes onBackClick.
 */
package app.game.mostliked

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.feature.game.fulllist.AllGamesListScreen
import com.selvetia.casino.feature.game.fulllist.rememberAllGamesListScreenState
import com.selvetia.casino.feature.lobby.categories.CategoryCache

/**
 * Shows the shared full game list fixed to the most-popular category for this lobby, in the
 * lobby's grid type.
 */
@Composable
fun MostPopularGamesScreen(
    lobbyType: LobbyType,
    onGameClick: (BaseGameEntity, Any?) -> Unit,
    gridType: GameListGridType = GameListGridType.default,
    onBackClick: () -> Unit = {},
) {
    // The category is looked up by lobby type, so each lobby shows its own most-popular set.
    val state = rememberAllGamesListScreenState(
        lobbyType = lobbyType,
        categoryModel = CategoryCache.getMostPopularCategory(lobbyType),
        gridType = gridType,
    )

    AllGamesListScreen(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onGameClick = onGameClick,
        appBarNavClickCallback = onBackClick,
    )
}
