package app.ui.progress

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A small spinner for the end of a paged list, drawn only while [isVisible] (the next page loads).
 */
@Composable
fun BottomProgressIndicator(isVisible: Boolean, modifier: Modifier = Modifier) {
    if (isVisible) {
        CircularProgressIndicator(modifier.padding(16.dp).size(24.dp), strokeWidth = 2.dp)
    }
}
