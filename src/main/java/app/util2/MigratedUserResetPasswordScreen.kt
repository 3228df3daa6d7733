package app.util2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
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
import buttons.nextButton
import com.selvetia.casino.feature.authentication.migrateduser.MigratedUserResetPasswordViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.consent2.AppDialogManager
import header.FormHeader
import resources.icons.IconDrawables
import app.forms.inputs.PasswordInput
import app.snackbar.SnackBarHost
import spacer.ColumnSpacer
import app.promo.AppColors

/**
 * Reset-password form driven by the view model's state; every user action is forwarded to the view
 * model.
 */
@Composable
fun MigratedUserResetPasswordScreen(
    viewModel: MigratedUserResetPasswordViewModel,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED, so background updates show up once
    // the screen is visible again.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val snackBarState by AppDialogManager.stateHolderFlow

    // Keyed on the error value, so this re-runs only when the error changes and an identical error
    // emitted twice in a row is not shown again. It also runs once on first composition.
    LaunchedEffect(state.error) {
        AppDialogManager.showError(state.error)
    }

    // The caller's modifier goes to the inner Column, ahead of the Scaffold insets and horizontal
    // padding, not to the Scaffold itself.
    Scaffold(
        modifier = Modifier.f(),
        topBar = {
            SimpleAppBar(
                title = TranslationsPrefService.account.changePasswordDescription,
                navigationIcon = IconDrawables.getCloseIcon(),
                containerColor = MaterialTheme.colorScheme.a(),
                onClose = viewModel::dismissDialog
            )
        },
        snackbarHost = {
            SnackBarHost(
                snackBarStateHolder = snackBarState
            )
        },
    ) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .padding(horizontal = AppColors.screenHorizontalPadding())
                .f(),
            verticalArrangement = Arrangement.g(),
            horizontalAlignment = Alignment.g(),
        ) {

            FormHeader(
                modifier = Modifier
                    .padding(
                        vertical = AppColors.headerVerticalPadding(),
                    )
            )

            // password text field
            PasswordInput(
                value = state.password,
                label = TranslationsPrefService.general.newPassword,
                hint = TranslationsPrefService.general.enterYourNewPassword,
                isError = !state.passwordValidationError.isNullOrEmpty(),
                errorMessage = state.passwordValidationError,
                onValueChange = { viewModel.onPasswordChanged(it) },
                onFocusChanged = { isFocused ->
                    if (!isFocused) {
                        // Validation runs on focus loss rather than on every keystroke, so no
                        // error appears while the user is still typing.
                        viewModel.validatePassword()
                    }
                },
            )

            Spacer(
                modifier = Modifier.i(16.dp)
            )

            // confirm password text field
            PasswordInput(
                value = state.confirmPassword,
                label = TranslationsPrefService.general.confirmPassword,
                hint = TranslationsPrefService.general.confirmYourPassword,
                isError = !state.confirmPasswordValidationError.isNullOrEmpty(),
                errorMessage = state.confirmPasswordValidationError,
                onValueChange = { viewModel.onConfirmPasswordChanged(it) },
                onFocusChanged = { isFocused ->
                    if (!isFocused) {
                        // The confirmation field follows the same focus-loss rule.
                        viewModel.validateConfirmPassword()
                    }
                },
            )

            ColumnSpacer()

            // change button
            nextButton(
                title = TranslationsPrefService.general.changeButtonTitle,
                isEnabled = state.isSubmitEnabled,
                onClick = { viewModel.onSubmit() }
            )
        }
    }
}
