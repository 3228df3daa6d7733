/*
 * Renders the code entry step. It reads the chosen verification type from the back stack entry's
 * arguments, and the OTP timer, count and input type from the shared state. Submitting hides the
 * keyboard and asks the model to delete the account, using the selected reason's id and the
 * entered code. Changing the type hides the keyboard and requests a new code for that type.
 */
package accountclosure

import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavBackStackEntry
import com.selvetia.casino.feature.garririo.dynamics.account.closure.AccountClosureViewModel
import com.selvetia.data.enums.VerificationType

/**
 * Composable that handles the verification code entry screen
 * Manages OTP code input, timer, and verification code submission
 * Handles keyboard hiding, code validation, and resending codes
 */
class VerificationCodeContent(
    private val keyboardController: SoftwareKeyboardController?,
    private val uiState: State<AccountClosureState>,
    private val model: AccountClosureViewModel
) {
    /**
     * Main composable that renders the verification code screen
     */
    @Composable
    fun Content(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val state = uiState.value
        // The typed getSerializable overload exists only from API 33; older versions use the
        // untyped call with a safe cast. A missing argument or one of the wrong type falls back to
        // VerificationType.None.
        val verificationType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            navBackStackEntry.arguments?.getSerializable("type", VerificationType::class.java)
        } else {
            navBackStackEntry.arguments?.getSerializable("type") as? VerificationType
        }) ?: VerificationType.None
        AccountClosureVerificationScreen(
            otpTimeInSeconds = state.otpTimeInSeconds,
            otpCount = state.otpCount,
            otpInputType = state.otpType,
            type = verificationType,
            onConfirm = { onCodeSubmit(keyboardController, uiState, model, it) },
            onVerificationTypeChanged = { onTypeSelected(keyboardController, model, it) }
        )
    }

    private fun onCodeSubmit(
        keyboardController: SoftwareKeyboardController?,
        uiState: State<AccountClosureState>,
        model: AccountClosureViewModel,
        it: String
    ) {
        keyboardController?.hide()
        // With no reason selected, submission stops here after hiding the keyboard, and no delete
        // request is sent.
        val chooserItem = uiState.value.selectedChooserItem ?: return
        model.deleteAccount(reasonId = chooserItem.id, code = it)
    }

    private fun onTypeSelected(
        keyboardController: SoftwareKeyboardController?,
        model: AccountClosureViewModel,
        it: VerificationType
    ) {
        keyboardController?.hide()
        // Only the new type is passed; the timer and count shown on this screen come back through
        // uiState.
        model.sendVerificationCode(type = it)
    }
}
