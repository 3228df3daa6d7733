/*
 * Shows the change-password form and connects it to ChangePasswordViewModel. The screen collects
 * the model's uiState and passes it to BaseChangePasswordScreen, and each user action is forwarded
 * to a model method, usually after the keyboard is hidden. Several LaunchedEffect blocks respond
 * to state changes: new auth data, a new message, or the keyboard closing. The chosen verification
 * type is also kept locally, so a later resend can reuse it.
 */
package app.changepass.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel

import com.selvetia.casino.feature.changepass.ChangePasswordViewModel
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.prefs.TranslationsPrefService

import auth.UserAuthData
import app.ui.loading.LoadingLayout
import com.selvetia.app.ui.util.rememberKeyboardState
import app.form.InputFieldParams
import app.ui.forms.NavigationItem
import app.consent2.AppDialogManager as MessageCenter

@Composable
fun ChangePasswordScreen(
    modifier: Modifier = Modifier,
    model: ChangePasswordViewModel = hiltViewModel(),
    showBackButton: Boolean = true,
    onClose: () -> Unit = {},
    onSuccess: (UserAuthData) -> Unit = {}
) {
    val keyboardState by rememberKeyboardState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Kept across recompositions and starts as None, so the resend action does nothing until a
    // type is picked.
    val selectedVerificationType = remember {
        mutableStateOf<VerificationType>(VerificationType.None)
    }

    // keyboardController can be null, and then this does nothing.
    fun hideKeyboard() {
        keyboardController?.hide()
    }

    val uiState by model.uiState.collectAsState()
    val user = uiState.userAuthData

    // Reports a finished password change once its result arrives
    LaunchedEffect(user) {
        // The effect restarts whenever user changes but does nothing while it is null. onSuccess
        // runs before model.onReady.
        uiState.userAuthData?.let {
            MessageCenter.showSuccessMessage(TranslationsPrefService.changePassword.passwordChanged)
            hideKeyboard()
            onSuccess(it)
            model.onReady()
        }
    }

    LaunchedEffect(keyboardState) {
        // When the keyboard closes, focus is cleared as well, so no field stays focused without a
        // keyboard.
        if (!keyboardState) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }

    // This also runs on first composition, with whatever initial message uiState holds.
    LaunchedEffect(uiState.message) {
        MessageCenter.showMessage(uiState.message)
    }

    // Keyed on model, so observation starts once for each view-model instance.
    LaunchedEffect(model) { model.observeUser() }

    LoadingLayout(modifier.fillMaxHeight(), uiState.isLoading) {
        // The lambdas are passed by position, so their order must match BaseChangePasswordScreen's
        // parameter order.
        BaseChangePasswordScreen(
            uiState,
            Modifier.fillMaxHeight(),
            model.getFormPagesState(),
            rememberChangePasswordScreenState(
                model.getFormGroups(),
                model.getCurrentPage(),
                model.isOtpEnabled(),
                showBackButton,
                model.isMultiSignIn()
            ),
            { name, _, hasFocus -> model.onFocusChanged(hasFocus, InputFieldParams(name = name)) },
            { model.onFieldChanged(NavigationItem(it.name, it.value, it.isValid)) },
            {
                hideKeyboard()
                model.observeUserLoop()
            },
            {
                // The choice is stored before the model call so the resend handler can reuse it.
                selectedVerificationType.value = it
                hideKeyboard()
                model.selectVerificationType(it)
            },
            { selectedVerificationType.value = it },
            {
                hideKeyboard()
                model.submitChangePassword(it)
            },
            {
                hideKeyboard()
                // Requests a code only once a verification type has been chosen
                if (selectedVerificationType.value != VerificationType.None) {
                    model.selectVerificationType(selectedVerificationType.value)
                }
            },
            {
                hideKeyboard()
                // When goToPreviousPage returns false, back closes the screen instead.
                if (!model.goToPreviousPage()) { onClose() }
            },
            { model.setOtpEnabled(it) },
            model::onLogoClick
        )
    }
}
