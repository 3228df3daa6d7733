/*
 * Fixed paddings in dp. The six properties are constants, and the three functions return 8, 12 and
 * 16 dp on every call.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's standard paddings.
 */
object Dimens {
    val horizontalPadding: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val startPadding: Dp = 16.dp
    val cardHorizontalPadding: Dp = 16.dp
    val iconVerticalPadding: Dp = 8.dp
    val titleVerticalPadding: Dp = 8.dp

    fun paddingSmall(): Dp = 8.dp

    fun paddingMedium(): Dp = 12.dp

    fun paddingLarge(): Dp = 16.dp
}
