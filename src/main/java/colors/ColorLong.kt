package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * A Compose color held in its packed Long form, as an ARGB int.
 */
fun Long.toArgbInt(): Int = Color(toULong()).toArgb()
