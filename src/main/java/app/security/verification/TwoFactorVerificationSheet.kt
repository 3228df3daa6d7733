/*
 * Shows a modal bottom sheet where the user enters a numeric one-time code, and composes nothing
 * while showSheet is false. The public composable owns the sheet, the app bar and a message-bar
 * overlay. It obtains one TwoFactorVerificationViewModel and hands it to the private content
 * composable, so both read and write the same state. Each change to the code goes to the view
 * model's onCodeChanged and then to onSendCode. The primary button passes the code on only when it
 * is six characters long, and both close paths call onReady on the view model before
 * onDismissRequest.
 */
package app.security.verification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.buttons.Buttons
import app.resources.R
import app.snackbar.SnackBarHost
import app.snackbar.MessageBarState
import app.ui.appbar.BottomSheetAppBar
import app.theme.Dimens
import app.ui.loading.LoadingLayout
import app.promo.AppColors
import spacer.ColumnSpacer
import ui.chips.OtpTextInput
import com.selvetia.casino.feature.security.sheet.verification.TwoFactorVerificationViewModel
import com.selvetia.data.prefs.TranslationsPrefService as PrefService

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("ObjectPropertyName", "Wrapping")
@Composable
fun TwoFactorVerificationSheet(
    buttonText: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    showSheet: Boolean = false,
    showError: Boolean = false,
    onConfirmSuccess: () -> Unit = {},
    onSendCode: (String) -> Unit = {},
    onSendRecoveryCode: (String) -> Unit = {},
    ) {

    // Returning early takes the whole sheet out of composition, so the view model lookup, the
    // effects and the message collection below only run while showSheet is true.
    if (showSheet.not()) return

    // The sheet can only be closed through the dismiss request, never by swiping
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false },
    )

    // viewModel() resolves the instance from the nearest ViewModelStoreOwner, so recompositions
    // get the same instance, and it is passed down to the content rather than looked up a second
    // time there.
    val verificationViewModel = viewModel<TwoFactorVerificationViewModel>()

    // Both exits, this dismiss request and the app bar's onClose, make the same two calls in the
    // same order, onReady first and then the caller's onDismissRequest, so the view model sees the
    // same sequence however the sheet is closed.
    ModalBottomSheet(
        onDismissRequest = {
            verificationViewModel.onReady()
            onDismissRequest()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = MaterialTheme.colorScheme.background,
        tonalElevation = 0.dp,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.navigationBars },
    ) {

        // With initial = null, SnackBarHost receives null until eventFlow emits its first message.
        val messageBar by verificationViewModel.eventFlow.collectAsState(initial = null)

        // Keyed on showError, the effect runs on first composition and again each time the flag
        // changes, and it sends only when the new value is true. For example, false to true sends
        // one error, true to false sends nothing, and a value that stays true is not resent on
        // recomposition.
        LaunchedEffect(showError) {
            if (showError){
                verificationViewModel.sendMessage(
                    PrefService.account.invalidConfirmationCode,
                    MessageBarState.Error
                )
            }
        }

        // Box stacks its children, so the second Column is drawn over the app bar and content
        // instead of below them.
        Box {
            Column {
                BottomSheetAppBar(
                    title = PrefService.account.twoFactor,
                    backgroundColor = MaterialTheme.colorScheme.background,
                    showBackButton = true,
                    showDivider = true,
                    onClose = {
                        verificationViewModel.onReady()
                        onDismissRequest()
                    },
                )

                TwoFactorVerificationSheetContent(
                    buttonText = buttonText,
                    modifier = modifier
                        .fillMaxSize()
                        .padding(horizontal = Dimens.horizontalPadding),
                    viewModel = verificationViewModel,
                    showError = showError,
                    onSendCode = onSendCode,
                    onSendRecoveryCode = onSendRecoveryCode,
                )
            }

            // Message bar shown over the sheet, below the status bar
            Column {
                // The spacer is as tall as the status bar's top inset, which pushes the message
                // bar down so it starts just under the status bar.
                Spacer(
                    Modifier.height(
                        WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
                    )
                )
                SnackBarHost(data = messageBar)
            }
        }
    }
}


@Suppress("LongMethod")
@Composable
private fun TwoFactorVerificationSheetContent(
    buttonText: String,
    modifier: Modifier = Modifier,
    viewModel: TwoFactorVerificationViewModel,
    showError: Boolean = false,
    onSendCode: (String) -> Unit = {},
    onSendRecoveryCode: (String) -> Unit = {},
    ) {

    // Passing initialState as the starting value gives the first frame a state to read before
    // uiState emits anything.
    val state by viewModel.uiState.collectAsState(viewModel.initialState)

    // remember keeps one FocusRequester for the life of this composable; a new instance on each
    // recomposition would also restart the focus effect that is keyed on it.
    val focusRequester = remember { FocusRequester() }

    val keyboardController = LocalSoftwareKeyboardController.current

    LoadingLayout(
        modifier = modifier,
        isLoading = state.showLoading,
    ) {

        Column(
            modifier = modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(16.dp))

            Icon(
                painter = painterResource(R.drawable.ic_google_auth_app),
                contentDescription = "Google Authenticator app",
                modifier = Modifier.size(70.dp),
                tint = Color.Unspecified,
            )

            Spacer(Modifier.height(24.dp))

            Text(
                text = PrefService.account.authenticatorPopupText1,
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                ),
            )

            Spacer(Modifier.height(24.dp))

            Text(
                text = PrefService.account.authenticatorPopupText5,
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                ),
            )

            // Effects run after composition, so the requester is already attached to the OTP field
            // below when requestFocus is called. The effect runs once per entry into composition.
            // If keyboardController is null, only focus is requested.
            LaunchedEffect(focusRequester) {
                focusRequester.requestFocus()
                keyboardController?.show()
            }

            Spacer(Modifier.height(24.dp))

            // A null code is shown as an empty field. The view model is updated before onSendCode
            // is called, so the field text and the button's enabled state follow each keystroke.
            // The second argument of the change callback is ignored.
            OtpTextInput(
                otpText = state.verificationCode ?: "",
                onOtpTextChange = { code, _ ->
                    viewModel.onCodeChanged(code)
                    onSendCode(code)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(horizontal = 64.dp),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
            )

            ColumnSpacer()

            Spacer(Modifier.height(32.dp))

            // isVerifyButtonEnabled from the view model decides whether the button can be pressed,
            // and the click handler checks the length again on its own. For example, "12345" has 5
            // characters and nothing is sent, while "123456" is passed on.
            Buttons.current().primary.Content(
                buttonText,
                Modifier.fillMaxWidth(),
                state.isVerifyButtonEnabled,
                null,
            ) {
                // Only a complete six-digit code is submitted
                if (state.verificationCode?.length == 6) {
                    // Reaching this line means the length was 6, and null?.length is never 6, so
                    // the empty-string fallback only satisfies the non-null String parameter.
                    onSendRecoveryCode(state.verificationCode ?: "")
                }
            }

            // The bottom spacer is inside the scrolling column, so its AppColors.bottomSpacing()
            // height scrolls together with the button above it.
            Spacer(Modifier.height(AppColors.bottomSpacing()))
        }
    }
}
