package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing and padding sizes shared by the screens. */
val spacingTiny = 2.dp
val spacingSmall = 4.dp
val innerSpacing = 4.dp
val itemSpacing = 8.dp
val itemPadding = 8.dp
val thumbPadding = 2.dp
val defaultSpacing = 8.dp
val verticalSpacing = 8.dp
val chipSpacing = 8.dp
val headerPadding = 8.dp
val headerSpacing = 8.dp
val headerVerticalSpacing = 8.dp
val paddingMedium = 12.dp
val contentSpacing = 16.dp
val paddingLarge = 16.dp
val pageSpacing = 16.dp
val edgeSpacing = 16.dp
val listContentPadding = 16.dp
val horizontalContentPadding = 16.dp
val horizontalSpacing = 16.dp
val landingSectionSpacing = 16.dp
val contentSpacerHeight = 16.dp
val sectionSpacing = 24.dp
val spacingLarge = 24.dp
val spacingMedium = 12.dp
val spacingDefault = 16.dp
val spacingXLarge = 32.dp

/** Side and top/bottom padding of a screen's or a sheet's content. */
val horizontalPadding = 16.dp
val defaultPadding = 16.dp
val verticalPadding = 8.dp

/** Jackpot detail: space above the list, the bottom button and the provider mark. */
val spacingListTop = 16.dp
val spacingButtonTop = 12.dp
val spacingProviderTop = 8.dp

/** Form screens: content padding, the space under a title, an input's padding, the footer button's offset. */
val BASIC_CONTENT_PADDING = 16.dp
val BASIC_SPACE_HEIGHT = 16.dp
val INPUT_VERTICAL_PADDING = 8.dp
val FOOTER_HEIGHT_BUTTON_OFFSET = 24.dp

/** A screen's edge padding, a card's inner padding and the gap beside a dot. */
val screenPadding = 16.dp
val cardPadding = 16.dp
val dotSpacing = 4.dp

/** Corner radius of cards and framed blocks. */
val defaultCornerRadius = 8.dp

/** Promotion details: the space above the badges, and above and below the action buttons. */
val badgeTopPadding = 8.dp
val buttonTopPadding = 8.dp
val buttonBottomPadding = 16.dp

/** Padding inside an app bar. */
val appBarHorizontalPadding = 16.dp
val appBarVerticalPadding = 8.dp
val appBarItemPadding = 8.dp

/** A match card's market pager: its side and top padding, the gap beside each stake and under a stake row. */
val pagerHorizontalPadding = 16.dp
val pagerTopPadding = 8.dp
val stakeHorizontalPadding = 2.dp
val stakeRowBottomPadding = 8.dp

/** Turns a whole number of density-independent pixels into a Dp. */
object DpConverter {
    fun dp(value: Int): Dp = value.dp
}
