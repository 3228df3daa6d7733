package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's accent, for the main action of a screen, and the colour drawn on it. */
object ThemeColors {
    @Composable
    fun accentColor(): Color = MaterialTheme.colorScheme.primary

    @Composable
    fun onAccentColor(): Color = MaterialTheme.colorScheme.onPrimary
}
