/*
 * Shows a Compose screen for setting a new password, driven by the view model's UI state. The
 * state feeds side effects that show error and success messages, and it also sets whether the
 * submit button is enabled. The first form group the view model provides becomes the single input
 * field, whose edits go back through onFieldChanged. After a successful reset the screen shows a
 * confirmation, sends the view model event and logs the user out, in that order.
 */
package app.authentication.recoverpassword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.PrimaryButton
import com.selvetia.app.application.authentication.dialog.recoverpassword.RecoverPasswordViaViewModel
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import forms.InputField
import app.ui.forms.NavigationItem
import app.consent2.AppDialogManager as MessageManager
import app.snackbar.SnackBarHost
import app.theme.Dimens
import app.theme.screenHorizontalPadding
import app.ui.appbar.SimpleAppBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecoverPasswordViaScreen(
    viewModel: RecoverPasswordViaViewModel,
    modifier: Modifier = Modifier
) {
    // Collected with the lifecycle, so updates arrive only while the lifecycle is at least
    // started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val logo by MessageManager.stateHolderFlow

    // Keyed on the error value, so this runs on first composition and again each time the error
    // changes.
    LaunchedEffect(state.error) {
        MessageManager.showError(message = state.error)
    }

    // Runs when resetSuccess changes, but only the true case acts, so a switch back to false does
    // nothing.
    LaunchedEffect(state.resetSuccess) {
        if (state.resetSuccess) {
            // Password changed: close the dialog and sign the user out.
            MessageManager.showSuccess(TranslationsPrefService.changePassword.passwordChanged)
            viewModel.sendEvent()
            UserState.logoutUser()
        }
    }
    // Only the first form group is used; an empty list gives null, and then no input field is
    // drawn.
    val passwordFormInputType =
        viewModel.getFormGroups().firstOrNull()

    // The app bar's back action makes the same sendEvent call that follows a successful reset.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SimpleAppBar(
                title = TranslationsPrefService.changePassword.setNewPassword,
                tint = MaterialTheme.colorScheme.primary,
                onBack = viewModel::sendEvent
            )
        },
        snackbarHost = {
            SnackBarHost(data = logo)
        },
    ) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .padding(horizontal = screenHorizontalPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(40.dp))
            // A FormField starts from its stored value; any other non-null type starts from an
            // empty string.
            val initValue =
                if (passwordFormInputType is FormField) passwordFormInputType.value.value else ""
            passwordFormInputType?.let {
                // Each edit wraps the field type, the new text and its validity in a
                // NavigationItem for the view model.
                it.InputField(
                    modifier = Modifier
                        .padding(vertical = Dimens.titleVerticalPadding)
                        .fillMaxWidth(),
                    value = initValue,
                    onValueChanged = { type, value, isValid ->
                        viewModel.onFieldChanged(NavigationItem(type, value, isValid))
                    }
                )
            }
            Spacer(Modifier.weight(1f))
            // Enablement comes only from state; the outcome of submitting returns through uiState
            // to the effects above.
            PrimaryButton(
                text = TranslationsPrefService.changePassword.changePasswordButton,
                enabled = state.isRecoverButtonEnabled,
                onClick = viewModel::submitPasswordReset
            )
        }
    }
}
