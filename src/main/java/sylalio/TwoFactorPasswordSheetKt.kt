/*
 * Shows a password-confirmation bottom sheet driven by TwoFactorPasswordViewModel. The outer
 * composable handles visibility and the sheet frame, then passes the view model and callbacks to
 * the content composable. Typing goes to onPasswordChanged and the button calls verifyPassword.
 * The view model's uiState drives the field, the error text, the button and the loading overlay,
 * and non-blank eventFlow strings go back to the caller.
 */
package sylalio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.feature.security.sheet.password.TwoFactorPasswordViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import kotlin.text.isNotBlank
import app.ui.appbar.BottomSheetAppBar
import app.promo.AppColors
import config.AppConfigHolder
import app.util4.ObserveAsEvents
import app.forms.inputs.EmailInput
import ui.password.BottomSheetLoadingScreen

/**
 * Renders nothing while isVisible is false, which is the default. The sheet opens fully expanded
 * because skipPartiallyExpanded is set. The app bar in the drag handle slot calls onClose, which
 * is separate from onDismissRequest, the callback the sheet fires on a swipe-down or an outside
 * tap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TwoFactorPasswordSheet(
    titleText: String,
    buttonText: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    model: TwoFactorPasswordViewModel = hiltViewModel(),
    isVisible: Boolean = false,
    onClose: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
) {
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            containerColor = MaterialTheme.colorScheme.background,
            tonalElevation = 0.dp,
            dragHandle = {
                BottomSheetAppBar(
                    modifier = Modifier.fillMaxWidth().padding(
                        horizontal = AppColors.horizontalPadding(),
                        vertical = 0.dp
                    ),
                    title = TranslationsPrefService.general.confirmPassword,
                    showBackButton = false,
                    showDivider = true,
                    onClose = onClose
                )
            },
            contentWindowInsets = { WindowInsets(0) },
        ) {
            // The caller's onTextChange fills the content's onTextSubmit slot, so it gets only the
            // view model's events, never each keystroke.
            TwoFactorPasswordSheetContent(titleText, buttonText, model, modifier, onTextChange)
        }
    }
}

@Composable
private fun TwoFactorPasswordSheetContent(
    titleText: String,
    buttonText: String,
    model: TwoFactorPasswordViewModel,
    modifier: Modifier = Modifier,
    onTextSubmit: (String) -> Unit = {},
) {
    // Until uiState emits, the screen renders model.initialState, so the first frame already has a
    // defined password, error and button state.
    val state by model.uiState.collectAsState(model.initialState)
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Blank event strings are dropped, so only non-blank results reach the callback.
    ObserveAsEvents(flow = model.eventFlow) { result ->
        if (result.isNotBlank())
            onTextSubmit.invoke(result)
    }

    Box {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = AppColors.horizontalPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = titleText,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                ),
            )

            // request focus on the password input once the content is shown
            LaunchedEffect(focusRequester) {
                // The key is a remembered FocusRequester that never changes, so this runs once
                // each time the content enters composition. By then EmailInput below has attached
                // the requester through its modifier. If keyboardController is null, only focus is
                // requested.
                focusRequester.requestFocus()
                keyboardController?.show()
            }

            Spacer(modifier = Modifier.height(24.dp))

            // A null password shows as an empty field, and each edit goes to the view model, which
            // supplies the text shown next.
            EmailInput(
                text = state.password ?: "",
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                label = TranslationsPrefService.account.password,
                placeholder = TranslationsPrefService.account.enterYourPassword,
                showError = state.isInvalidPassword,
                supportText = state.error,
                onValueChange = {
                    model.onPasswordChanged(it)
                }
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The button stays disabled while showLoading is true, even when isButtonEnabled is
            // true, so verifyPassword cannot be started again during a pending check.
            AppConfigHolder.components().primaryButton.Content(
                buttonText,
                Modifier.fillMaxWidth(),
                state.isButtonEnabled && !state.showLoading,
                null,
                {
                    model.verifyPassword()
                },
            )

            Spacer(modifier = Modifier.height(AppColors.bottomSpacing()))
        }

        // It is drawn after the Column in the same Box, so it covers the Column, and
        // matchParentSize makes it the Box's size.
        if (state.showLoading) {
            BottomSheetLoadingScreen(Modifier.matchParentSize())
        }
    }
}
