/*
 * Drives a password reset form for a migrated user: it holds the typed password and confirmation,
 * validates them, and submits them with a reset token read from saved state. Typing handlers store
 * the new value, clear that field's error and recompute whether submit is enabled. The separate
 * validate calls are what actually show an error. onSubmit checks everything again, runs the use
 * case's flow, toggles loading, and on each emission sends a one-shot completion event and logs
 * the user out.
 */
package com.selvetia.casino.feature.authentication.migrateduser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import com.telbelia.dynamicsapi.data.request.player.account.MigratedUserResetPasswordRequest
import com.telbelia.dynamicsapi.exceptions.extractErrorMessage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.util2.MigratedUserResetPasswordState
import app.migration.MigratedUserPasswordResetUseCase

class MigratedUserResetPasswordViewModel(
    private val stateHandle: SavedStateHandle,
    private val migratedUserResetPassword: MigratedUserPasswordResetUseCase
) : BaseMviViewModel<MigratedUserResetPasswordState>() {

    /**
     * Conflated, so a send never suspends and completions not yet collected collapse into one;
     * receiveAsFlow hands each event to a single collector.
     */
    private val events = Channel<Unit>(Channel.CONFLATED)
    val eventFlow = events.receiveAsFlow()

    /**
     * The token is read once from the saved state; if the key is absent it is null, and onSubmit
     * then refuses to submit.
     */
    override val initialState by lazy {
        MigratedUserResetPasswordState(
            resetPasswordToken = stateHandle["resetPasswordTokenKey"]
        )
    }

    fun emitResetCompleted() {
        viewModelScope.launch {
            events.send(Unit)
        }
    }

    /**
     * The confirmation error is hidden while typing, but enablement still uses the full check
     * against the current password.
     */
    fun onConfirmPasswordChanged(confirmPassword: String) {
        val (_, _, formOk) =
            validatePasswords(currentState.password, confirmPassword)
        updateState(
            confirmPassword = confirmPassword,
            confirmPasswordValidationError = null,
            isSubmitEnabled = formOk
        )
    }

    /**
     * Unlike onConfirmPasswordChanged, this stores the mismatch error so it becomes visible.
     */
    fun validateConfirmPassword() {
        val confirmPasswordError =
            confirmPasswordError(currentState.password, currentState.confirmPassword)
        updateState(confirmPasswordValidationError = confirmPasswordError)
    }

    fun onPasswordChanged(password: String) {
        val (_, _, formOk) = validatePasswords(password, currentState.confirmPassword)
        updateState(
            password = password,
            passwordValidationError = null,
            isSubmitEnabled = formOk
        )
    }

    fun validatePassword() {
        val passwordError = passwordFormatError(currentState.password)
        updateState(passwordValidationError = passwordError)
    }

    /**
     * Both fields are checked again. Any error, or a null or blank token, shows the errors and
     * disables submit without calling the use case.
     */
    fun onSubmit() {
        val token = currentState.resetPasswordToken
        val password = currentState.password
        val confirmPassword = currentState.confirmPassword
        val (pwdErr, confirmErr) = validatePasswords(password, confirmPassword)
        if ((pwdErr != null || confirmErr != null) || token.isNullOrBlank()) {
            updateState(
                passwordValidationError = pwdErr,
                confirmPasswordValidationError = confirmErr,
                isSubmitEnabled = false
            )
            return
        }

        // The flow runs in viewModelScope. onStart shows loading, and a failure clears loading and
        // stores the extracted message in error.
        migratedUserResetPassword.resetPassword(
            MigratedUserResetPasswordRequest(
                token,
                password,
                confirmPassword
            )
        )
            .onStart { updateState(showLoading = true) }
            .onEach {
                // Loading is cleared before the completion event is sent and the user is logged
                // out.
                updateState(showLoading = false)
                emitResetCompleted()
                UserState.logoutUser()
            }
            .catch { e -> updateState(showLoading = false, error = e.extractErrorMessage()) }
            .launchIn(viewModelScope)
    }

    // Loading flag and error are cleared unless passed explicitly.
    private fun updateState(
        password: String = currentState.password,
        confirmPassword: String = currentState.confirmPassword,
        passwordValidationError: String? = currentState.passwordValidationError,
        confirmPasswordValidationError: String? = currentState.confirmPasswordValidationError,
        isSubmitEnabled: Boolean = currentState.isSubmitEnabled,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        // Every call resets showLoading and error unless they are passed, so typing after a failed
        // submit removes the error message.
        mutableState.update {
            it.copy(
                password = password,
                confirmPassword = confirmPassword,
                passwordValidationError = passwordValidationError,
                confirmPasswordValidationError = confirmPasswordValidationError,
                isSubmitEnabled = isSubmitEnabled,
                showLoading = showLoading,
                error = error
            )
        }
    }

    /**
     * The flag is true only when both errors are null; callers destructure just the parts they
     * need.
     */
    private fun validatePasswords(
        password: String,
        confirmPassword: String
    ): Triple<String?, String?, Boolean> {
        val passwordError = passwordFormatError(password)
        val confirmPasswordError = confirmPasswordError(password, confirmPassword)
        val isValid = passwordError == null && confirmPasswordError == null
        return Triple(passwordError, confirmPasswordError, isValid)
    }

    private fun confirmPasswordError(password: String, confirmPassword: String): String? {
        // An empty confirmation counts as matching, so password "abc" with confirmation "" gives
        // no error.
        val passwordsEqual = confirmPassword.isNullOrEmpty() || password == confirmPassword
        return if (passwordsEqual) null else TranslationsPrefService.general.passwordsMustMatch
    }

    private fun passwordFormatError(password: String): String? {
        // An empty password passes. Otherwise the whole string must match: "Passw0rd!" (letter,
        // digit, '!', 9 chars) passes, while "Password1" fails for lack of a special character.
        val ok = password.isNullOrEmpty() || password.matches(PASSWORD_FORMAT_REGEXP)
        return if (ok) null else TranslationsPrefService.general.wrongPasswordFormat
    }

    /**
     * The regex is compiled once and shared by every instance.
     */
    companion object {
        // 8-20 characters with at least one letter, one digit and one special character.
        private val PASSWORD_FORMAT_REGEXP =
            "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[@\$!%*#?&])[A-Za-z\\d@\$!%*#?&]{8,20}\$"
                .toRegex()
    }
}
