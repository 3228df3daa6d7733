/*
 * Draws a full-width bar in the given colour whose only content is a close icon button at its end
 * edge.
 */
package toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selvetia.melbetgh.R

/** A top bar holding only a close button at its end. */
@Composable
fun CloseTopBar(
    backgroundColor: Color,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth follows the caller's modifier, so the background spans the full width available
    // to the bar.
    Box(modifier = modifier.fillMaxWidth().background(backgroundColor)) {
        // CenterEnd puts the button at the vertical centre of the trailing edge, which is the
        // right in left-to-right layouts and the left in right-to-left layouts.
        IconButton(onClick = onCloseClick, modifier = Modifier.align(Alignment.CenterEnd)) {
            Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
        }
    }
}
