package app.garririo.nav

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.data.prefs.TranslationsPrefService

/** The responsible gaming info message that a destination hands up: [message] and one button that closes it. */
@Composable
internal fun GarriRioMessageDialog(modifier: Modifier = Modifier, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(TranslationsPrefService.general.okButton) } },
    )
}
