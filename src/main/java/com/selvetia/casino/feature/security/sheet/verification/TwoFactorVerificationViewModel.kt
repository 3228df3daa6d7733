/*
 * Holds the state of a verification code field and relays snack bar messages as one-shot events.
 * onReady empties the code and onCodeChanged stores each edit. sendMessage pushes message data
 * whose dismiss callback later pushes null on the same channel.
 */
package com.selvetia.casino.feature.security.sheet.verification

import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.snackbar.MessageBarState
import app.snackbar.SnackBarMessageData
import app.security.verification.TwoFactorVerificationState

internal class TwoFactorVerificationViewModel : BaseMviViewModel<TwoFactorVerificationState>() {

    override val initialState: TwoFactorVerificationState
        get() = idleState

    private val idleState = TwoFactorVerificationState()

    private val events = Channel<SnackBarMessageData?>()
    internal val eventFlow: Flow<SnackBarMessageData?> = events.receiveAsFlow()

    internal fun sendMessage(message: String, messageType: MessageBarState) {
        viewModelScope.launch {
            // send suspends inside the launched coroutine, while trySend in the callback never
            // suspends and so can run from a plain lambda.
            events.send(
                SnackBarMessageData(
                    snackBarMessage = message,
                    messageType = messageType,
                    // Emits an empty message so the shown one is cleared on dismiss
                    onDismiss = { events.trySend(null) }
                )
            )
        }
    }

    /**
     * Arguments left out keep their current values, except showLoading and error, which reset on
     * every call.
     */
    private fun updateState(
        isVerifyButtonEnabled: Boolean = currentState.isVerifyButtonEnabled,
        verificationCode: String? = currentState.verificationCode,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update {
            it.copy(
                showLoading = showLoading,
                error = error,
                verificationCode = verificationCode,
                isVerifyButtonEnabled = isVerifyButtonEnabled,
            )
        }
    }

    override fun onReady() {
        updateState(
            verificationCode = "",
            isVerifyButtonEnabled = false,
        )
    }

    /**
     * Counts characters, not digits: "12345" keeps the button disabled, while any six characters,
     * such as "123456", enable it.
     */
    internal fun onCodeChanged(newCode: String) = updateState(
        isVerifyButtonEnabled = newCode.length == 6,
        verificationCode = newCode,
    )
}
