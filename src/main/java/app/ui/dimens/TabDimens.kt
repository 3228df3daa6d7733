package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Gap between a tab's image and label, and its side padding. */
val tabSpacing: Dp = 8.dp

/** Padding above and below a tab's content. */
val tabVerticalPadding: Dp = 4.dp
