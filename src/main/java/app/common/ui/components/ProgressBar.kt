package app.common.ui.components

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A horizontal bar filled to progress, from 0 to 1.
 */
@Composable
fun ProgressBar(modifier: Modifier = Modifier, progress: Float) {
    LinearProgressIndicator(progress = { progress }, modifier = modifier)
}
