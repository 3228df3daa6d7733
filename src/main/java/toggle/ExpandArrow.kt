/*
 * Shows a clickable arrow icon whose direction follows the expanded flag; the caller owns that
 * flag and flips it in onClick.
 */
package toggle

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selvetia.melbetgh.R

/** The arrow that opens and closes a section: up while [expanded], down otherwise. */
@Composable
fun ExpandArrow(expanded: Boolean, modifier: Modifier = Modifier, tint: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // A null contentDescription gives accessibility services no label to read for this icon.
        Icon(
            painter = painterResource(if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
            contentDescription = null,
            tint = tint
        )
    }
}
