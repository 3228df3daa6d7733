/*
 * Lists one filter menu button per PrizeType entry, in declaration order. The entry equal to
 * prizeType is marked selected, and with null none is. Taps are reported through onClickPrizeType.
 */
package app.normelor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.enums.zennorio.PrizeType
import casino.ui.buttons.FilterBottomSheetMenuButton
import app.promo.paddingForIndex

@Composable
internal fun ZennoRioTypeMenu(
    modifier: Modifier = Modifier,
    prizeType: PrizeType? = null,
    onClickPrizeType: (PrizeType) -> Unit = {},
) {
    PrizeType.entries.forEachIndexed { index, it ->
        FilterBottomSheetMenuButton(
            text = it.title,
            shape = paddingForIndex(index = index, lastIndex = PrizeType.entries.lastIndex),
            modifier = modifier,
            isSelected = prizeType == it,
        ) {
            onClickPrizeType(it)
        }
    }
}
