/*
 * Shows the most-liked games for one lobby type. It builds a full-list screen state from the
 * cached most-liked category and hands it to the shared all-games list screen, which does the
 * rendering and event handling.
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
import com.selvetia.data.configs.BuildConfigApp
import app.lobby3.LobbyCache

@Composable
fun MostLikedGamesScreen(
    lobbyType: LobbyType,
    onGameClick: (BaseGameEntity, Any?) -> Unit,
    onJackpotHistoryClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onCmsUrlClick: () -> Unit = {},
    onMiniGamesClick: () -> Unit = {},
) {
    // When the build flag is set, the grid layout follows the per-lobby value from LobbyCache;
    // otherwise it is always DoubledGrid.
    val state = rememberAllGamesListScreenState(
        lobbyType = lobbyType,
        categoryModel = CategoryCache.getMostLikedCategory(lobbyType),
        gridType = if (BuildConfigApp.IS_NEW_PLAT)
            LobbyCache.getGridType(lobbyType)
        else
            GameListGridType.DoubledGrid,
    )

    // Each app-bar callback is passed through unchanged, and all of them except onGameClick
    // default to doing nothing.
    AllGamesListScreen(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onGameClick = onGameClick,
        appBarNavListOpenCallback = onJackpotHistoryClick,
        appBarNavClickCallback = onBackClick,
        appBarItemListClickCallback = onCmsUrlClick,
        appBarHomeClickCallback = onMiniGamesClick,
    )
}
