/*
 * Collects an email address in a bottom sheet and passes it to the caller once it passes
 * validation. The typed text lives in state remembered inside the sheet content, so it resets
 * whenever the caller removes the sheet. One check, isEmailAddress, controls whether the button is
 * enabled. A separate check, isValidEmailPattern, controls the error hint under the field. The
 * sheet never closes itself after submitting, so the caller must dismiss it through its own state.
 */
package app.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import casino.ui.buttons.NextButton
import app.forms.inputs.EmailInput
import com.selvetia.data.prefs.TranslationsPrefService
import bottomsheet.BottomSheet
import casino.ui.texts.TitleText
import app.util4.isEmailAddress
import app.util4.isValidEmailPattern
import app.promo.defaultPadding

@Composable
fun SendEmailBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = { },
    onSubmit: (String) -> Unit = {},
) {
    BottomSheet(
        modifier = modifier.fillMaxWidth(),
        title = TranslationsPrefService.registration.emailAddressOneClick,
        skipPartiallyExpanded = true,
        onDismiss = onDismiss,
        containerColor = MaterialTheme.colorScheme.background,
        content = {
            val email = remember { mutableStateOf("") }
            val isValid by remember {
                // derivedStateOf recomputes only when email.value changes. Readers recompose only
                // when the boolean result flips, not on every keystroke.
                derivedStateOf {
                    email.value.isEmailAddress()
                }
            }

            Column(
                modifier = Modifier.padding(defaultPadding).fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                TitleText(text = TranslationsPrefService.registration.enterEmailAddressOneClick)
                // The error hint shows only when the field is non-empty and fails
                // isValidEmailPattern, so an empty field shows no error.
                EmailInput(
                    modifier = Modifier.padding(vertical = defaultPadding),
                    label = TranslationsPrefService.registration.emailAddressOneClick,
                    text = email.value,
                    onValueChange = { email.value = it },
                    showError = !email.value.isValidEmailPattern() && email.value.length > 0,
                    supportText = TranslationsPrefService.registration.wrongEmailFormat,
                )
                // The enabled flag and the click guard read the same isValid, so a click cannot
                // pass an address that failed isEmailAddress.
                NextButton(
                    text = TranslationsPrefService.registration.sendToEmailButton,
                    modifier = Modifier.padding(vertical = defaultPadding),
                    enabled = isValid,
                    onClick = {
                        if (isValid) {
                            // Only the current text is passed on. Closing the sheet is left to
                            // onSubmit.
                            onSubmit(email.value)
                        }
                    },
                )
            }
        },
    )
}
