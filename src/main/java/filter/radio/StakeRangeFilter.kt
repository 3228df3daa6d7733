/*
 * Stateless. The slider shows selectedRange, or the full limits when there is none, and each move
 * reports a new FilterLimits through onRangeChanged. The caller must pass the reported range back
 * as selectedRange for the thumbs to move.
 */
package filter.radio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import filter.FilterLimits

/**
 * The stake range filter: a range slider over limits, with the chosen minimum and maximum shown
 * under their hints. With no selection the whole range is shown.
 */
@Composable
fun StakeRangeFilter(
    title: String,
    minHint: String,
    maxHint: String,
    limits: FilterLimits,
    selectedRange: FilterLimits?,
    onRangeChanged: (FilterLimits) -> Unit,
) {
    // With no selection, both the thumbs and the labels show the full limits.
    val range = selectedRange ?: limits
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
        // The thumbs can move only within limits, and each reported range is built from the
        // slider's start and end.
        RangeSlider(
            value = range.min..range.max,
            onValueChange = { onRangeChanged(FilterLimits(it.start, it.endInclusive)) },
            valueRange = limits.min..limits.max,
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            // The minimum label takes the spare width, which pushes the maximum label to the end
            // of the row. Both values are truncated, so 99.7 shows as 99.
            Text(
                text = "$minHint ${range.min.toInt()}",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = "$maxHint ${range.max.toInt()}",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
