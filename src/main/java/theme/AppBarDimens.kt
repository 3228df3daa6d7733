package theme

import androidx.compose.ui.unit.dp

/** Padding around a top app bar drawn over content. */
val appBarPadding = 8.dp
