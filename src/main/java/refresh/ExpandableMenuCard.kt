package refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Holds a pull-to-refresh list; while [expanded] (a refresh is loading) the progress indicator
 * shows over it at [alignment].
 */
@Composable
fun ExpandableMenuCard(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    alignment: Alignment = Alignment.TopCenter,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = alignment) {
        content()
        if (expanded) {
            CircularProgressIndicator()
        }
    }
}
