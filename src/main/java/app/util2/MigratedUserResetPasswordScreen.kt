/*
 * Renders the password reset form for a migrated user from the view model's
 * MigratedUserResetPasswordState, drawing two password fields and a submit button. Every edit,
 * focus loss, submit tap and close tap goes back to the view model. The screen holds no validation
 * logic of its own: field error texts and the button's enabled flag are read straight from the
 * state. Errors in state.error are handed to AppDialogManager, and the snack bar host reads
 * AppDialogManager's shared state.
 */
package app.util2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import app.ui.appbar.SimpleAppBar
import casino.ui.buttons.NextButton
import com.selvetia.casino.feature.authentication.migrateduser.MigratedUserResetPasswordViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.consent2.AppDialogManager
import header.DialogHeader
import resources.icons.IconDrawables
import app.forms.inputs.PasswordInput
import app.snackbar.SnackBarHost
import spacer.ColumnSpacer
import app.promo.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MigratedUserResetPasswordScreen(
    viewModel: MigratedUserResetPasswordViewModel,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the whole form.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val snackBarState by AppDialogManager.stateHolderFlow

    // Keyed on the error text, so this runs on first composition and again only when the string
    // changes; the same error emitted twice in a row does not run it a second time.
    LaunchedEffect(state.error) {
        AppDialogManager.showError(state.error)
    }

    // The caller's modifier is not used here; it is applied to the inner Column, so outer sizing
    // always fills the screen.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SimpleAppBar(
                title = TranslationsPrefService.account.changePasswordDescription,
                navIcon = IconDrawables.getCloseIcon(),
                tint = MaterialTheme.colorScheme.surface,
                onBack = viewModel::emitResetCompleted
            )
        },
        snackbarHost = {
            SnackBarHost(
                data = snackBarState
            )
        },
    ) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .padding(horizontal = AppColors.screenHorizontalPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            DialogHeader(
                modifier = Modifier
                    .padding(
                        vertical = AppColors.screenVerticalPadding,
                    )
            )

            // password text field
            PasswordInput(
                text = state.password,
                label = TranslationsPrefService.general.newPassword,
                placeholder = TranslationsPrefService.general.enterYourNewPassword,
                showError = !state.passwordValidationError.isNullOrEmpty(),
                supportText = state.passwordValidationError,
                onValueChange = { viewModel.onPasswordChanged(it) },
                onFocusChange = { isFocused ->
                    if (!isFocused) {
                        // Validation runs only when the field loses focus, so no error appears
                        // while the user is still typing; edits only update the stored text.
                        viewModel.validatePassword()
                    }
                },
            )

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // confirm password text field
            PasswordInput(
                text = state.confirmPassword,
                label = TranslationsPrefService.general.confirmPassword,
                placeholder = TranslationsPrefService.general.confirmYourPassword,
                showError = !state.confirmPasswordValidationError.isNullOrEmpty(),
                supportText = state.confirmPasswordValidationError,
                onValueChange = { viewModel.onConfirmPasswordChanged(it) },
                onFocusChange = { isFocused ->
                    if (!isFocused) {
                        // Same focus-loss rule as the first field, so a mismatch is reported only
                        // after the user leaves the confirm field.
                        viewModel.validateConfirmPassword()
                    }
                },
            )

            ColumnSpacer()

            // change button
            NextButton(
                text = TranslationsPrefService.general.changeButtonTitle,
                enabled = state.isSubmitEnabled,
                onClick = { viewModel.onSubmit() }
            )
        }
    }
}
