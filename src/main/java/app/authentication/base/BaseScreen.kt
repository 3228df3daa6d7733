/*
 * Fills its area with the theme background color through a Surface and composes the given content
 * inside it.
 */
package app.authentication.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BaseScreen(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Surface(modifier = modifier, color = MaterialTheme.colorScheme.background) {
        content.invoke()
    }
}
