/*
 * Draws a Material range slider over min..max and clamps both the incoming start/end and every
 * drag to that range. It passes a selection to onValueChange only when it differs from the full
 * range. The slider keeps no selection state of its own, so the caller must feed reported values
 * back through start and end for the thumbs to move.
 */
package app.ui.sliders

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private val sliderColor = Color(0xFF1E1D1C)

@Composable
fun LimitRangeSlider(
    min: Float,
    max: Float,
    modifier: Modifier = Modifier,
    steps: Int = 50,
    start: Float = min,
    end: Float = max,
    onValueChange: (Float, Float) -> Unit = { _, _ -> },
) {
    // Recomputed when start or end changes; with min 0 and max 100, start -5 and end 120 give a
    // range of 0..100.
    val range by remember(start, end) { derivedStateOf { start.coerceIn(min, max)..end.coerceIn(min, max) } }

    RangeSlider(
        modifier = modifier
            .fillMaxWidth(),
        value = range,
        onValueChange = { rangeSlider ->
            val start = rangeSlider.start.coerceIn(min, max)
            val end = rangeSlider.endInclusive.coerceIn(min, max)
            // Only report a selection that is narrower than the full range.
            if (start != min || end != max) {
                // With 0..100, dragging to 0..90 reports (0, 90), but dragging back to 0..100
                // reports nothing, so the caller keeps its last narrower values.
                onValueChange(start, end)
            }
        },
        valueRange = min..max,
        onValueChangeFinished = null,
        steps = steps,
        colors = SliderDefaults
            .colors(
                activeTrackColor = MaterialTheme.colorScheme.primary,
                activeTickColor = MaterialTheme.colorScheme.primary,
                inactiveTrackColor = sliderColor,
                inactiveTickColor = MaterialTheme.colorScheme.outlineVariant,
            )
    )
}
