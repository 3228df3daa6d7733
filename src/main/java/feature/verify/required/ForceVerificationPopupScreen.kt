/*
 * Shows a full-screen flow that takes the user through email and then mobile verification inside
 * its own nested navigation graph. The two flags in the state pick the start destination, decide
 * whether the two-step indicator shows, and trigger the caller's onDismiss once both are true. The
 * current back stack entry drives the app bar title and the indicator step. Each verification
 * screen reports completion through onVerificationType, which either moves from email to mobile or
 * dismisses.
 */
package feature.verify.required

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.authentication.base.BaseScreen
import app.authentication.base.StepCountIndicator
import app.extensions.addRouteWithTransitions
import app.extensions.navigateToRoute
import app.promo.AppColors
import email.VerifyEmailScreen
import verify.mobile.VerifyMobileScreen
import app.ui.appbar.SimpleAppBar
import com.selvetia.casino.routing.VerificationsRoute
import com.selvetia.data.enums.VerificationType
import resources.icons.IconDrawables

/**
 * Forces the user through Email and Phone verification.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForceVerificationPopupScreen(
    state: ForceVerificationScreenState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    BaseScreen(modifier = modifier.fillMaxSize(), content = {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A new controller owned by this composition, so moving between the two steps stays
            // inside this popup's graph.
            val navController = rememberNavController()
            // Rebuilt whenever either flag changes and true only when both checks are pending; for
            // example, email verified with mobile pending gives false and hides the indicator.
            val showPopup = remember(state.isEmailVerified, state.isMobileVerified) {
                mutableStateOf(!state.isEmailVerified && !state.isMobileVerified)
            }

            // Collecting the flow makes the screen recompose after each navigation, and the
            // initial value gives the first frame an entry.
            val currentBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(
                initial = navController.currentBackStackEntry
            )
            // Maps the destination's route string back to a VerificationsRoute and is recomputed
            // for every new back stack entry.
            val currentRoute = remember(currentBackStackEntry) {
                mutableStateOf(VerificationsRoute.findRoute(currentBackStackEntry?.destination?.route))
            }

            // Gives the indicator step: 0 on email, 1 on mobile, and 0 whenever the indicator is
            // hidden.
            val selectedIndex = remember(currentBackStackEntry) {
                derivedStateOf {
                    if (showPopup.value) {
                        when (currentRoute.value) {
                            VerificationsRoute.VerifyEmail -> 0
                            VerificationsRoute.VerifyMobile -> 1
                        }
                    } else {
                        0
                    }
                }
            }

            // Determine starting point based on completed verifications
            val selectedRoute = remember(state.isEmailVerified, state.isMobileVerified) {
                // Email comes first unless it is already verified. With email verified and mobile
                // pending the graph starts on mobile, and with both verified it also picks mobile
                // while dismissal is requested below.
                mutableStateOf(
                    when {
                        !state.isEmailVerified -> VerificationsRoute.VerifyEmail
                        else -> VerificationsRoute.VerifyMobile
                    }
                )
            }

            // Handle completion
            if (state.isEmailVerified && state.isMobileVerified) {
                // This runs during composition, so dismissal is requested on every composition
                // pass where both flags are true.
                onDismiss()
            }

            // The title follows the destination actually shown, and the back icon calls onConfirm
            // rather than onDismiss.
            SimpleAppBar(
                modifier = Modifier.fillMaxWidth(),
                title = currentRoute.value.title,
                navIcon = IconDrawables.getPlaceholderIcon(),
                onBack = onConfirm
            )

            // Step indicator is only shown when both verifications are pending
            if (showPopup.value) {
                StepCountIndicator(
                    step = selectedIndex.value,
                    totalSteps = 2,
                    modifier = Modifier.padding(vertical = AppColors.verticalPadding)
                )
            }

            // weight(1f) gives the graph whatever column height is left below the app bar and the
            // indicator.
            NavHost(
                navController = navController,
                startDestination = selectedRoute.value.route,
                modifier = Modifier.fillMaxWidth().weight(1f),
            ) {
                // Email Verification
                composable(VerificationsRoute.VerifyEmail.route) {
                    VerifyEmailScreen(onVerified = {
                        onVerificationType(state, navController, onDismiss, VerificationType.Email)
                    })
                }

                // Mobile Verification
                addRouteWithTransitions(
                    route = VerificationsRoute.VerifyMobile.route,
                ) {
                    // The mobile screen's onDismiss callback counts as mobile completion, and the
                    // number field is prefilled from state.
                    VerifyMobileScreen(initialMobileNumber = state.mobileNumber, onDismiss = {
                        onVerificationType(state, navController, onDismiss, VerificationType.MobileNumber)
                    })
                }
            }
        }
    })
}

/**
 * Moves on to mobile verification after email when it is still pending,
 * otherwise dismisses the popup.
 */
private fun onVerificationType(
    state: ForceVerificationScreenState,
    navController: NavHostController,
    onDismiss: () -> Unit,
    type: VerificationType
) {
    // Reads the state the calling lambda captured, so the flags are those of the composition that
    // built it.
    when (type) {
        VerificationType.Email -> {
            // Check mobile verification requirement
            if (!state.isMobileVerified) {
                navController.navigateToRoute(VerificationsRoute.VerifyMobile)
            } else {
                onDismiss()
            }
        }

        // Dismisses without rechecking the email flag.
        VerificationType.MobileNumber -> {
            // All verifications complete
            onDismiss()
        }

        else -> Unit
    }
}
