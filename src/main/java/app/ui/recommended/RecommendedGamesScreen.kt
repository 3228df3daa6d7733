package app.ui.recommended

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lobby3.LobbyCache
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.feature.game.fulllist.AllGamesListScreen
import com.selvetia.casino.feature.game.fulllist.rememberAllGamesListScreenState
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.data.configs.BuildConfigApp

/**
 * Shows the full game list preset to this lobby's recommended category. Grid type follows the
 * lobby's cached setting only when IS_NEW_PLAT is set; otherwise it is always DoubledGrid. App bar
 * callbacks default to no-ops.
 */
@Composable
fun RecommendedGamesScreen(
    lobbyType: LobbyType,
    modifier: Modifier = Modifier,
    onGameClick: (BaseGameEntity, Any?) -> Unit,
    onBackClick: () -> Unit = {},
    onProfileClick: () -> Unit = {},
    onHomeClick: () -> Unit = {}
) {
    AllGamesListScreen(
        modifier = modifier,
        state = rememberAllGamesListScreenState(
            lobbyType = lobbyType,
            categoryModel = CategoryCache.getRecommendedCategory(lobbyType),
            gridType = if (BuildConfigApp.IS_NEW_PLAT) LobbyCache.getGridType(lobbyType) else GameListGridType.DoubledGrid,
        ),
        onGameClick = onGameClick,
        appBarNavClickCallback = onProfileClick,
        appBarHomeClickCallback = onHomeClick,
        appBarItemListClickCallback = onBackClick
    )
}
