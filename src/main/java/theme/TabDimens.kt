package theme

import androidx.compose.ui.unit.dp

/** Horizontal padding around a tab row. */
val horizontalPadding = 16.dp

/** Padding inside a tab, around its icon and label. */
val innerPadding = 4.dp

/** Horizontal padding at the sides of a tab item. */
val sidePadding = 8.dp

/** Padding before the first and after the last tab of a scrollable row. */
val tabEdgePadding = 0.dp
