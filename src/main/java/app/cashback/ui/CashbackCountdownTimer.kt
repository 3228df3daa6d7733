/*
 * Renders a centered two-line block: a fixed translated label above a caller-supplied
 * remaining-time string, separated by the shared contentSpacing gap. It does no timing itself, so
 * the caller must format remainingTime and recompose with each new value for the display to
 * change.
 */
package app.cashback.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.contentSpacing
import com.selvetia.data.prefs.TranslationsPrefService

@Composable
fun CashbackCountdownTimer(
    remainingTime: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label is read from TranslationsPrefService.general on every composition rather than
        // passed in as a parameter.
        Text(
            text = TranslationsPrefService.general.requestIn,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(
            modifier = Modifier.height(contentSpacing)
        )
        Text(
            text = remainingTime,
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
