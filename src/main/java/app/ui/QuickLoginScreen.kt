/*
 * Builds a quick-login screen in Compose. QuickLoginScreen wraps a Scaffold that has a back-button
 * app bar and a snackbar host, and passes its flags and callbacks to LoginScreenContent. That
 * content holds the typed password and its validity as local state and derives from them whether
 * login is allowed. The forgot-password, login and biometric buttons hide the keyboard and clear
 * focus before calling their callbacks. The password field comes from the supplied form inputs
 * when any exist; otherwise a plain PasswordInput is shown unless the IS_THIRD_PARTNER build flag
 * is set, and that flag also removes the login button.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import buttons.AppTextButton
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.paddingMedium as PaddingMedium
import app.promo.spacingMedium as SpacingMedium
import app.ui.forms.composeInput
import app.forms.inputs.PasswordInput
import com.selvetia.app.ui.util.rememberKeyboardState
import casino.ui.buttons.BiometricButton
import casino.ui.buttons.ForgotPasswordButton
import casino.ui.buttons.LoginButton
import loginheader.QuickLoginHeader
import painters.drawablePainter
import resources.R
import screen.ScreenContainer
import app.snackbar.SnackBarHost
import app.consent2.AppDialogManager as SnackBarController

@Composable
internal fun QuickLoginScreen(
    showBiometric: Boolean,
    biometricButtonText: String,
    modifier: Modifier = Modifier,
    formInputs: List<FormInputType> = emptyList(),
    biometricIcon: Painter? = null,
    onBiometricClick: () -> Unit = {},
    onForgotPasswordClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onLoginClick: (String) -> Unit = {},
    onLoginWithAnother: () -> Unit = {},
) {
    ScreenContainer(modifier.fillMaxSize()) {
        // Read by property delegation, so the snackbar host gets whatever data the controller
        // currently holds.
        val snackBarData by SnackBarController.stateHolderFlow
        // The transparent container keeps whatever ScreenContainer draws visible, and the content
        // is inset by the scaffold padding plus another 56 dp at the top.
        Scaffold(
            modifier = modifier.fillMaxWidth(),
            topBar = { FenviMexAppBar(onBack = onBackClick) },
            snackbarHost = { SnackBarHost(data = snackBarData) },
            containerColor = Color.Transparent,
        ) { paddingValues ->
            LoginScreenContent(
                showBiometric = showBiometric,
                biometricButtonText = biometricButtonText,
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(top = 56.dp)
                    .fillMaxSize(),
                formInputs = formInputs,
                biometricIcon = biometricIcon,
                onLoginWithAnother = onLoginWithAnother,
                onForgotPasswordClick = onForgotPasswordClick,
                onBiometricClick = onBiometricClick,
                onLoginClick = onLoginClick,
            )
        }
    }
}

/**
 * Lays out the header, the password entry, the action buttons and the switch-account button in one
 * vertically scrolling column, and keeps the password text local until the login button sends it
 * up.
 */
