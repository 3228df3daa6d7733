/*
 * Keeps the typed user name, password and captcha answer in saveable state, decodes the captcha
 * picture once per image string, and lays everything out in one scrolling column. Nothing goes
 * upward until a control is tapped: sign in passes the three typed values, and every other control
 * only calls its own callback. Labels take their translated text from TranslationsPrefService and
 * fall back to fixed English words when that text is empty. The captcha and support labels are
 * always the fixed words.
 */
package com.selvetia.app.application.profile

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import captchamodel.CaptchaData
import casino.ui.buttons.ForgotUsernameButton
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * The login form of the profile tab: user name, password and, while the back end asks for one,
 * the captcha picture with its answer, and the links to recover the password and, where the brand
 * offers it, the user name. loginOptions are the back end's login controls; this form
 * asks for the user name and password whatever they hold. Sign in hands on the typed user name,
 * password and captcha answer.
 */
@Composable
fun LoginForm(
    modifier: Modifier,
    referringSection: String,
    loginOptions: List<FormInputType>,
    captchaState: CaptchaData?,
    isPasskeyAvailable: Boolean,
    onRegisterClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    showForgotUsername: Boolean,
    onForgotUsernameClick: () -> Unit,
    onSupportClick: () -> Unit,
    onSignInClick: (userName: String, password: String, captcha: String) -> Unit,
    onRefreshCaptcha: () -> Unit,
    onPasskeyClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // rememberSaveable keeps the typed values through the saved instance state, so they survive
    // configuration changes.
    var userName by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    // Keyed by the captcha's key, so a refreshed captcha with a new key starts with an empty
    // answer. When the captcha goes away, the key becomes null and the answer is cleared the same
    // way.
    var captcha by rememberSaveable(captchaState?.key) { mutableStateOf("") }
    val texts = TranslationsPrefService.login
    // A picture that can't be decoded is left out; the answer field and refresh stay.
    val captchaImage = remember(captchaState?.imageBase64) {
        // Only the part after the first comma is decoded, so a data URI such as
        // "data:image/png;base64,..." works as well as bare Base64, and a string without a comma
        // is decoded whole. A Base64 error is caught and becomes null, and BitmapFactory gives
        // null for bytes it can't read.
        captchaState?.imageBase64?.let {
            runCatching { Base64.decode(it.substringAfter(","), Base64.DEFAULT) }.getOrNull()
        }?.let { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }
    }
    // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls with
    // it; the children are spaced 12 dp apart.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
        // The heading shows referringSection only when the loginForm translation is empty; the
        // same translation also labels the sign-in button.
        Text(texts.loginForm.ifEmpty { referringSection })
        OutlinedTextField(
            value = userName,
            onValueChange = { userName = it },
            label = { Text(texts.userName.ifEmpty { "User name" }) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(texts.password.ifEmpty { "Password" }) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth(),
        )
        // The refresh button and the answer field show whenever captchaState is non-null, even if
        // the picture failed to decode.
        if (captchaState != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                captchaImage?.let { Image(it, contentDescription = "Captcha", modifier = Modifier.height(48.dp)) }
                IconButton(onClick = onRefreshCaptcha) { Icon(Icons.Filled.Refresh, contentDescription = "Refresh") }
            }
            OutlinedTextField(
                value = captcha,
                onValueChange = { captcha = it },
                label = { Text("Captcha") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Enabled once both the user name and the password are non-empty. The captcha answer is
        // not required here and goes out as typed, which is empty while no captcha shows.
        Button(
            onClick = { onSignInClick(userName, password, captcha) },
            enabled = userName.isNotEmpty() && password.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(texts.loginForm.ifEmpty { "Log in" }) }
        // The passkey button is added only when isPasskeyAvailable is true; the tap goes straight
        // to onPasskeyClick.
        if (isPasskeyAvailable) {
            OutlinedButton(onClick = onPasskeyClick, modifier = Modifier.fillMaxWidth()) {
                Text(texts.passkeyLogin.ifEmpty { "Passkey" })
            }
        }
        TextButton(onClick = onForgotPasswordClick) { Text(texts.forgotPassword.ifEmpty { "Forgot password" }) }
        // The brand's forgotUsername setting offers the user name's recovery too.
        if (showForgotUsername) ForgotUsernameButton(onClick = onForgotUsernameClick)
        TextButton(onClick = onRegisterClick) { Text(texts.registration.ifEmpty { "Register" }) }
        TextButton(onClick = onSupportClick) { Text("Support") }
    }
}
