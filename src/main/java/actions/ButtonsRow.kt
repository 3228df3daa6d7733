/*
 * Shows a two-button consent row whose labels come from the stored general translations and not
 * from the caller; the caller only supplies what each tap does.
 */
package actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.selvetia.data.prefs.TranslationsPrefService

/** Decline and agree side by side, each half of the row, agreeing in the primary colours. */
@Composable
fun ButtonsRow(
    onAgreement: () -> Unit,
    onDecline: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Equal weights with an 8 dp gap split the width evenly: on a 328 dp row each button gets (328
    // − 8) / 2 = 160 dp.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Declining comes first, so it sits at the start of the row.
        SecondaryButton(
            text = TranslationsPrefService.general.declineButton,
            modifier = Modifier.weight(1f),
            onClick = onDecline,
        )
        PrimaryButton(
            modifier = Modifier.weight(1f),
            text = TranslationsPrefService.general.acceptButton,
            onClick = onAgreement,
        )
    }
}
