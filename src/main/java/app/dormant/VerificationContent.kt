/*
 * Backs the verification step: it reads both route arguments, shows verificationScreen with them,
 * and forwards entered codes to the given callback. Back pops this step.
 */
package app.dormant

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class VerificationContent(
    private val controller: NavHostController,
    private val onCodeEntered: (code: String, hasTyping: Boolean) -> Unit,
) {
        @Composable
        fun content(backStackEntry: NavBackStackEntry) {
            // A missing bundle or argument becomes an empty string rather than null.
            val emailOrNumber = backStackEntry.arguments?.getString("emailOrNumber").orEmpty()
            val userName = backStackEntry.arguments?.getString("userName").orEmpty()
            verificationScreen(
                userName = userName,
                emailOrNumber = emailOrNumber,
                onDismiss = { navigateBack(controller) },
                onCodeEntered = onCodeEntered,
            )
        }

        private fun navigateBack(controller: NavHostController) {
            // This returns to the recover-account step beneath it.
            controller.popBackStack()
        }
}
