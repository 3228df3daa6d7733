/*
 * Hosts the password recovery flow in Compose: an inner navigation graph moves from a form that
 * requests a reset code to a screen that sets the new password, and both screens use one view
 * model. Flags in the view model's UI state trigger navigation, snackbars and error dialogs
 * through effects, while the event flow, collected from onStart, opens the email verification
 * dialog. Back presses from the system and from the screens pass through the same chain: inner
 * graph, fragment stack, activity.
 */
package app.forgotpassword.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.consent2.AppDialogManager
import app.extensions.addRouteWithTransitions
import app.extensions2.collectLatestInFragment
import app.recoverpassword.EmailVerificationRecoverPasswordDialog
import app.snackbar.SnackBarHost
import app.ui.loading.LoadingLayout
import app.util4.navigateIfDifferent
import com.selvetia.app.application.centrivo.forgot.password.ForgotPasswordBaseFragment
import com.selvetia.app.application.centrivo.forgot.password.ForgotPasswordViewModel
import com.selvetia.casino.routing.AuthRoute
import com.selvetia.data.prefs.TranslationsPrefService

class ForgotPasswordFragment : ForgotPasswordBaseFragment() {

    /**
     * Scoped to this fragment, so both inner routes read and write the same state object.
     */
    private val viewModel by viewModels<ForgotPasswordViewModel>()

    override fun onStart() {
        super.onStart()
        // The emitted value is ignored, so any event opens the dialog on the parent fragment
        // manager.
        collectLatestInFragment(viewModel.eventFlow) {
            EmailVerificationRecoverPasswordDialog.showDialog(
                parentFragmentManager,
            )
        }
    }

    @Composable
    override fun renderContent() {
        // This back stack is separate from the fragment manager's, and onBack checks them in turn.
        val navController = rememberNavController()
        val uiState = viewModel.uiState.collectAsState()
        val bannerState = AppDialogManager.stateHolderFlow

        // The effect restarts only when codeSuccess changes value, so a flag that stays true
        // navigates and shows the snackbar once. Navigation and the snackbar happen before
        // the view model clears the flag.
        LaunchedEffect(uiState.value.codeSuccess) {
            if (uiState.value.codeSuccess) {
                navController.navigateIfDifferent(AuthRoute.NewPasswordRoute.route)
                AppDialogManager.showSnackBar(
                    TranslationsPrefService.forgotPassword.resetCodeWillBeSent
                )
                viewModel.onReady()
            }
        }

        // The snackbar is queued before leaving. navigateUp drops the new password route, then
        // popBackStack removes this fragment from its parent.
        LaunchedEffect(uiState.value.resetSuccess) {
            if (uiState.value.resetSuccess) {
                AppDialogManager.showSnackBar(
                    TranslationsPrefService.changePassword.passwordChanged
                )
                navController.navigateUp()
                parentFragmentManager.popBackStack()
            }
        }

        // Keyed on the error value, so this runs on first composition and again on every change,
        // passing the current value to the dialog manager each time.
        LaunchedEffect(uiState.value.error) {
            AppDialogManager.showErrorDialog(uiState.value.error)
        }

        // Captured during composition so the back handler and screen callbacks can hide the
        // keyboard later.
        val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
        // While this content is composed, the system back press goes through onBack instead of the
        // default fragment handling.
        BackHandler {
            onBack(keyboardController, navController)
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = {
                SnackBarHost(data = bannerState.value)
            },
        ) { innerPadding ->

            LoadingLayout(
                modifier = Modifier.padding(innerPadding).fillMaxSize(),
                isLoading = uiState.value.showLoading,
            ) {
                // The form is the start destination, so popping the inner stack fails only there.
                NavHost(navController, startDestination = AuthRoute.ForgotPasswordRoute.route) {
                    composable(AuthRoute.ForgotPasswordRoute.route) {
                        // The enabled flag and form state come from the view model on each
                        // recomposition of this destination.
                        ForgotPasswordScreen(
                            isEnabled = viewModel.isPage0Enabled(),
                            state = rememberForgotPasswordScreenState(
                                viewModel.getFormInputTypes(),
                                viewModel.getCurrentPage()
                            ),
                            onValueChanged = { submittedData ->
                                viewModel.setFieldValue(submittedData)
                            },
                            onNext = {
                                keyboardController?.hide()
                                viewModel.onSubmit()
                            },
                            onBack = {
                                onBack(keyboardController, navController)
                            }
                        )
                    }
                    // Reached only through the codeSuccess effect, so onConfirm's back press
                    // returns to the form.
                    addRouteWithTransitions(route = AuthRoute.NewPasswordRoute.route) {
                        RecoverPasswordScreen(
                            viewModel = viewModel,
                            onFieldChanged = { submittedData ->
                                viewModel.updateFieldData(submittedData)
                            },
                            onConfirm = {
                                onBack(keyboardController, navController)
                            },
                            onNextClick = {
                                keyboardController?.hide()
                                viewModel.submitPasswordReset()
                            }
                        )
                    }
                }
            }
        }
    }

    // Hides the keyboard, then pops the inner navigation first, the fragment stack next,
    // and finally hands the back press to the activity.
    private fun onBack(
        keyboardController: SoftwareKeyboardController?,
        navController: NavHostController,
    ) {
        keyboardController?.hide()
        // popBackStack returns false at the start destination. On the new password screen, the
        // first back press returns to the form. A second press pops the fragment stack if it has
        // entries, or else goes to the activity.
        if (!navController.popBackStack()) {
            if (parentFragmentManager.backStackEntryCount > 0) {
                parentFragmentManager.popBackStack()
            } else {
                activity?.onBackPressed()
            }
        }
    }

}
