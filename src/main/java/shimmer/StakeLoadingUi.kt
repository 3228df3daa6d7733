package shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.getTheme

/**
 * Renders a Jetpack Compose [StakeLoadingUi] UI component without using XML.
 *
 * ### Return value
 * - This function does not return a value (Unit).
 *
 * @param modifier Compose modifier for size, padding, alignment, and interactions
 */
@Composable
fun StakeLoadingUi(modifier: Modifier) {
    val theme = getTheme() // Get the current theme

    // The Row has no children, so its size comes only from the caller's modifier and the incoming
    // minimum constraints. It uses the same 12dp rounded surface as ExpandedChipLoadingUI.
    Row(
        modifier = modifier
            .background(Color(theme.surface), shape = RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

    }
}
