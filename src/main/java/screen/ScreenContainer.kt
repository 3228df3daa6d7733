/*
 * Wraps a screen's content in a Box painted with the theme's background colour.
 */
package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full screen on the theme's background. */
@Composable
fun ScreenContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The background comes after the caller's modifier, so any padding passed in stays outside the
    // painted area.
    Box(modifier.background(MaterialTheme.colorScheme.background), content = content)
}
