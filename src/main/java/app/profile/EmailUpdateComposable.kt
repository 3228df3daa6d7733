/*
 * Shows the email code-entry screen for an account update and wires its resend and code callbacks
 * to the shared PersonalInfoViewModel.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.data.enums.VerificationType
import email.UpdateVerifyEmailScreen

/**
 * Holds no state of its own, so resends and entered codes both go to the model passed in, the same
 * type AccountUpdateConfirmationComposable uses to send the first request.
 */
@OptIn(ExperimentalAnimationApi::class)
class EmailUpdateComposable(
    private val model: PersonalInfoViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Neither the animation scope nor the back-stack entry is read here.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // onResend requests an email verification again. onCodeChanged passes the entered code to
        // sendVerificationCode.
        UpdateVerifyEmailScreen(
            onResend = {
                model.sendVerification(VerificationType.Email)
            },
            onCodeChanged = {
                model.sendVerificationCode(it)
            }
        )
    }
}
