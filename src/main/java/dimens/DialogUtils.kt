package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Paddings of the bonus cards and their lists (eldenex components). */
object DialogUtils {
    fun horizontalPadding(): Dp = horizontalPadding
    fun topPadding(): Dp = verticalPadding
    fun contentPadding(): Dp = cardPadding
    fun listPadding(): Dp = listContentPadding
    fun listSpacing(): Dp = itemSpacing
}
