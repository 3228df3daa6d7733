/*
 * Shows the mobile code-entry screen for an account update, the counterpart of the email screen,
 * and forwards resend taps and entered codes to the shared PersonalInfoViewModel.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel
import com.selvetia.data.enums.VerificationType
import verify.mobile.UpdateVerifyMobileScreen

/**
 * It differs from EmailUpdateComposable only in the resend request, which asks for
 * VerificationType.MobileNumber. Codes go to the same sendVerificationCode.
 */
@OptIn(ExperimentalAnimationApi::class)
class MobileUpdateComposable(
    private val model: PersonalInfoViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * The animation scope and the back-stack entry are both unused.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // onResendClick requests a MobileNumber verification again. onCodeChanged passes the entered
        // value to sendVerificationCode.
        UpdateVerifyMobileScreen(
            onResendClick = {
                model.sendVerification(VerificationType.MobileNumber)
            },
            onCodeChanged = {
                model.sendVerificationCode(it)

            }
        )
    }
}
