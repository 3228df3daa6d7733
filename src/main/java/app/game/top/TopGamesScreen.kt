/*
 * Shows the full games list for the Casino lobby's top category, titled with the translated
 * top-games text. The one lobby value both feeds the list state and picks the category from
 * CategoryCache. Game taps pass straight to onGameClick. The app bar's home and item-list actions
 * both call onBack, which does nothing by default.
 */
package app.game.top

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.game.fulllist.AllGamesListScreen
import com.selvetia.casino.feature.game.fulllist.rememberAllGamesListScreenState
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.data.prefs.TranslationsPrefService

@Composable
fun TopGamesScreen(
    modifier: Modifier = Modifier,
    onGameClick: (BaseGameEntity, Any?) -> Unit,
    onBack: () -> Unit = {}
) {
    val topGamesTitle = LobbyType.Casino
    AllGamesListScreen(
        state = rememberAllGamesListScreenState(
            topGamesTitle,
            CategoryCache.getTopCategory(
                lobby = topGamesTitle
            ),
            titleText = TranslationsPrefService.lobby.topGames
        ),
        modifier = modifier,
        onGameClick = onGameClick,
        appBarHomeClickCallback = onBack,
        appBarItemListClickCallback = onBack
    )
}