@Composable
private fun LoginScreenContent(
    showBiometric: Boolean,
    biometricButtonText: String,
    modifier: Modifier = Modifier,
    formInputs: List<FormInputType> = emptyList(),
    biometricIcon: Painter? = null,
    onLoginWithAnother: () -> Unit = {},
    onForgotPasswordClick: () -> Unit = {},
    onBiometricClick: () -> Unit = {},
    onLoginClick: (String) -> Unit = {},
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(PaddingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val itemSpacing = SpacingMedium
        val spacerPadding = SpacingMedium
        // Plain remember, so the typed password and its validity are lost once this content leaves
        // composition.
        var password by remember { mutableStateOf("") }
        var isPasswordValid by remember { mutableStateOf(false) }
        // Keyed on both values and true only when the password is non-empty and marked valid; for
        // example, a form field reporting "abc" as invalid keeps login disabled.
        val isSubmitAllowed by remember(password, isPasswordValid) {
            derivedStateOf { password.isNotEmpty() && isPasswordValid }
        }
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val isKeyboardVisible by rememberKeyboardState()
        // Drop focus from the inputs once the keyboard has been dismissed.
        LaunchedEffect(isKeyboardVisible) {
            // force = true clears focus even when the focused element would otherwise keep it.
            if (!isKeyboardVisible) {
                focusManager.clearFocus(force = true)
            }
        }
        QuickLoginHeader(Modifier, null)
        // isBriraVex mirrors the build flag; when it is true the fallback password field and the
        // login button are both left out.
        val isBriraVex = BuildConfigApp.IS_THIRD_PARTNER
        if (formInputs.isNotEmpty()) {
            // Only Password entries are drawn and other input types are skipped. If several
            // Password entries exist, they all write the same two state values, so the last edit
            // wins.
            for (formInput in formInputs) {
                if (formInput is FormInputType.Password) {
                    // The URL and terms-check callbacks are no-ops because only password inputs
                    // reach this call.
                    composeInput(
                        formInput,
                        Modifier.padding(vertical = itemSpacing),
                        onValueChanged = { field ->
                            password = field.value
                            isPasswordValid = field.isValid
                        },
                        openUrl = { _, _ -> },
                        updateTermsCheck = { _, _, _ -> },
                    )
                }
            }
        } else if (!isBriraVex) {
            // Here validity is just non-emptiness, so isSubmitAllowed turns true as soon as one
            // character is typed.
            PasswordInput(
                text = password,
                modifier = Modifier.padding(top = itemSpacing),
                label = TranslationsPrefService.login.password,
                supportText = TranslationsPrefService.login.enterYourUserName,
                onValueChange = { text ->
                    isPasswordValid = text.isNotEmpty()
                    password = text
                },
            )
        }
        // The box spans the full width and aligns the forgot-password link to the end edge.
        Box(
            modifier = Modifier
                .padding(vertical = PaddingMedium)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // The keyboard is hidden and focus dropped before the callback runs, so neither stays
            // active when the caller reacts.
            ForgotPasswordButton {
                keyboardController?.hide()
                focusManager.clearFocus()
                onForgotPasswordClick()
            }
        }
        if (!isBriraVex) {
            // Enabled only while isSubmitAllowed holds; a click sends the current password text as
            // it stands.
            LoginButton(
                Modifier
                    .padding(vertical = itemSpacing)
                    .fillMaxWidth(),
                isSubmitAllowed,
            ) {
                keyboardController?.hide()
                focusManager.clearFocus()
                onLoginClick(password)
            }
        }
        // Shown only when the caller passes showBiometric; the icon may be null.
        if (showBiometric) {
            BiometricButton(
                biometricButtonText,
                Modifier.padding(vertical = itemSpacing),
                biometricIcon,
            ) {
                keyboardController?.hide()
                focusManager.clearFocus()
                onBiometricClick()
            }
        }
        // The weighted spacer separates the switch-account button from the controls above it.
        Spacer(
            modifier = Modifier
                .padding(vertical = spacerPadding)
                .weight(1f)
        )
        LoginWithAnotherAccountButton(onClick = onLoginWithAnother)
    }
}

/**
 * A text button labelled with the general logout translation and an outlined logout icon, both
 * tinted onSurface. Unlike the other buttons, it forwards its click without hiding the keyboard or
 * clearing focus.
 */
@Composable
private fun LoginWithAnotherAccountButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val text = TranslationsPrefService.general.logout
    val icon = drawablePainter(R.drawable.ic_logout_outlined)
    AppTextButton(
        text = text,
        modifier = modifier.padding(PaddingMedium),
        contentColor = MaterialTheme.colorScheme.onSurface,
        iconTint = MaterialTheme.colorScheme.onSurface,
        icon = icon,
        onClick = onClick,
    )
}
