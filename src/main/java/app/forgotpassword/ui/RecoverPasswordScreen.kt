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
import app.ui.forms.composeInput
import casino.ui.buttons.nextButton
import casino.ui.texts.TitleText
import com.selvetia.app.application.centrivo.forgot.password.ForgotPasswordViewModel
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.data.prefs.TranslationsPrefService
import app.ui.forms.NavigationItem
import ui.components.WeightSpacer
import ui.dimens.horizontalPadding
import ui.dimens.verticalPadding
import ui.settings.baseSettingsScreen

@Composable
fun RecoverPasswordScreen(
    viewModel: ForgotPasswordViewModel,
    modifier: Modifier = Modifier,
    onFieldChanged: ((NavigationItem) -> Unit)? = null,
    onConfirm: () -> Unit = {},
    onNextClick: () -> Unit = {},
) {
    // Keyed on the view model, so onScreenShown runs once per view model instance rather than on
    // every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onScreenShown()
    }

    // Only the first form input is shown; with an empty list no input field is drawn.
    val recoverPassField = viewModel.formInputs().firstOrNull()

    // Back runs onConfirm, clears the error, requests a reset code and then advances the step, in
    // that order.
    baseSettingsScreen(
        modifier = modifier.fillMaxSize(),
        title = TranslationsPrefService.changePassword.setNewPassword,
        onBackClick = {
            onConfirm()
            viewModel.clearError()
            viewModel.requestResetCode()
            viewModel.goToNextStep()
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(
                        start = horizontalPadding(),
                        top = 60.dp,
                        end = horizontalPadding(),
                        bottom = horizontalPadding(),
                    )
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TitleText(text = TranslationsPrefService.forgotPassword.resetCodeWillBeSent)

                // Only a FormField pre-fills its current value; any other input type starts empty.
                recoverPassField?.let { changePasswordField ->
                    val param = if (changePasswordField is FormField) changePasswordField.value.value else ""
                    changePasswordField.composeInput(
                        modifier = Modifier
                            .padding(vertical = verticalPadding())
                            .fillMaxWidth(),
                        param = param,
                        onConfirm = { isValid, params, _ ->
                            viewModel.updateParams(isValid, params)
                        },
                        onFieldChanged = { key, value, isValid ->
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

                // Takes the remaining height so the next button sits at the bottom of the column.
                WeightSpacer()

                // The click goes only to the caller's onNextClick, while enablement comes from the
                // view model.
                nextButton(
                    text = TranslationsPrefService.general.nextButton,
                    enabled = viewModel.isNextEnabled(),
                    onClick = onNextClick,
                )
            }
        },
    )
}
