/*
 * Top bar row for the registration screens: a back button at the start and, when showLogin is
 * true, a login button at the end. Clicks only call the given callbacks, which by default do
 * nothing.
 */
package app.registration.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.data.prefs.TranslationsPrefService

/** The registration screens' top bar: back, and the way to the login when showLogin is set. */
@Composable
fun RegistrationTopBar(
    modifier: Modifier = Modifier,
    showLogin: Boolean = true,
    onBack: () -> Unit = {},
    onLogin: () -> Unit = {},
) {
    Row(modifier = modifier.fillMaxWidth()) {
        TextButton(onClick = onBack) { Text("<") }
        // An empty text with weight 1 takes up all the leftover width, which pushes the login
        // button to the far end of the row.
        Text("", Modifier.weight(1f))
        if (showLogin) {
            // An empty login translation falls back to the literal "Log in".
            TextButton(onClick = onLogin) { Text(TranslationsPrefService.general.loginButton.ifEmpty { "Log in" }) }
        }
    }
}
