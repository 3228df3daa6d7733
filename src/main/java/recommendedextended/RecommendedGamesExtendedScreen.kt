package recommendedextended

import androidx.compose.runtime.Composable
import app.lobby3.LobbyCache
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.game.fulllist.AllGamesListScreen
import com.selvetia.casino.feature.game.fulllist.rememberAllGamesListScreenState
import com.selvetia.casino.feature.lobby.categories.CategoryCache

/**
 * The full game list of the lobby's most popular category. A game tap hands on the game and the
 * list's games; the app bar's account action opens the profile, its back and home actions pop.
 */
@Composable
fun RecommendedGamesExtendedScreen(
    lobbyType: LobbyType,
    handleNavigateToProfile: () -> Unit,
    handleGoDetails: (BaseGameEntity, Any?) -> Unit,
    popBack: () -> Unit,
    navigateUp: () -> Unit,
) {
    AllGamesListScreen(
        state = rememberAllGamesListScreenState(
            lobbyType = lobbyType,
            categoryModel = CategoryCache.getMostPopularCategory(lobbyType),
            gridType = LobbyCache.getGridType(lobbyType),
        ),
        onGameClick = handleGoDetails,
        appBarNavClickCallback = handleNavigateToProfile,
        appBarHomeClickCallback = popBack,
        appBarItemListClickCallback = navigateUp,
    )
}
