package app.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/** The chips' colours, shapes and text style, taken from the Material theme in force. */
object AppTheme {
    val colors: ChipColors = ChipColors
    val shapes: ChipShapes = ChipShapes
    val typography: ChipTypography = ChipTypography
}

object ChipColors {
    /** Container of a count chip. */
    val countColor: Color @Composable get() = MaterialTheme.colorScheme.surfaceContainer
    val selectedColor: Color @Composable get() = MaterialTheme.colorScheme.primary
    val unselectedColor: Color @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant
    val imageUnselectedColor: Color @Composable get() = MaterialTheme.colorScheme.onSurface
    /** Container of a plain, icon or image chip. */
    val textColor: Color @Composable get() = MaterialTheme.colorScheme.surfaceContainer
    val lottieColor: Color @Composable get() = MaterialTheme.colorScheme.primary
}

object ChipShapes {
    val chip: Shape @Composable get() = MaterialTheme.shapes.small
    val iconChip: Shape @Composable get() = MaterialTheme.shapes.extraLarge
    val imageChip: Shape = CircleShape
}

object ChipTypography {
    val chipText: TextStyle @Composable get() = MaterialTheme.typography.labelLarge
}
