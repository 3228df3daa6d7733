package badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A small round dot that marks something as new or active. */
@Composable
fun BadgeDot(modifier: Modifier = Modifier, color: Color) {
    Box(modifier.size(8.dp).background(color, CircleShape))
}
