/*
 * Draws a password-only sign-in form as one column: a top row with back and info buttons, a masked
 * password field, a login button, a forgot-password link and, when asked for, a biometric button.
 * The typed password lives only in this composable's saveable state and leaves it only through
 * onLoginClick. Every other control just calls its callback, so the caller decides what each tap
 * does.
 */
package signinscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Quick sign-in for a stored account: only the password is asked for, or the biometric prompt is
 * used. uiItems are the login form's controls; the account name is known already, so this form
 * draws none of them. Back signs in with the stored account's token instead.
 */
@Composable
fun NewQuickSignInScreen(
    uiItems: List<FormInputType>,
    showBiometricButton: Boolean,
    biometricButtonText: String,
    biometricIcon: ImageVector,
    onBiometricClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onQuestionClick: () -> Unit,
    onLoginClick: (String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the typed password across recomposition and configuration changes
    // such as rotation. It starts empty, which keeps the login button disabled.
    var password by rememberSaveable { mutableStateOf("") }
    // Each translated label below falls back to an English default when its translation is an
    // empty string.
    val texts = TranslationsPrefService.login
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            // The weight spacer takes the free width, keeping back at the start and info at the
            // end.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onQuestionClick) { Icon(Icons.Filled.Info, contentDescription = "Info") }
        }
        // PasswordVisualTransformation masks the characters on screen only, so password still
        // holds the plain text that onLoginClick receives.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(texts.password.ifEmpty { "Password" }) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth(),
        )
        // Enabled only once at least one character is typed, so this button never passes an empty
        // password to onLoginClick.
        Button(
            onClick = { onLoginClick(password) },
            enabled = password.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(texts.loginForm.ifEmpty { "Log in" }) }
        TextButton(onClick = onForgotPasswordClick) { Text(texts.forgotPassword.ifEmpty { "Forgot password" }) }
        // Without showBiometricButton the button is left out of the column entirely, so no 12 dp
        // gap follows the forgot-password link.
        if (showBiometricButton) {
            OutlinedButton(onClick = onBiometricClick, modifier = Modifier.fillMaxWidth()) {
                Icon(biometricIcon, contentDescription = null)
                // A Spacer padded 4 dp on every side is 8 dp wide, which is the gap between the
                // icon and the text.
                Spacer(Modifier.padding(4.dp))
                Text(biometricButtonText)
            }
        }
    }
}
