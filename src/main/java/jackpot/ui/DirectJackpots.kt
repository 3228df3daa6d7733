package jackpot.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity

/** How a UI template draws the direct (provider) jackpots: a pager of the jackpot groups. */
interface DirectJackpots {
    @Composable
    fun RenderPager(
        modifier: Modifier,
        jackpotsTypes: List<DirectJackpotsWrapperEntity>,
        onJackPotItemClick: (DirectJackpotsWrapperEntity) -> Unit
    )
}
