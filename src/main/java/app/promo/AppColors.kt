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

    val screenHorizontalPadding: Dp = 16.dp

    val screenVerticalPadding: Dp = 16.dp

    val gridPadding: Dp = 8.dp

    fun horizontalPadding(): Dp = horizontalPadding

    fun spacing(): Dp = spacingMedium

    fun spacingSmall(): Dp = spacingSmall

    fun spacingMedium(): Dp = spacingMedium

    /** Corner radius of a small control, such as an action button. */
    fun cornerRadius(): Dp = 8.dp

    fun paddingMedium(): Dp = 12.dp

    fun smallPadding(): Dp = 8.dp

    fun iconPadding(): Dp = 4.dp

    fun tabSpacing(): Dp = 8.dp

    /** Space above and below a bottom sheet's grip. */
    fun handleVerticalPadding(): Dp = 8.dp

    /** Half the gap between two buttons side by side. */
    fun buttonSpacing(): Dp = 4.dp

    /** Space between a title and the text under it. */
    fun subtitleTopPadding(): Dp = 4.dp

    /** Side padding of a full-screen message. */
    val start: Dp = 16.dp

    /** Gap under a full-screen message's image. */
    val end: Dp = 24.dp

    fun contentSpacing(): Dp = 16.dp

    fun layoutSpacing(): Dp = 16.dp

    fun bottomSpacing(): Dp = 8.dp

    fun horizontalSpacing(): Dp = 16.dp

    fun innerPadding(): Dp = 12.dp

    fun textPadding(): Dp = 4.dp

    /** Gap between a checkbox row's label and its subtitle. */
    fun textSpacing(): Dp = 4.dp

    /** Least width of a checkbox. */
    fun checkboxMinWidth(): Dp = 24.dp

    /** Padding around a whole screen's content. */
    fun screenPadding(): Dp = 16.dp

    /** Corner radius of a code box. */
    fun cornerSize(): Dp = 8.dp

    /** Inner padding of a chip, across and down. */
    fun chipHorizontalPadding(): Dp = 12.dp

    fun chipVerticalPadding(): Dp = 6.dp

    /** Gap between a chip's icon and its text, and the smaller one of the icon and image chips. */
    fun chipSpacing(): Dp = 8.dp

    fun chipSmallSpacing(): Dp = 4.dp

    /** Padding of an expandable chip on the sides without an icon, and above and below. */
    fun chipSmallPadding(): Dp = 4.dp

    /** Padding after an expanded chip's trailing icon. */
    fun chipIconEndPadding(): Dp = 8.dp

    /** Inset of the success mark's middle ring from its outer halo. */
    fun circleSpacing(): Dp = 4.dp
}
