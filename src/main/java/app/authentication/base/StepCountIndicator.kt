/*
 * Draws a segmented progress bar of equal rounded bars, colouring each by comparing its index with
 * the current step.
 */
package app.authentication.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One bar a step; the bars up to the current step (0-based) are drawn in the primary colour. */
@Composable
fun StepCountIndicator(step: Int, totalSteps: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(totalSteps) { index ->
            val color = if (index <= step) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
            // With totalSteps 4 and step 1, bars 0 and 1 are primary and bars 2 and 3 are
            // outlineVariant. A step of −1 colours none, a step past the end colours all, and
            // totalSteps 0 draws nothing.
            Box(modifier = Modifier.weight(1f).height(4.dp).background(color, CircleShape))
        }
    }
}
