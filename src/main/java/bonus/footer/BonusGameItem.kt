/*
 * Renders one game card of a lazy list by index, at a fixed 116 by 162 dp size, and passes onClick
 * through as the card's open action.
 */
package bonus.footer

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity

internal class BonusGameItem(
    private val items: List<BonusGameEntity>,
    private val onClick: (BonusGameEntity) -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // index must lie within items' bounds, or the list lookup throws.
        val game = items[index]
        CUBonusGameCard(
            data = game,
            modifier = Modifier
                .width(116.dp)
                .height(162.dp),
            openGame = onClick
        )
    }
}
