/*
 * Shows the shared translated warning hint as small centred text in the theme's error colour. It
 * takes no text parameter, so every use shows the same message.
 */
package casino.ui.texts

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.selvetia.data.prefs.TranslationsPrefService

/** The translated warning hint, centred in the error colour. */
@Composable
fun WarningText(modifier: Modifier = Modifier) {
    // The hint is read from TranslationsPrefService each time this composes.
    Text(
        text = TranslationsPrefService.general.warningHint,
        modifier = modifier,
        color = MaterialTheme.colorScheme.error,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}
