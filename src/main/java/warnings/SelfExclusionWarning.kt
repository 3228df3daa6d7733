/*
 * Passes the message to InfoBanner as plain annotated text on the error-container background.
 */
package warnings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import banners.InfoBanner

/** The player's self-exclusion notice, such as its end date. */
@Composable
fun SelfExclusionWarning(
    message: String,
    modifier: Modifier = Modifier,
) {
    // The 16dp side padding and 8dp vertical padding are appended to the caller's modifier before
    // it reaches InfoBanner.
    InfoBanner(
        text = AnnotatedString(message),
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        backgroundColor = MaterialTheme.colorScheme.errorContainer,
    )
}
