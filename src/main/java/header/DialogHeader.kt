/*
 * Draws the app logo at a fixed height for the top of a dialog.
 */
package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvetia.melbetgh.R

/** The app logo that tops a full-screen dialog. */
@Composable
fun DialogHeader(modifier: Modifier = Modifier) {
    // The height is fixed at 40 dp after the caller's modifier. The image is decorative, so it has
    // no content description.
    Image(
        painter = painterResource(R.drawable.app_logo),
        contentDescription = null,
        modifier = modifier.height(40.dp),
    )
}
