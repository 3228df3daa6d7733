package app.registration

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import app.consent2.AppDialogManager
import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.prefs.TranslationsPrefService
import verify.mobile.VerifyMobileScreen

/**
 * Destination class for Verification screen.
 * Delegates composables to clean private methods.
 */
class VerificationDestination(
    private val credentials: UserCredentialData?,
    private val fragment: RegistrationFragment,
    private val controller: NavHostController
) {
    @Composable
    fun VerificationContent(
        scope: TransitionScope,
        entry: NavBackStackEntry
    ) {
        // Credentials may be null. Email and mobile are then passed as null, and a successful
        // verification shows the message without logging in.
        VerifyMobileScreen(
            email = credentials?.emailAddress,
            mobile = credentials?.mobileNumber,
            onMessage = { message -> showMessage(message) },
            onSuccess = { onRegistrationSuccess(credentials) },
            isRegistrationFlow = true,
            onClose = { onClose() }
        )
    }

    /**
     * Null or empty messages are dropped, so no blank info dialog is shown.
     */
    private fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            AppDialogManager.showInfoMessage(message)
        }
    }

    /**
     * Order: success message, then the registration state is cleared, then a standard-registration
     * login runs only when credentials exist.
     */
    private fun onRegistrationSuccess(credentials: UserCredentialData?) {
        val congratsMessage = TranslationsPrefService.registration.congratulationsOnRegistration
        AppDialogManager.showSuccessMessage(congratsMessage)
        fragment.registrationViewModel.clearRegistrationState()
        credentials?.let { credential ->
            fragment.authViewModel.loginDefault(
                username = credential.login,
                password = credential.password,
                referringSection = fragment.getReferringSection(),
                flowType = AuthenticationFlowType.STANDARD_REGISTRATION
            )
        }
    }

    private fun onClose() {
        AppDialogManager.showInfoMessage(null)
        fragment.authViewModel.resetToGuest()
        // Navigate back
        if (!controller.popBackStack()) {
            controller.navigateUp()
        }
    }
}
