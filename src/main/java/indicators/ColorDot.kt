package indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A filled circle of [size] in [color], such as a status mark, with [padding] around it. */
@Composable
fun ColorDot(
    size: Dp,
    color: Color,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
) {
    Box(modifier.padding(padding).size(size).background(color, CircleShape))
}
