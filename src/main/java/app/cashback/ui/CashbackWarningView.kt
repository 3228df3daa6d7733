/*
 * Shows a cashback warning as a left-aligned column. A translated attention heading in bodyMedium
 * comes first, and the caller's message in bodySmall follows it. Both lines use the onBackground
 * colour.
 */
package app.cashback.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.itemSpacing

@Composable
fun CashbackWarningView(
    warningMessage: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading text is fixed from the translations store, so only the message below it
        // changes between calls.
        Text(
            text = TranslationsPrefService.offers.instantCashbackAttention,
            color =   MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyMedium,
        )

        Spacer(modifier = Modifier.width(itemSpacing))

        // The message is displayed as passed; an empty string still renders an empty Text under
        // the heading.
        Text(
            text = warningMessage,
            color =   MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodySmall,
        )
    }


}
