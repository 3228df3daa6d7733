/*
 * Hosts the mobile-number verification screen and handles leaving it. VerificationContent starts
 * VerifyMobileScreen with the number from the optional credentials given at construction, and its
 * dismiss callback goes to onClose. onClose resets registration in the authentication view model
 * before leaving. onRegistrationSuccess shows a translated success message, clears the
 * registration state and logs in through the fragment when credentials are present.
 */
package app.registration

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import app.consent2.AppDialogManager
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
        // Credentials may be null; the screen then starts with no mobile number.
        VerifyMobileScreen(
            initialMobileNumber = credentials?.mobileNumber,
            showBackButton = true,
            onDismiss = { onClose() }
        )
    }

    private fun showMessage(message: String?) {
        // Null and empty strings are both skipped, so a dialog is shown only for text that has
        // content.
        if (!message.isNullOrEmpty()) {
            AppDialogManager.showMessage(message)
        }
    }

    private fun onRegistrationSuccess(credentials: UserCredentialData?) {
        val congratsMessage = TranslationsPrefService.registration.congratulationsOnRegistration
        AppDialogManager.showSuccessMessage(congratsMessage)
        fragment.registrationViewModel.clearRegistrationState()
        // With null credentials the login step is skipped, but the success message and the state
        // clear still happen.
        credentials?.let { credential -> fragment.login(credential) }
    }

    private fun onClose() {
        // Null is passed straight to AppDialogManager here, not through the private showMessage
        // guard, which would drop it.
        AppDialogManager.showMessage(null)
        fragment.authenticationViewModel.resetRegistration()
        // Navigate back
        if (!controller.popBackStack()) {
            controller.navigateUp()
        }
    }
}
