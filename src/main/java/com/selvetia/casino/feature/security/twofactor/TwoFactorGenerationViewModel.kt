/*
 * Runs two-factor setup. At construction it collects a generated key into state, and
 * submitVerification sends the entered code and password to the enabling use case. The result is
 * written into the shared user flow and emitted as a one-shot event, and then the verification
 * sheet is closed. Every write goes through updateState, which re-reads the username from
 * userShared and resets error and loading.
 */
package com.selvetia.casino.feature.security.twofactor

import androidx.lifecycle.viewModelScope
import app.auth.Invoker
import app.auth.PairResolver
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.response.user.UserShared
import app.toggle.TwoFactorGenerationState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers

class TwoFactorGenerationViewModel(
    generateCodeUseCase: Invoker,
    private val twoFactorEnableUseCase: PairResolver,
    private val userShared: MutableStateFlow<UserShared?>,
) : BaseMviViewModel<TwoFactorGenerationState>() {

    override val initialState: TwoFactorGenerationState
        get() = state

    private val state = TwoFactorGenerationState()

    private val events = Channel<Boolean>()

    internal val eventFlow: Flow<Boolean> = events.receiveAsFlow()

    private fun updateState(
        isEnabledButton: Boolean = currentState.isEnabledButton,
        username: String? = userShared.value?.userName,
        generatedKey: String? = currentState.generatedKey,
        showVerificationSheet: Boolean = currentState.showVerificationSheet,
        isInvalidVerificationCode: Boolean = currentState.isInvalidVerificationCode,
        error: String? = null,
        showLoading: Boolean = false,
    ) {
        mutableState.update {
            it.copy(
                showLoading = showLoading,
                error = error,
                isEnabledButton = isEnabledButton,
                generatedKey = generatedKey,
                username = username,
                showVerificationSheet = showVerificationSheet,
                isInvalidVerificationCode = isInvalidVerificationCode,
            )
        }
    }

    /**
     * Collected once per instance: flowOn moves the upstream generation to the IO dispatcher, each
     * emitted key enables the button, and a failure disables it.
     */
    init {
        generateCodeUseCase()
            .flowOn(Dispatchers.IO)
            .onEach { code ->
                updateState(
                    isEnabledButton = true,
                    generatedKey = code
                )
            }
            .catch { updateState(isEnabledButton = false) }
            .launchIn(viewModelScope)
    }

    internal fun onVerificationSheetToggled(isOpened: Boolean) = updateState(
        showVerificationSheet = isOpened,
        isInvalidVerificationCode = false
    )

    internal fun submitVerification(verificationCode: String, password: String?) {
        // onStart shows loading; because showLoading defaults to false, the next updateState from
        // onEach or from catch ends it, and an exception marks the code invalid.
        twoFactorEnableUseCase.resolve(verificationCode, password)
            .onStart { updateState(showLoading = true) }
            .onEach { isEnabled ->
                userShared.value = userShared.value?.copy(isTwoFactorAuthEnabled = isEnabled)
                // The unbuffered channel suspends here until an eventFlow collector receives the
                // value, so the sheet closes only after that.
                events.send(isEnabled)
                updateState(showVerificationSheet = false)
            }
            .catch { updateState(isInvalidVerificationCode = true) }
            .launchIn(viewModelScope)
    }

    internal fun clearError(code: String) {
        // Also clears error and loading, as every updateState call does.
        updateState(isInvalidVerificationCode = false)
    }
}
