package app.login.ui

import androidx.compose.runtime.MutableState

/**
 * Login Screen State Holder
 */
data class LoginScreenState(
    val currentLang: String?,
    val formData: List<KeyContainer?>,
    val showForgotUsername: Boolean,
    val captcha: MutableState<CaptchaState>
)
