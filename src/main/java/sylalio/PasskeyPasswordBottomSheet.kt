/*
 * Shows a full-height modal bottom sheet that asks for a password and hands it back to the caller.
 * The public composable only puts the sheet in composition while the caller's visible flag is
 * true, and the private content composable holds the typed text. On first display the content
 * focuses the field and raises the keyboard. Tapping the button hides the keyboard and passes the
 * text to onSubmit.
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
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import config.AppConfigHolder
import app.forms.inputs.PasswordInput
import app.ui.appbar.BottomSheetAppBar
import dimens.buttonBottomPadding as bottomSpacerHeight
import dimens.horizontalContentPadding as contentHorizontalPadding
import dimens.horizontalPadding as sheetHorizontalPadding
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Displays a bottom sheet asking the user for a password.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasskeyPasswordBottomSheet(
    headerText: String? = null,
    buttonText: String,
    title: String = TranslationsPrefService.general.confirmPassword,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    onClose: () -> Unit = {},
    onSubmit: (userId: Int?, password: String) -> Unit = { _, _ -> }
) {
    // Visibility belongs entirely to the caller: the sheet never flips this flag itself, so both
    // onDismissRequest and onClose must set it false to remove the sheet.
    if (visible) {
        // onDismissRequest fires on the sheet's own dismissal (swipe down, outside tap, back),
        // while onClose is only given to the app bar, so the two paths reach the caller
        // separately.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            containerColor = MaterialTheme.colorScheme.surface,
            tonalElevation = 0.dp,
            dragHandle = {
                BottomSheetAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sheetHorizontalPadding),
                    title = title,
                    showBackButton = false,
                    showDivider = true,
                    onClose = onClose
                )
            },
            contentWindowInsets = { WindowInsets.navigationBars },
        ) {
            // The caller's modifier is applied to the inner Column, not to the ModalBottomSheet.
            PasskeyPasswordSheetContent(
                headerText = headerText,
                modifier = modifier,
                buttonText = buttonText,
                onSubmit = onSubmit
            )
        }
    }
}

/**
 * Content of the passkey password bottom sheet.
 */
@Composable
private fun PasskeyPasswordSheetContent(
    headerText: String? = null,
    buttonText: String,
    modifier: Modifier = Modifier,
    onSubmit: (userId: Int?, password: String) -> Unit = { _, _ -> }
) {
    // Remembered once per entry into composition, so it also keys the focus effect below to run
    // only once per showing.
    val focusRequester = remember { FocusRequester() }
    // May be null when no keyboard controller is available, in which case the show and hide calls
    // are skipped.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Saveable, so the typed text survives recreation while the sheet is shown; hiding the sheet
    // drops it from composition, and reopening starts from an empty string.
    var password by rememberSaveable { mutableStateOf("") }

    Box(
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = contentHorizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header text if provided
            headerText?.let {
                // This spacer exists only with a header, so without one the field sits 24dp below
                // the app bar.
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // Focus the password field and open the keyboard when shown
            LaunchedEffect(focusRequester) {
                // Works because the effect runs after composition, when the focusRequester
                // modifier on the field below is already attached.
                focusRequester.requestFocus()
                // Shown explicitly because requesting focus alone may not raise the keyboard.
                keyboardController?.show()
            }

            Spacer(modifier = Modifier.height(24.dp))

            PasswordInput(
                text = password,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                label = TranslationsPrefService.account.password,
                placeholder = TranslationsPrefService.account.enterYourPassword,
                onValueChange = { password = it }
            )

            Spacer(modifier = Modifier.height(56.dp))

            // The button is always enabled, so an empty string can reach onSubmit if nothing has
            // been typed.
            AppConfigHolder.components().primaryButton.Content(
                text = buttonText,
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                icon = null,
                onClick = {
                    keyboardController?.hide()
                    onSubmit(null, password)
                }
            )
            // The sheet itself contributes no user id, so callers always receive null as the first
            // onSubmit argument.
            Spacer(modifier = Modifier.height(bottomSpacerHeight))
        }
    }
}
