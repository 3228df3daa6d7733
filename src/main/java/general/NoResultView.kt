package general

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.selvetia.data.prefs.TranslationsPrefService

/** A dialog with a message reported by a list item; the button or a tap outside dismisses it. */
@Composable
fun NoResultView(
    message: String,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(TranslationsPrefService.general.okButton)
            }
        },
        text = { Text(message) },
    )
}
