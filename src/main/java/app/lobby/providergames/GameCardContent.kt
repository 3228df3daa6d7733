/*
 * Renders one game card for a section and forwards card clicks to the caller. Each instance is
 * bound to the widget settings, the click callback and the group entity whose section is being
 * drawn. A click therefore reports the tapped game together with that group's games.
 */
package app.lobby.providergames

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.widgets.WidgetContent
import language.LanguageCode
import sizing.ItemSize
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.lobby.CUContentEntity
import jackpot.GameItem

internal class GameCardContent(
    private val widget: WidgetContent.ThemedGames,
    private val onGameClick: (BaseGameEntity, List<BaseGameEntity>?) -> Unit,
    private val entity: CUContentEntity?
) {
    /**
     * The list is the group's games filtered to BaseGameEntity, so items of other types are
     * dropped. It is null when the entity or its games are null.
     */
    private fun dispatchGameClick(it: BaseGameEntity) {
        onGameClick(it, entity?.games?.filterIsInstance<BaseGameEntity>())
    }

    @Composable
    fun renderGameCard(
        data: BaseGameEntity,
        orientation: LanguageCode,
        size: ItemSize
    ) {
        // Cards get 6dp of top padding when ranking is on, and none otherwise.
        val ranking = if (widget.isRankingOn) 6.dp else 0.dp
        GameItem(
            data = data,
            isLiked = data.favorite,
            modifier = Modifier.fillMaxWidth().padding(top = ranking),
            type = orientation,
            onEntityClick = { dispatchGameClick(it) }
        )
    }
}
