package design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Paddings of the bonus history and description blocks. */
object Dimens {
    val horizontal: Dp = 16.dp
    val top: Dp = 16.dp
    val vertical: Dp = 8.dp
    val verticalSmall: Dp = 4.dp
}
