/*
 * Draws a Material 3 horizontal divider, passing the caller's modifier and color through, with the
 * color defaulting to the library's divider color.
 */
package ui.dividers

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's thin horizontal divider. */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    color: Color = DividerDefaults.color,
) {
    HorizontalDivider(modifier = modifier, color = color)
}
