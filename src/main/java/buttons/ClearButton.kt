/*
 * Draws an icon button showing Material's filled Clear cross.
 */
package buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The cross that empties an input. */
@Composable
fun ClearButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The whole touch target calls onClick.
    IconButton(onClick = onClick, modifier = modifier) {
        // "Clear" is a fixed literal, read as the icon's screen-reader label.
        Icon(Icons.Filled.Clear, contentDescription = "Clear")
    }
}
