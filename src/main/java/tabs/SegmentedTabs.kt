/*
 * Draws a segmented control from a list of labels. Each label becomes an equal-weight box in one
 * row, coloured by whether its index matches selectedIndex. The composable holds no selection
 * state: the caller must update selectedIndex after onSelect for the highlight to move.
 */
package tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A row of equal-width tabs; the tab at selectedIndex is filled. Tapping a tab reports its index. */
@Composable
fun SegmentedTabs(
    items: List<String>,
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        // An empty list draws an empty row, and a selectedIndex outside the list's range
        // highlights no tab.
        items.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            // weight(1f) splits the width left after the spacing gaps equally. For example, 3 tabs
            // in 320 dp with 8 dp spacing get (320 - 16) / 3 ≈ 101.3 dp each. Padding comes after
            // clickable, so the padded strips are part of the tap area too.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerHigh,
                        RoundedCornerShape(8.dp)
                    )
                    .clickable { onSelect(index) }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // One line with ellipsis, because a long label cannot widen its box beyond its
                // equal share.
                Text(
                    text = item,
                    color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
