/*
 * Bridges a MigratedAccountChangePasswordViewModel to MigratedAccountBaseChangePasswordScreen,
 * inside a LoadingLayout that is driven by uiState.isLoading. State flows in through uiState,
 * pageEnabledStates, formFields and pageIndex. User actions flow back through lambdas that mostly
 * hide the soft keyboard before calling the view model or onFinished. Side effects run in
 * LaunchedEffect blocks: they forward userAuthData to onEvent, show uiState.message through
 * AppDialogManager, clear focus when the imported keyboard state turns false, and load initial
 * data.
 */
package changepass

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.forms.NavigationItem
import app.ui.loading.LoadingLayout
import auth.UserAuthData
import app.util4.keyboardState as isBottomSheetVisible
import com.selvetia.casino.feature.garririo.dynamics.verificationsr.changepass.MigratedAccountChangePasswordViewModel
import com.selvetia.data.enums.VerificationType
import com.selvetia.data.response.user.MigratedUserVerificationBaseData
import app.consent2.AppDialogManager

@Composable
fun MigratedAccountChangePasswordScreen(
    modifier: Modifier = Modifier,
    model: MigratedAccountChangePasswordViewModel = hiltViewModel(),
    onFinished: () -> Unit = {},
    onEvent: (UserAuthData) -> Unit = {},
    verificationData: MigratedUserVerificationBaseData? = null,

    ) {


    val keyboardController = LocalSoftwareKeyboardController.current
    val isBSVisible by isBottomSheetVisible()
    val focusManager = LocalFocusManager.current

    val uiState by model.uiState.collectAsState()
    // Keyed on the whole state, so any field change reruns this and calls onEvent again while
    // userAuthData is still set.
    LaunchedEffect(uiState) {
        uiState.userAuthData?.let {
            keyboardController?.hide()
            onEvent(it)
        }
    }

    // Drop the keyboard and focus once the sheet is no longer visible
    LaunchedEffect(isBSVisible) {
        if (!isBSVisible) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }

    // Keyed only on message, so a dialog is requested on first composition and again each time the
    // message value changes, but not on other state updates.
    LaunchedEffect(uiState.message) {
        AppDialogManager.showMessage(uiState.message)
    }

    LoadingLayout(modifier = modifier.fillMaxSize(), isLoading = uiState.isLoading) {

        val finalModifier = Modifier.fillMaxSize()
        // These per-page enabled states feed the layout's buttons.
        val loginInputStates = model.pageEnabledStates

        val changePasswordScreenState = rememberChangePasswordScreenState(
            model.formFields,
            model.pageIndex
        )

        val onFormInputChanged = { item: NavigationItem ->
            model.onFormInputChanged(item)
        }

        // A missing verificationData, or a null login or pass, is sent as an empty string rather
        // than skipping the call.
        val onVerifyChangedPassword = {
            keyboardController?.hide()
            model.verifyPasswordChange(verificationData?.login.orEmpty(), verificationData?.pass.orEmpty())
        }

        val onVerificationTypeSelected = { type: VerificationType ->
            keyboardController?.hide()
            model.selectVerificationType(type)
        }

        val onVerificationCodeTypeSelected = { code: String ->
            keyboardController?.hide()
            model.verifyPasswordChange(verificationData?.login.orEmpty(), verificationData?.pass.orEmpty())
        }

        // Cancelling only hides the keyboard and calls onFinished; the view model is not told.
        val onCancel = {
            keyboardController?.hide()
            onFinished()
        }


        // onClickNext and onText both end in verifyPasswordChange with the same login and pass
        // arguments.
        MigratedAccountBaseChangePasswordScreen(
            verificationState = uiState,
            modifier = finalModifier,
            buttonStates = loginInputStates,
            screenState = changePasswordScreenState,
            onChange = onFormInputChanged,
            onClickNext = onVerifyChangedPassword,
            onTypeSelect = onVerificationTypeSelected,
            onText = onVerificationCodeTypeSelected,
            onBack = onCancel
        )
    }

    // Keyed on the model instance, so initial data loads once per view model rather than on each
    // recomposition.
    LaunchedEffect(model) {
        model.loadInitialData()
    }

}
