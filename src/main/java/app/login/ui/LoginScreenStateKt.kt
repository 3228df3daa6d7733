/*
 * Caches one LoginScreenState for each combination of form data, language and forgot-username
 * flag.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun rememberLoginScreenState(
    currentLang: String?,
    formData: List<KeyContainer?> = listOf(),
    showForgotUsername: Boolean = true,
    captcha: MutableState<CaptchaState>
): LoginScreenState {
    // captcha is not a key, so passing a different captcha state with unchanged keys keeps the
    // first one.
    return remember(
        formData,
        currentLang,
        showForgotUsername
    ) {
        LoginScreenState(
            currentLang = currentLang,
            formData = formData,
            showForgotUsername = showForgotUsername,
            captcha = captcha
        )
    }
}
