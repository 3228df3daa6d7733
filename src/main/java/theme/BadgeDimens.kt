package theme

import androidx.compose.ui.unit.dp

/** Space around a badge. */
val badgeSpacing = 4.dp

/** Horizontal padding inside a badge. */
val badgeHorizontalPadding = 6.dp

/** Vertical padding inside a badge. */
val badgeVerticalPadding = 2.dp
