/*
 * Shows the forgot-username form with Compose and drives it from the view model's uiState flow.
 * onViewCreated calls loadControls on the view model, and renderContent then collects the state
 * and draws the app bar, the form and a loading overlay. The view model supplies the form inputs,
 * enabled flags and start page, and receives each field change and the submit action. Two effects
 * react to the state: a success flag shows a message and leaves the screen, and an error shows a
 * dialog and then calls onReady.
 */
package app.forgotusername

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.fragment.app.viewModels
import app.consent2.AppDialogManager
import app.snackbar.SnackBarHost
import app.ui.appbar.SimpleAppBar
import app.ui.loading.LoadingLayout
import com.selvetia.app.application.centrivo.forgot.username.ForgotUsernameBaseFragment
import com.selvetia.app.application.centrivo.forgot.username.ForgotUsernameViewModel
import com.selvetia.data.prefs.TranslationsPrefService

class ForgotUsernameFragment : ForgotUsernameBaseFragment() {

    private val viewModel: ForgotUsernameViewModel by viewModels()
    private val sharedState = AppDialogManager.stateHolderFlow

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun renderContent() {
        val keyboardController = LocalSoftwareKeyboardController.current

        val uiState by viewModel.uiState.collectAsState()

        // The effect restarts only when userNameSuccess changes value, so a success that is
        // already true does not show the message again on recomposition.
        LaunchedEffect(uiState.userNameSuccess) {
            if (uiState.userNameSuccess) {
                AppDialogManager.showSuccessMessage(TranslationsPrefService.forgotUsername.usernameTextAfter)
                goBack(keyboardController, this@ForgotUsernameFragment)
            }
        }
        // Keyed on the error text, so a new message triggers the dialog but the same string
        // arriving again does not restart the effect; onReady is called only after a non-empty
        // error has been shown.
        LaunchedEffect(uiState.error) {
            if (!uiState.error.isNullOrEmpty()) {
                AppDialogManager.showError(uiState.error)
                viewModel.onReady()
            }
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            snackbarHost = {
                SnackBarHost(data = sharedState.value)
            },
            content = {
                LoadingLayout(
                    Modifier.fillMaxSize(),
                    isLoading = uiState.showLoading,
                ) {
                    SimpleAppBar(
                        onBack = {
                            goBack(keyboardController, this@ForgotUsernameFragment)
                        },
                    )

                    val pageSettings = viewModel.pageEnabled
                    val formState =
                        viewModel.formInputs

                    // The page index from the view model is only the starting page for the
                    // remembered screen state.
                    val screenState =
                        rememberForgotUsernameScreenState(
                            items = formState,
                            initialPage = viewModel.pageIndex
                        )

                    ForgotUserNameScreen(
                        enabled = pageSettings,
                        state = screenState,
                        onFieldChanged = { viewModel.updateField(it) },
                        onSubmit = { viewModel.submitForm() },
                        onBack = { goBack(keyboardController, this@ForgotUsernameFragment) },
                    )
                }
            },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the view model starts loading controls once the
        // view exists.
        viewModel.loadControls()
    }
    companion object {

        // Hides the keyboard, then pops the back stack or falls back to the activity's back handling.
        private fun goBack(
            keyboardController: SoftwareKeyboardController?,
            fragment: ForgotUsernameFragment
        ) =
            with(fragment) {
                keyboardController?.hide()
                // When the back stack is empty and the fragment has no activity, nothing happens
                // after the keyboard is hidden.
                if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                } else {
                    activity?.onBackPressed()
                }
            }
    }
}
