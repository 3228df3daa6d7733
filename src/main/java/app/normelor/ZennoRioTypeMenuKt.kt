package app.normelor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.enums.zennorio.PrizeType
import components.FilterOptionItem
import app.promo.paddingForIndex

@Composable
internal fun ZennoRioTypeMenu(
    modifier: Modifier = Modifier,
    type: PrizeType? = null,
    onTypeSelected: (PrizeType) -> Unit = {},
) {
    // Adds one option per PrizeType entry, in declaration order. The index and last index let the
    // first and last options get their own padding.
    PrizeType.entries.forEachIndexed { index, it ->
        FilterOptionItem(
            label = it.title,
            padding = paddingForIndex(index = index, lastIndex = PrizeType.entries.lastIndex),
            modifier = modifier,
            isSelected = type == it,
        ) {
            onTypeSelected(it)
        }
    }
}
