package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing steps that sheets and lists use, from extra small to extra large. */
object Spacing {
    val XS: Dp = 4.dp
    val S: Dp = 8.dp
    val M: Dp = 12.dp
    val XL: Dp = 16.dp
}
