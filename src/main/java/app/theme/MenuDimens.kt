package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Spacing of the side menu and its sheets.

/** Gap between the rows of the menu list. */
val menuItemSpacing: Dp = 8.dp

/** Padding at the ends of the menu list. */
val menuListPadding: Dp = 16.dp

/** Padding around a menu section. */
val menuSectionPadding: Dp = 24.dp

/** Side padding of a full screen's content. */
val screenHorizontalPadding: Dp = Dimens.horizontalPadding

/** Padding of a bottom sheet's content. */
val sheetContentPadding: Dp = 16.dp
