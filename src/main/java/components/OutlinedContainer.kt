package components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A column inside a 1dp border of the given color and shape; the content is clipped to the shape.
 */
@Composable
fun OutlinedContainer(
    modifier: Modifier = Modifier,
    borderColor: Color,
    shape: Shape,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .border(1.dp, borderColor, shape)
            .clip(shape),
        content = content,
    )
}
