package app.promo

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's shared spacings and the sport palette's main colors.
 */
object AppColors {
    val verticalSpacing: Dp = 8.dp

    fun primaryColor(): Color = getPrimaryColor()

    fun secondaryColor(): Color = getSecondaryColor()

    val spacingExtraSmall: Dp = 2.dp

    val spacingSmall: Dp = 4.dp

    val spacingMedium: Dp = 8.dp

    val spacingLarge: Dp = 16.dp

    val itemSpacing: Dp = 8.dp

    val listSpacing: Dp = 8.dp

    val verticalPadding: Dp = 8.dp

    val contentPadding: Dp = 16.dp

    val bottomPadding: Dp = 16.dp

    val horizontalPadding: Dp = 16.dp

    val gridPadding: Dp = 8.dp

    fun horizontalPadding(): Dp = horizontalPadding

    fun spacing(): Dp = spacingMedium

    fun tabSpacing(): Dp = 8.dp
}
