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
}
