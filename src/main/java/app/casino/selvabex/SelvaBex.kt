package app.casino.selvabex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import arrangement.GameArrangement
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity
import widget.model.TopWinningGameEntityWrapper

/** How a UI template draws the top winners: as a list, and in the lobby as tabs of winner lists. */
interface SelvaBex {
    @Composable
    fun Render(
        data: List<TopWinningGameEntity>,
        modifier: Modifier,
        onItemClick: (BaseGameEntity) -> Unit,
        arrangement: GameArrangement?
    )

    /** onItemClick gets the tapped game and the list it was shown in. */
    @Composable
    fun RenderInLobby(
        data: List<TopWinningGameEntityWrapper>,
        modifier: Modifier,
        onItemClick: (BaseGameEntity, List<BaseGameEntity>) -> Unit,
        onTabSelected: (TopWinningGameEntityWrapper) -> Unit,
        arrangement: GameArrangement?
    )
}
