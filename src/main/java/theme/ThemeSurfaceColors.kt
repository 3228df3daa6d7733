package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb

/** The surface colours that the loading placeholders draw with, as ARGB values. */
class ThemeSurfaceColors(val surface: Int, val cardBackground: Int)

/** The surface colours of the Material theme in force. */
@Composable
fun getTheme(): ThemeSurfaceColors = ThemeSurfaceColors(
    surface = MaterialTheme.colorScheme.surface.toArgb(),
    cardBackground = MaterialTheme.colorScheme.surfaceContainer.toArgb(),
)
