/*
 * Draws a loading placeholder chip: a rounded, surface-colored row passed through shimmerEffect,
 * with a faint sport icon at one end and a gray bar at the other. Colors mix getTheme values and
 * MaterialTheme roles.
 */
package shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons2.Sport
import app.icons5.IconSet
import dimens.itemSpacing
import effects.shimmerEffect
import theme.getTheme

/**
 * Renders a Jetpack Compose [ExpandedChipLoadingUI] UI component without using XML.
 *
 * ### Return value
 * - This function does not return a value (Unit).
 *
 * @param modifier Compose modifier for size, padding, alignment, and interactions
 */
@Composable
fun ExpandedChipLoadingUI(modifier: Modifier) {

    val theme = getTheme()

    // The 12.dp rounding shapes only the background, and SpaceBetween puts the icon at the start
    // and the bar at the far end.
    Row(
        modifier = modifier
            .background(Color(theme.surface), shape = RoundedCornerShape(12.dp))
            .shimmerEffect(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // At alpha 0.1 the onSurface-tinted icon is barely visible. Its 24.dp size sits inside
        // itemSpacing padding.
        Icon(
            imageVector = IconSet.Sport,
            contentDescription = "Sport Icon",
            modifier = Modifier
                .padding(itemSpacing)
                .size(24.dp)
                .alpha(0.1f),
            tint = MaterialTheme.colorScheme.onSurface // Set the icon color
        )

        // The bar is fixed at 100.dp wide and at least 10.dp tall, and stands in for a line of
        // text.
        Box(
            modifier = modifier
                .heightIn(min = 10.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .width(100.dp)
        )

    }
}
