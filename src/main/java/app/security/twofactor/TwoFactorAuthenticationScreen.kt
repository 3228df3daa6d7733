/*
 * Compose screen that lets the user switch authenticator two-factor authentication on or off.
 * State collected from the view model drives the loading overlay, whether the toggle row appears,
 * the toggle's checked state and the password sheet's visibility and texts. A toggle tap branches
 * on BuildConfigApp.IS_NEW_PLAT: on the new platform it opens the password sheet, whose submitted
 * password either goes to the caller to continue enabling or to disableTwoFactor. Otherwise
 * enabling goes straight to the caller, while disabling waits for a confirmation dialog driven by
 * the view model's event flow.
 */
package app.security.twofactor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import dimens.screenPadding
import app.security.options.TwoFactorToggle
import app.ui.loading.LoadingLayout
import app.util4.ObserveAsEvents
import com.selvetia.casino.feature.security.twofactorauthentication.TwoFactorAuthViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import sylalio.TwoFactorPasswordSheet
import ui.datepicker.showContextDialog

/**
 * Screen for turning authenticator-based two-factor authentication on and off.
 *
 * Turning it on is handed to [onTurnOnTwoFactor]; turning it off goes through the view model,
 * either after a password confirmation sheet or a confirmation dialog.
 */
@Composable
fun TwoFactorAuthenticationScreen(
    modifier: Modifier = Modifier,
    model: TwoFactorAuthViewModel = hiltViewModel(),
    onTurnOnTwoFactor: (String?) -> Unit = {}
) {
    val context = LocalContext.current

    // The initial state gives the first composition a value before the flow emits, and the
    // delegate makes every later emission recompose the screen.
    val uiState by model.uiState.collectAsState(initial = model.initialState)

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = uiState.showLoading
    ) {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(screenPadding)
        ) {
            // The session text row is always first and is shown whether or not the partner allows
            // two-factor authentication.
            item(content = TwoFactorAuthenticationComposables.sessionTextLambda)

            // When the partner flag is off, the list holds only the session text row, so the user
            // has no way to change the setting here.
            if (uiState.isPartnerTwoFactorEnabled) {
                item {
                    TwoFactorToggle(
                        optionName = TranslationsPrefService.account.securityOptionAuthenticator,
                        descriptionTextOn = TranslationsPrefService.account.securitySuccessText,
                        descriptionTextOff = TranslationsPrefService.account.securitySuccessTextOff,
                        isChecked = uiState.isUserTwoFactorEnabled,
                        onCheckedChanged = {
                            if (BuildConfigApp.IS_NEW_PLAT) {
                                // This only changes view model state; the sheet further down
                                // appears because it reads uiState.showPasswordSheet.
                                model.setPasswordSheetOpened(true)
                            } else {
                                // The branch reads the current uiState.isUserTwoFactorEnabled
                                // rather than any value the toggle passes in, so a tap on an
                                // unchecked toggle always means "turn on".
                                if (!uiState.isUserTwoFactorEnabled) {
                                    // Null is passed because no password is collected on this
                                    // path.
                                    onTurnOnTwoFactor(null)
                                } else {
                                    // This only emits an event; the confirmation dialog collected
                                    // below calls disableTwoFactor, so nothing is switched off
                                    // until the user confirms.
                                    model.emitPasswordEvent()
                                }
                            }
                        }
                    )
                }
                item(content = TwoFactorAuthenticationComposables.dividerLambda)
            }
        }
    }

    // Each event asks the user to confirm turning two-factor authentication off
    ObserveAsEvents(model.getEventsFlow()) {
        // Because the dialog is not cancelable, it closes only through one of its two buttons.
        context.showContextDialog(
            title = TranslationsPrefService.account.twoFaPopupText1,
            message = TranslationsPrefService.account.twoFaPopupText2,
            positiveText = TranslationsPrefService.general.turnOffButton,
            negativeText = TranslationsPrefService.general.cancelButton,
            cancelable = false,
            positiveButtonAction = { dialog ->
                model.disableTwoFactor()
                dialog.dismiss()
            }, negativeButtonAction = { dialog ->
                dialog.dismiss()
            })
    }

    // Title and button follow the current state; for example, when enabled the sheet shows
    // turnOffPopupText with turnOffButton, and when disabled it shows turnOnPopupText with
    // nextButton. Dismissing and closing both reset the opened flag.
    TwoFactorPasswordSheet(
        titleText = if (uiState.isUserTwoFactorEnabled) TranslationsPrefService.account.turnOffPopupText
        else TranslationsPrefService.account.turnOnPopupText,
        buttonText = if (uiState.isUserTwoFactorEnabled) TranslationsPrefService.account.turnOffButton
        else TranslationsPrefService.general.nextButton,
        isVisible = uiState.showPasswordSheet,
        onDismissRequest = {
            model.setPasswordSheetOpened(false)
        },
        onClose = {
            model.setPasswordSheetOpened(false)
        },
        onTextChange = { password: String ->
            if (!uiState.isUserTwoFactorEnabled) {
                // Whatever string the sheet hands to onTextChange is treated as the password; here
                // it goes to the caller to carry on enabling.
                onTurnOnTwoFactor(password)
            } else {
                // Here the same string is sent with the disable request. The sheet is not closed
                // in this callback.
                model.disableTwoFactor(password)
            }
        }
    )
}

/**
 * Shows the string resource [textRes] when it is set, otherwise [text] or an empty string.
 */
@Composable
internal fun SecurityText(
    modifier: Modifier = Modifier,
    text: String? = null,
    textRes: Int = 0
) {
    // A textRes of 0 means unset; any nonzero id wins even when text is also given, and a null
    // text shows as an empty string.
    Text(
        text = if (textRes != 0) stringResource(textRes) else text.orEmpty(),
        modifier = modifier,
        color = MaterialTheme.colorScheme.onBackground
    )
}
