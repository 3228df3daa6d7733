/*
 * Lays the profile screen's content on the theme's background colour.
 */
package containers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The profile screen's body, on the theme's background. */
@Composable
fun ProfileContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The background comes after the caller's modifier, so any padding it sets lies outside the
    // coloured area.
    Box(modifier.background(MaterialTheme.colorScheme.background)) { content() }
}
