package shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.BaseCard
import theme.getTheme

/**
 * Renders a Jetpack Compose [SingleMatchLoadingUi] UI component: a full-width card
 * holding placeholder lines.
 *
 * @param modifier Compose modifier for size, padding, alignment, and interactions
 */
@Composable
fun SingleMatchLoadingUi(modifier: Modifier) {

    val shape = MaterialTheme.shapes.medium

    // fillMaxWidth follows the caller's modifier, so caller padding stays outside and the card
    // fills the width that remains.
    BaseCard(
        modifier = modifier.fillMaxWidth(),
        containerColor = Color(getTheme().cardBackground),
        shape = shape
    ) {
        // Three fixed rows, each using the default paddings, so each row is at least 30dp tall
        // (10dp bar plus 10dp above and below).
        Column {
            SingleLineLoadingUi()
            SingleLineLoadingUi()
            SingleLineLoadingUi()
        }
    }
}

/**
 * Renders a Jetpack Compose [SingleLineLoadingUi] UI component without using XML:
 * one row with two weighted placeholder bars.
 *
 * ### Return value
 * - This function does not return a value (Unit).
 *
 * @param modifier Compose modifier for size, padding, alignment, and interactions
 * @param horizontalPadding horizontal padding of the first bar
 * @param endHorizontalPadding horizontal padding of the second bar
 * @param verticalPadding vertical padding of both bars
 */
@Composable
fun SingleLineLoadingUi(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 10.dp,
    endHorizontalPadding: Dp = 50.dp,
    verticalPadding: Dp = 10.dp
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {

        // Both bars have weight 1f, so each takes half the row, padding included, and that share
        // overrides the fixed widths. On a 300dp row each slot is 150dp: this bar is 130dp and the
        // second is 50dp.
        Box(
            modifier = Modifier
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .heightIn(min = 10.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .width(120.dp)
                .weight(1f)
        )

        Box(
            modifier = Modifier
                .padding(horizontal = endHorizontalPadding, vertical = verticalPadding)
                .heightIn(min = 10.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .width(50.dp)
                .weight(1f)
        )
    }
}
