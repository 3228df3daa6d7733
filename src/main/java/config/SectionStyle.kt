package config

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The template's look of the menu sections: their titles and the gap around each card. */
object SectionStyle {
    /** Space above and below each section card. */
    val verticalPadding: Dp = 8.dp

    /** Section titles take the theme's small title style. */
    @Composable
    fun titleTextStyle(): TextStyle = MaterialTheme.typography.titleSmall
}
