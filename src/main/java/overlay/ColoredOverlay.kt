package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A plain area of the given colour, drawn over what lies beneath it. */
@Composable
fun ColoredOverlay(color: Color, modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(color))
}
