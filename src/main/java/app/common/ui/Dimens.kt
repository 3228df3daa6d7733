package app.common.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Padding inside a content card. */
val contentPadding = 16.dp

/** Space between neighbouring items. */
val itemSpacing = 8.dp

/** Colour of content drawn on a jackpot background. */
val jackpotOnColor = Color(0xFFFFC107)
