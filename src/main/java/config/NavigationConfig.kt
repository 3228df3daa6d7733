package config

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import styles.NavigationStyle

/** The template's bottom navigation: the main menu's style and the bar's colour while it is open. */
object NavigationConfig {
    /** The default template draws the main menu as icons. */
    val style: NavigationStyle = NavigationStyle.Icon

    @Composable
    fun expandedColor(): Color = MaterialTheme.colorScheme.surfaceContainer
}
