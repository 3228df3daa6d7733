/*
 * Builds the one-click registration screen in Compose: a form drawn from the first registration
 * step, above buttons for one-click, standard and optional It's-me registration. The public entry
 * point passes every argument by name to a private screen composable. That composable owns
 * keyboard and focus handling, the system back gesture, the top bar and the snackbar host. It
 * hands the padded body to a content composable that lays out the fields and buttons. No state is
 * held here: each field change, chooser tap and button press goes back to the caller through the
 * given callbacks.
 */
package app.registration.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.RegistrationPageData
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.configs.BuildConfigApp
import themeconfig.ThemeConfig
import dimens.itemSpacing
import dimens.screenPadding
import app.consent2.AppDialogManager as SnackBarManager
import app.resources.R as ResourcesR
import app.theme.R as ThemeR
import app.ui.forms.FormFieldValue
import app.ui.forms.composeInput
import com.selvetia.app.ui.util.rememberKeyboardState
import com.selvetia.casino.domain.enums.FormGroup
import app.snackbar.SnackBarHost
import app.authentication.base.AppGradientScreen
import casino.ui.buttons.NextButton
import casino.ui.texts.DividerWithText
import ui.button.ButtonWithIconAndText

/**
 * Public entry point that passes every argument by name to RegisterScreen, so the differing
 * parameter order between the two cannot swap callbacks. onPrimary is passed on but not read
 * further down.
 */
@Composable
fun OneClickRegisterScreen(
    registrationSteps: List<RegistrationPageData>,
    modifier: Modifier = Modifier,
    nextEnabled: Boolean = false,
    showItsMe: Boolean = false,
    onItsMeClick: () -> Unit = {},
    onPrimary: (() -> Unit)? = null,
    onFieldChanged: ((FormFieldValue) -> Unit)? = null,
    onSecondary: (() -> Unit)? = null,
    onFieldFocus: ((String) -> Unit)? = null,
    onChooserSelected: (String) -> Unit = {},
    onOneClickRegister: () -> Unit = {},
    onStandardRegister: () -> Unit = {},
    onSkip: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    RegisterScreen(
        steps = registrationSteps,
        modifier = modifier,
        nextEnabled = nextEnabled,
        showItsMe = showItsMe,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
        onFieldChanged = onFieldChanged,
        onChooserSelected = onChooserSelected,
        onFieldFocus = onFieldFocus,
        onClose = onClose,
        onOneClickRegister = onOneClickRegister,
        onStandardRegister = onStandardRegister,
        onItsMeClick = onItsMeClick,
        onSkip = onSkip,
    )
}

@Composable
private fun RegisterScreen(
    steps: List<RegistrationPageData>,
    modifier: Modifier = Modifier,
    nextEnabled: Boolean = false,
    showItsMe: Boolean = false,
    onPrimary: (() -> Unit)? = null,
    onSecondary: (() -> Unit)? = null,
    onFieldChanged: ((FormFieldValue) -> Unit)? = null,
    onChooserSelected: (String) -> Unit = {},
    onFieldFocus: ((String) -> Unit)? = null,
    onClose: () -> Unit = {},
    onOneClickRegister: () -> Unit = {},
    onStandardRegister: () -> Unit = {},
    onItsMeClick: () -> Unit = {},
    onSkip: () -> Unit = {},
) {
    // The keyboard controller is nullable, so each use below goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val keyboardVisible by rememberKeyboardState()
    val focusManager = LocalFocusManager.current

    // Drop the focus once the keyboard has been hidden.
    LaunchedEffect(keyboardVisible) {
        // The effect is keyed on keyboardVisible, so it reruns on each show or hide and also once
        // on first composition. If the keyboard starts hidden, focus is cleared straight away.
        if (!keyboardVisible) {
            keyboardController?.hide()
            // Passing true forces focus to be cleared even if the focused field would otherwise
            // keep it.
            focusManager.clearFocus(true)
        }
    }

    // Always enabled, so the system back gesture never leaves the screen directly. It takes the
    // same close path as the top bar back arrow.
    BackHandler(enabled = true) {
        hideKeyboardAndClose(keyboardController, focusManager, onClose)
    }

    // The snackbar host below receives the current value of this holder each time it composes.
    val snackBarMessage = SnackBarManager.stateHolderFlow

    AppGradientScreen(modifier = Modifier.fillMaxSize()) {
        // The caller's modifier is applied to the Scaffold, not the gradient wrapper. The
        // transparent container colour lets the gradient show behind the bars and the content.
        Scaffold(
            modifier = modifier
                .padding(bottom = 40.dp)
                .fillMaxWidth(),
            topBar = {
                RegistrationTopBar(
                    modifier = Modifier.padding(bottom = 30.dp),
                    showLogin = !BuildConfigApp.TWO_STEP_LOGIN,
                    onBack = { hideKeyboardAndClose(keyboardController, focusManager, onClose) },
                    onLogin = { onSecondary?.invoke() },
                )
            },
            snackbarHost = {
                SnackBarHost(data = snackBarMessage.value)
            },
            containerColor = Color.Transparent,
        ) { padding ->
            RegisterScreenContent(
                steps = steps,
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                nextEnabled = nextEnabled,
                showItsMe = showItsMe,
                onOneClickRegister = onOneClickRegister,
                onStandardRegister = onStandardRegister,
                onItsMeClick = onItsMeClick,
                onSkip = onSkip,
                onFieldFocus = onFieldFocus,
                onChooserSelected = onChooserSelected,
                onFieldChanged = onFieldChanged,
            )
        }
    }
}

