/*
 * Shows the password-recovery step of a forgot-password flow. Its form comes from the view model,
 * but its actions are handed to the caller. The form is requested once per view model, and the
 * first returned form group is drawn as an input field. Each edit is passed to onFieldChanged as a
 * NavigationItem, with the key as name, the value as subtitle and the validity as isSelected. Back
 * calls onConfirm and then viewModel.onReady, in that order, while Next is forwarded unchanged to
 * onNextClick.
 */
package app.forgotpassword.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.promo.AppColors
import casino.ui.buttons.NextButton
import casino.ui.texts.TitleText
import com.selvetia.app.application.centrivo.forgot.password.ForgotPasswordViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.ui.forms.NavigationItem
import forms.InputField
import spacer.ColumnSpacer
import ui.settings.baseSettingsScreen

@Composable
fun RecoverPasswordScreen(
    viewModel: ForgotPasswordViewModel,
    modifier: Modifier = Modifier,
    onFieldChanged: ((NavigationItem) -> Unit)? = null,
    onConfirm: () -> Unit = {},
    onNextClick: () -> Unit = {},
) {
    // Keyed on the view model, so the recover form loads once per view model instance rather than
    // on every recomposition.
    LaunchedEffect(viewModel) {
        // The effect starts only after the first composition, so the screen can first render
        // before any form group has been loaded.
        viewModel.loadRecoverPassForm()
    }

    // Only the first group is used. On an empty list this is null, so the input field is skipped
    // while the title and button still render.
    val recoverPassField = viewModel.getFormGroups().firstOrNull()

    // Back runs onConfirm, then clears the loading flag and the error.
    baseSettingsScreen(
        modifier = modifier.fillMaxSize(),
        title = TranslationsPrefService.changePassword.setNewPassword,
        onBack = {
            onConfirm()
            viewModel.onReady()
        },
        body = {
            Column(
                modifier = Modifier
                    .padding(
                        start = AppColors.horizontalPadding(),
                        top = 60.dp,
                        end = AppColors.horizontalPadding(),
                        bottom = AppColors.horizontalPadding(),
                    )
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TitleText(text = TranslationsPrefService.forgotPassword.resetCodeWillBeSent)

                // Each field shows the text it holds.
                recoverPassField?.let { changePasswordField ->
                    changePasswordField.InputField(
                        modifier = Modifier
                            .padding(vertical = AppColors.verticalPadding)
                            .fillMaxWidth(),
                        onValueChanged = { key, value, isValid ->
                            onFieldChanged?.invoke(
                                NavigationItem(
                                    name = key,
                                    subtitle = value,
                                    isSelected = isValid,
                                ),
                            )
                        },
                    )
                }

                ColumnSpacer()

                // The enabled flag comes from isPage1Enabled rather than from the validity
                // reported through onFieldChanged. The click does not notify the view model.
                NextButton(
                    text = TranslationsPrefService.general.nextButton,
                    enabled = viewModel.isPage1Enabled(),
                    onClick = onNextClick,
                )
            }
        },
    )
}
