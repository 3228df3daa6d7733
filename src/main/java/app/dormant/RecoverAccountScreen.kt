/*
 * Shows a form where the user enters an email or phone number and requests a verification code for
 * it. The input field writes its text and a validity flag into local state, and that state decides
 * whether the submit button is enabled. Pressing the button passes the account's userName and the
 * typed value to the view model. The view model's UI state drives the loading overlay. Once that
 * state reports verificationCodeSuccess, the typed value is handed to onNavigateToVerification.
 */
package app.dormant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.appbar.SimpleAppBar
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.feature.verify.registration.RegistrationVerificationViewModel
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.contentSpacing
import dimens.verticalSpacing
import app.form.InputFieldParams
import app.ui.forms.composeInput
import ui.button.FilledButton
import app.ui.loading.LoadingLayout

/**
 * By default the view model is built through its assisted factory from the given type and
 * userName, with getCodeImmediately set to true. A caller can pass a ready view model instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecoverAccountScreen(
    modifier: Modifier = Modifier,
    type: VerificationType,
    userName: String,
    verificationModel: RegistrationVerificationViewModel = hiltViewModel<RegistrationVerificationViewModel,
            RegistrationVerificationViewModel.Factory>(
        creationCallback = { factory ->
            factory.create(
                verificationType = type,
                getCodeImmediately = true,
                emailOrMobile = userName,
            )
        },
    ),
    onNavigateToVerification: (String) -> Unit,
    onBack: () -> Unit,
) {
    // Every change to the view model's state recomposes the screen and restarts the navigation
    // effect below.
    val verificationState by verificationModel.uiState.collectAsState()

    // These two values are fed only by the input field's callback and are read by the button's
    // enabled check.
    var input by remember { mutableStateOf("") }
    var isPhoneOrEmailVerify by remember { mutableStateOf(false) }

    val enabledSubmit by remember(input, isPhoneOrEmailVerify) {
        derivedStateOf {
            input.isNotEmpty() && isPhoneOrEmailVerify
        }
    }

    // The effect is keyed on the whole state object, so it re-runs on each new state. It navigates
    // with the current input only when verificationCodeSuccess is true.
    LaunchedEffect(verificationState) {
        if (verificationState.verificationCodeSuccess) {
            onNavigateToVerification(input)
        }
    }

    // The whole form sits under the loading layout, which shows the loading state while
    // showLoading is true.
    LoadingLayout(
        modifier = modifier,
        isLoading = verificationState.showLoading
    ) {
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                SimpleAppBar(
                    title = "Recover Account",
                    tint = MaterialTheme.colorScheme.background,
                    onBack = onBack,
                )
                // The weight makes this column take the height left over, which pushes the button
                // below it to the bottom of the screen.
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .padding(contentSpacing)
                        .weight(1f, fill = true),
                ) {
                    Text(
                        text = TranslationsPrefService.login.inactiveText,
                        modifier = Modifier
                            .padding(top = 34.dp, bottom = verticalSpacing)
                            .fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 16.sp,
                        letterSpacing = 0.5.sp,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge,
                    )

                    // The input-type object is remembered, so the same instance is kept across
                    // recompositions.
                    val emailOrPhoneInput = remember {
                        FormInputType.EmailOrPhone(
                            params = InputFieldParams(
                                hint = "Enter phone number or email",
                                error = "Please enter valid email or mobile",
                            ),
                        )
                    }
                    // The callback reads the second and third parts of the reported value as the
                    // text and its validity flag. The link and terms callbacks do nothing here.
                    composeInput(
                        inputType = emailOrPhoneInput,
                        modifier = Modifier,
                        onValueChanged = { (_, text, verify) ->
                            input = text
                            isPhoneOrEmailVerify = verify
                        },
                        openUrl = { _, _ -> },
                        updateTermsCheck = { _, _, _ -> },
                    )
                }
                // The request sends both the account's userName and the newly entered email or
                // phone.
                FilledButton(
                    text = TranslationsPrefService.login.inactiveButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = contentSpacing, vertical = verticalSpacing),
                    enabled = enabledSubmit,
                    onClick = {
                        verificationModel.requestDormantVerificationCode(userName, input)
                    }
                )
            }
        }
    }
}
