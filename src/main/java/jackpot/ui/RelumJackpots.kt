/*
 * Defines the contract a UI template implements to draw Relum jackpots. Taps on a jackpot, on a
 * game and on "see all" are reported back through the callbacks.
 */
package jackpot.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import kotlinx.collections.immutable.ImmutableList

/** How a UI template draws the Relum jackpots: one jackpot, or a pager of them. */
interface RelumJackpots {
    /**
     * onGameItemClick receives the tapped game together with the full game list it belongs to.
     */
    @Composable
    fun RenderSingle(
        jackpotType: RelumJackpotEntity,
        onJackPotItemClick: (RelumJackpotEntity) -> Unit,
        onGameItemClick: (BaseGameEntity, ImmutableList<BaseGameEntity>) -> Unit,
        onGamesSeeAllClick: (ImmutableList<BaseGameEntity>) -> Unit
    )

    /**
     * Unlike RenderSingle, this takes a list of jackpots and the caller's modifier, and it uses
     * the same callbacks.
     */
    @Composable
    fun RenderPager(
        modifier: Modifier,
        jackpotsTypes: List<RelumJackpotEntity>,
        onJackPotItemClick: (RelumJackpotEntity) -> Unit,
        onGameItemClick: (BaseGameEntity, ImmutableList<BaseGameEntity>) -> Unit,
        onGamesSeeAllClick: (ImmutableList<BaseGameEntity>) -> Unit
    )
}
