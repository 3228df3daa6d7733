/*
 * Draws the delete action as an icon button tinted with the theme's onError colour.
 */
package button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import designsystem.R

/** The delete icon revealed under a swiped row. */
@Composable
fun DeleteActionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The whole icon button's touch target calls onClick.
    IconButton(onClick = onClick, modifier = modifier) {
        // A null contentDescription gives the icon no spoken label.
        Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = null, tint = MaterialTheme.colorScheme.onError)
    }
}
