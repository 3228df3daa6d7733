/*
 * Stacks a decorative logo over an optional text line, centred across the full width that the
 * caller's modifier allows.
 */
package loginheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvetia.melbetgh.R

/** The quick login's header: the app's logo and, when given, the player's name under it. */
@Composable
fun QuickLoginHeader(
    modifier: Modifier = Modifier,
    userName: String? = null,
) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // contentDescription is null, so accessibility services skip the logo.
        Image(painterResource(R.drawable.ic_logo), contentDescription = null)
        // A null userName leaves the text out instead of adding an empty line; the 8 dp top
        // padding separates it from the logo.
        userName?.let { Text(it, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.titleMedium) }
    }
}
