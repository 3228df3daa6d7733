package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing of a row of buttons: its outer and inner padding and the gap between buttons. */
object Dimens {
    fun outerHorizontalPadding(): Dp = 16.dp
    fun outerVerticalPadding(): Dp = 8.dp
    fun innerHorizontalPadding(): Dp = 0.dp
    fun buttonSpacing(): Dp = 8.dp
}
