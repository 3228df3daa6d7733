/*
 * Builds a password-entry bottom sheet in Compose: an optional handle and title, a description, a
 * password field and a primary button that hands the typed password to the caller. A loading
 * overlay can be laid over the whole sheet. The typed text lives in saveable local state. The
 * caller drives error and loading state through parameters, and an effect empties the field
 * whenever an error flag or message appears. The overlay is a separate composable so the sheet's
 * Box can stretch it over the content with matchParentSize while it blocks touches.
 */
package ui.password

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.BottomSheetHandle
import dimens.contentSpacing
import dimens.itemSpacing
import dimens.sectionSpacing
import app.forms.inputs.PasswordInput
import themeconfig.ThemeConfig
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Draws a dimmed, focusable layer with a centred spinner. The caller sets its size through the
 * modifier. The no-op clickable with no indication consumes taps, so controls underneath cannot be
 * pressed while the layer is shown, and no ripple appears.
 */
@Composable
fun BottomSheetLoadingScreen(modifier: Modifier) {
    // Remembered so the clickable keeps the same interaction source across recompositions instead
    // of getting a new one each time.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .focusable(true)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true
            ) {}
            .background(
                MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f),
            )
    ) {
        // sizeIn only caps the spinner at 200dp; it does not enlarge it, so the indicator keeps
        // its default size when that is smaller.
        CircularProgressIndicator(
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier
                .sizeIn(maxWidth = 200.dp, maxHeight = 200.dp)
                .align(Alignment.Center),
        )
    }
}

/**
 * Reusable bottom sheet component for password input.
 *
 * @param description The description text shown above the password input
 * @param buttonText The text for the action button
 * @param showPasswordError Whether a password error occurred; the entered password is cleared when set
 * @param isLoading Whether to show the loading indicator overlay
 * @param showTitle Whether to show the title text
 * @param errorMessage The error message to display in the password field, if any
 * @param onPasswordConfirm Callback invoked when password is confirmed with the entered password
 */
@Composable
fun PasswordBottomSheet(
    description: String,
    buttonText: String,
    showPasswordError: Boolean,
    isLoading: Boolean,
    showTitle: Boolean = true,
    errorMessage: String? = null,
    onPasswordConfirm: (String) -> Unit,
) {
    // Saveable state keeps the typed password when the activity is recreated, such as on rotation.
    // It is only emptied by the error effect below.
    var password by rememberSaveable { mutableStateOf("") }

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Reruns only when one of its keys changes. For example, showPasswordError going from false to
    // true empties the field. If the same non-empty errorMessage arrives again and the flag does
    // not change, nothing reruns and the text stays.
    LaunchedEffect(showPasswordError, errorMessage) {
        if (showPasswordError || !errorMessage.isNullOrEmpty()) {
            password = ""
        }
    }
    // A Box lets the loading overlay stack on top of the column and take the column's measured
    // size.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With showTitle false, both the handle and the title are left out, and the
            // description becomes the first element.
            if (showTitle) {
                BottomSheetHandle(
                    modifier = Modifier.padding(vertical = contentSpacing),
                )

                Text(
                    text = TranslationsPrefService.general.password,
                    modifier = Modifier
                        .padding(
                            start = contentSpacing,
                            top = contentSpacing
                        )
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleLarge,
                )
            }

            Column(
                modifier = Modifier
                    .padding(
                        start = contentSpacing,
                        end = contentSpacing,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(
                            top = 50.dp,
                            bottom = sectionSpacing,
                        )
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )

                // Every edit is written straight back to the saveable state, so the field and the
                // button's enabled check read the same value.
                PasswordInput(
                    text = password,
                    onValueChange = {
                        password = it
                    },
                    modifier = Modifier
                        .padding(
                            bottom = itemSpacing,
                        )
                        .fillMaxWidth(),
                    label = TranslationsPrefService.general.password,
                    placeholder = TranslationsPrefService.account.enterYourPassword,
                    showError = !errorMessage.isNullOrEmpty(),
                    onImeAction = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    },
                    supportText = errorMessage,
                )

                Spacer(modifier = Modifier.height(55.dp))

                // The button is enabled only when the password has more than four characters: four
                // characters keep it disabled, and five enable it. On click it hides the keyboard
                // and passes the current text. The field is not cleared here; it is emptied only
                // when the caller reports an error.
                ThemeConfig.current().buttons().PrimaryButton(
                    text = buttonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = sectionSpacing)
                        .focusable(true),
                    enabled = password.length > 4,
                    null,
                    onClick = {
                        keyboardController?.hide()
                        onPasswordConfirm(password)
                    }
                )
            }
        }
        // Placed last so it draws above the sheet. matchParentSize sizes the overlay to the Box
        // without changing how the Box itself is measured.
        if (isLoading) {
            BottomSheetLoadingScreen(
                modifier = Modifier.matchParentSize()
            )
        }
    }
}
