/*
 * Checks a typed password against the one AccountManager stores for the first account of the app's
 * account type. onPasswordChanged mirrors each edit into state. verifyPassword then compares the
 * two and either sends the entered text as a one-shot event or shows an error message and resets
 * the input. All state writes go through updateState.
 */
package com.selvetia.casino.feature.security.sheet.password

import android.accounts.Account
import android.accounts.AccountManager
import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import app.consent2.AppDialogManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sylalio.TwoFactorPasswordState

internal class TwoFactorPasswordViewModel(
    private val accountManager: AccountManager
) : BaseMviViewModel<TwoFactorPasswordState>() {

    override val initialState: TwoFactorPasswordState
        get() = defaultState

    private val defaultState = TwoFactorPasswordState()

    /**
     * A default Channel is unbuffered, so send suspends until an eventFlow collector takes the
     * value.
     */
    private val events = Channel<String>()
    internal val eventFlow: Flow<String> = events.receiveAsFlow()

    private fun findAccount(): Account? = accountManager
        .getAccountsByType(BuildConfigApp.APPLICATION_ID)
        .firstOrNull()

    /**
     * Omitted arguments keep the current values, but error and showLoading fall back to null and
     * false, so any call clears them.
     */
    private fun updateState(
        isButtonEnabled: Boolean = currentState.isButtonEnabled,
        password: String? = currentState.password,
        isInvalidPassword: Boolean = currentState.isInvalidPassword,
        error: String? = null,
        showLoading: Boolean = false,
    ) {
        mutableState.update {
            it.copy(
                error = error,
                showLoading = showLoading,
                password = password,
                isButtonEnabled = isButtonEnabled,
                isInvalidPassword = isInvalidPassword,
            )
        }
    }

    /**
     * A blank entry such as "   " leaves the button disabled, and the invalid flag is dropped on
     * every keystroke.
     */
    internal fun onPasswordChanged(password: String) = updateState(
        password = password,
        isInvalidPassword = false,
        isButtonEnabled = password.isNotBlank(),
    )

    internal fun verifyPassword() {
        viewModelScope.launch {
            val playerPassword = accountManager.getPassword(findAccount())

            val enterPassword = currentState.password?:""

            // Without a stored password for the account any input is accepted
            val isPasswordCorrect = if (playerPassword != null) {
                // Compares against the state value, not enterPassword, so a null state password
                // never matches a stored one.
                playerPassword == currentState.password
            } else {
               true
            }

            if (isPasswordCorrect) {
                events.send(enterPassword)
            } else {
                AppDialogManager.showMessage(TranslationsPrefService.account.playerPasswordIncorrect)
                // Empties the input and marks it invalid; the next onPasswordChanged clears the
                // flag.
                updateState(
                    password = "",
                    isButtonEnabled = false,
                    isInvalidPassword = true,
                )
            }
        }
    }
}
