package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/** The screens' named colours and text styles, taken from the Material theme in force. */
object AppTheme {
    val colors: AppThemeColors = AppThemeColors
    val typography: AppThemeTypography = AppThemeTypography
    val shapes: AppThemeShapes = AppThemeShapes
}

object AppThemeColors {
    val background: Color @Composable get() = MaterialTheme.colorScheme.background
    val surface: Color @Composable get() = MaterialTheme.colorScheme.surface
    val cardBackground: Color @Composable get() = MaterialTheme.colorScheme.surfaceContainer
    val cardBorder: Color @Composable get() = MaterialTheme.colorScheme.outlineVariant
    val divider: Color @Composable get() = MaterialTheme.colorScheme.outlineVariant
    val primaryText: Color @Composable get() = MaterialTheme.colorScheme.onSurface
    val secondaryText: Color @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant
    val textColor: Color @Composable get() = MaterialTheme.colorScheme.onSurface
    val buttonText: Color @Composable get() = MaterialTheme.colorScheme.onPrimary
    val titleText: Color @Composable get() = MaterialTheme.colorScheme.onSurface
    /** The scrim laid over a card's image under its text, and the colour that scrim ends in. */
    val overlayColor: Color @Composable get() = MaterialTheme.colorScheme.scrim
    val gradientEnd: Color @Composable get() = MaterialTheme.colorScheme.surfaceContainer
    /** The templates' menu and profile containers, the bottom bar and the text on them. */
    val containerColor: Color @Composable get() = MaterialTheme.colorScheme.surfaceContainer
    val bottomBarColor: Color @Composable get() = MaterialTheme.colorScheme.surfaceContainer
    val contentColor: Color @Composable get() = MaterialTheme.colorScheme.onSurface
}

object AppThemeTypography {
    val sectionTitle: TextStyle @Composable get() = MaterialTheme.typography.titleMedium
    val caption: TextStyle @Composable get() = MaterialTheme.typography.bodySmall
    val buttonText: TextStyle @Composable get() = MaterialTheme.typography.labelLarge
    /** The templates' menu group titles and the player's id. */
    val groupTitle: TextStyle @Composable get() = MaterialTheme.typography.titleSmall
    val label: TextStyle @Composable get() = MaterialTheme.typography.labelMedium
}

object AppThemeShapes {
    val cardShape: Shape @Composable get() = MaterialTheme.shapes.large
}