/**
 * Hides the keyboard and forces focus off before calling onClose, so no keyboard stays up over
 * whatever is shown after closing. Both back paths on this screen use it.
 */
private fun hideKeyboardAndClose(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onClose: () -> Unit,
) {
    keyboardController?.hide()
    focusManager.clearFocus(true)
    onClose()
}

@Composable
private fun RegisterScreenContent(
    steps: List<RegistrationPageData>,
    modifier: Modifier = Modifier,
    nextEnabled: Boolean = false,
    showItsMe: Boolean = false,
    onOneClickRegister: () -> Unit = {},
    onStandardRegister: () -> Unit = {},
    onItsMeClick: () -> Unit = {},
    onSkip: () -> Unit = {},
    onFieldFocus: ((String) -> Unit)? = null,
    onChooserSelected: (String) -> Unit = {},
    onFieldChanged: ((FormFieldValue) -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With an empty step list the column stays blank, so no fields and none of the
        // registration buttons appear.
        if (steps.isNotEmpty()) {
            // Only the first registration step is shown on this screen.
            val form = steps.first().form
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // A group's fields are shown one after another; a chooser opens its list through
                // onChooserSelected. Changes are dropped when onFieldChanged is null.
                val fields = if (form is FormGroup) form.fields.filterIsInstance<FormField>() else listOfNotNull(form as? FormField)
                fields.forEach { field ->
                    if (field is FormInputType.Chooser || field is FormInputType.ChooserWithText) {
                        // A chooser is drawn as an outlined button showing its hint. Tapping it
                        // reports only the field's name, and any selection comes back from the
                        // caller.
                        OutlinedButton(onClick = { onChooserSelected(field.params.name) }, modifier = Modifier.fillMaxWidth()) {
                            Text(field.params.hint)
                        }
                    } else {
                        // Every other field type is rendered by composeInput with vertical
                        // spacing. Link-open requests are ignored here through the empty openUrl
                        // lambda. A terms checkbox change is wrapped into a FormFieldValue of
                        // name, value and checked, then sent through the same onFieldChanged path
                        // as ordinary edits.
                        composeInput(
                            inputType = field,
                            modifier = Modifier
                                .padding(vertical = itemSpacing)
                                .fillMaxWidth(),
                            onValueChanged = { onFieldChanged?.invoke(it) },
                            openUrl = { _, _ -> },
                            updateTermsCheck = { name, value, checked ->
                                onFieldChanged?.invoke(FormFieldValue(name, value, checked))
                            },
                        )
                    }
                }
                // The action buttons sit below the fields in the same scrolling column.
                // SpaceBetween pushes them towards the bottom when the content is shorter than the
                // screen.
                Column(modifier = Modifier.fillMaxSize()) {
                    // The one-click button is the only one gated by the caller, through
                    // nextEnabled. Its label comes from the stored translations.
                    NextButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = TranslationsPrefService.registration.oneClickButton,
                        enabled = nextEnabled,
                        onClick = { onOneClickRegister() },
                    )
                    DividerWithText()
                    // The standard registration button comes from the current theme's button set
                    // and is always enabled, so the user can switch flows before finishing the
                    // form.
                    ThemeConfig.current().buttons().SecondaryButton(
                        text = TranslationsPrefService.registration.standardRegButton,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true,
                        icon = null,
                        onClick = onStandardRegister,
                    )
                    // The It's-me option appears only when showItsMe is true. It uses its own
                    // icon, a theme colour and white content, with spacing above and below.
                    if (showItsMe) {
                        ButtonWithIconAndText(
                            icon = painterResource(ResourcesR.drawable.ic_its_me_login),
                            text = TranslationsPrefService.general.registerWithItsMe,
                            modifier = Modifier
                                .padding(top = itemSpacing, bottom = itemSpacing)
                                .fillMaxWidth(),
                            backgroundColor = colorResource(ThemeR.color.its_me_color),
                            contentColor = Color.White,
                            onClick = onItsMeClick,
                        )
                    }
                }
            }
        }
    }
}
