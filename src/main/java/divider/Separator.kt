package divider

import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A thin vertical line of the given height between two items of a row. */
@Composable
fun Separator(
    modifier: Modifier = Modifier,
    height: Dp = 8.dp,
    color: Color = MaterialTheme.colorScheme.outline,
    thickness: Dp = 1.dp,
) {
    VerticalDivider(modifier = modifier.height(height), thickness = thickness, color = color)
}
