package common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.data.prefs.TranslationsPrefService

/** The KYC notice: [title] as its text and one button that closes it. */
@Composable
fun KycDialog(modifier: Modifier = Modifier, title: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        text = { Text(title) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(TranslationsPrefService.general.okButton) } },
    )
}
