/*
 * Draws a themed background Surface and, when showGradient is true, adds a faint primary-colored
 * radial glow near the top-left, behind the content.
 */
package app.authentication.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

// Without the gradient it behaves the same as BaseScreen
@Composable
fun AppGradientScreen(
    modifier: Modifier = Modifier,
    showGradient: Boolean = false,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colorScheme.background,
    ) {
        if (showGradient) {
            // The 650×400 dp box shifts 150 dp left and 300 dp up, leaving x 0–500 dp and only its
            // lower 100 dp on screen. The glow fades from 10% to 0% primary alpha, with a radius
            // of 400 pixels, not dp.
            Box(
                modifier = Modifier
                    .size(width = 650.dp, height = 400.dp)
                    .offset(x = (-150).dp, y = (-300).dp)
                    .background(
                        brush = Brush.radialGradient(
                            colors = listOf(
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                                MaterialTheme.colorScheme.primary.copy(alpha = 0f)
                            ),
                            radius = 400f
                        )
                    )
            )
        }
        // This is emitted after the gradient box, so the content is drawn over it.
        content.invoke()
    }
}
