package accountclosure

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.routing.AccountClosureRoute
import com.selvetia.data.enums.VerificationType
import app.util4.navigateToRoute

/**
 * Composable that displays the verification type selection screen
 * Shows options for mobile number or email verification
 * Navigates to verification code screen upon selection
 */
class VerificationTypeContent(
    private val navController: NavHostController,
    private val uiState: State<AccountClosureState>
) {
    /**
     * Main composable that renders the verification type selection screen
     */
    @Composable
    fun Content(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Both channels are passed, and the selected VerificationType becomes the argument of the
        // code route.
        AccountClosureChooseTypeScreen(
            hint = uiState.value.email,
            secondaryHint = uiState.value.mobileNumber,
            onTypeSelected = { navigateToCode(navController, it) }
        )
    }

    /**
     * Navigates to verification code screen with selected verification type
     * @param navController Navigation controller for screen routing
     * @param it Selected verification type
     */
    private fun navigateToCode(
        navController: NavHostController,
        it: VerificationType
    ) {
        // The "type" key and the VerificationType value must match what VerificationCodeContent
        // reads. A missing or different value falls back to VerificationType.None there.
        navController.navigateToRoute(
            route = AccountClosureRoute.AccountClosureVerificationCodeRoute.route,
            args = bundleOf("type" to it)
        )
    }
}
