/*
 * Shows a bottom sheet where the player types a numeric two-factor code, and reports each edit and
 * the final submission through callbacks. The typed code and a submitted flag are kept in saveable
 * local state. The caller's isLoading and navigationEvent only affect the field and the progress
 * bar after Done has been pressed once.
 */
package verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The two-factor code sheet of a sign-in. Each typed code goes to onCodeEntered, Done hands it to
 * onDoneClick, and the restart action starts the sign-in over. The progress bar shows while
 * isLoading holds after Done, and navigationEvent (the code is asked for again) marks the field
 * as wrong.
 */
@Composable
fun verificationSheet(
    doneButtonText: String,
    onDismissRequest: () -> Unit,
    isLoading: Boolean,
    navigationEvent: Boolean,
    onRestartClick: () -> Unit,
    onCodeEntered: (String) -> Unit,
    onDoneClick: (String) -> Unit,
) {
    // Both values survive recreation through rememberSaveable, so a rotation keeps a half-typed
    // code.
    var code by rememberSaveable { mutableStateOf("") }
    // Becomes true on the first Done and is never set back, so later errors and loading keep
    // showing while the sheet stays open.
    var submitted by rememberSaveable { mutableStateOf(false) }
    BottomSheet(
        title = TranslationsPrefService.login.verificationCode,
        showCloseIcon = true,
        onDismiss = onDismissRequest,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                value = code,
                onValueChange = {
                    code = it
                    onCodeEntered(it)
                },
                isError = submitted && navigationEvent,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth(),
            )
            // Hidden while navigationEvent is true, so the bar and the error state never show
            // together.
            if (submitted && isLoading && !navigationEvent) LinearProgressIndicator(Modifier.fillMaxWidth())
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // An empty login translation falls back to the fixed label.
                TextButton(onClick = onRestartClick) { Text(TranslationsPrefService.login.loginForm.ifEmpty { "Log in again" }) }
                // Disabled while the field is empty. submitted is set before onDoneClick, so a
                // callback that changes isLoading at once still finds the flag true on
                // recomposition.
                Button(
                    onClick = {
                        submitted = true
                        onDoneClick(code)
                    },
                    enabled = code.isNotEmpty(),
                ) { Text(doneButtonText.ifEmpty { "Done" }) }
            }
        }
    }
}
