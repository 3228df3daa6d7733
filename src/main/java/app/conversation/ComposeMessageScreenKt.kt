/*
 * Renders a form for writing a message: a subject field and a message area in a scrolling column,
 * with a send button below them. Both texts are held in state remembered inside the BaseScreen
 * content. A derived flag turns the button on only when both texts hold non-blank text. The button
 * hands the current subject and message to onSendClick.
 */
package app.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.data.prefs.TranslationsPrefService
import themeconfig.ThemeConfig as AppConfigHolder
import app.promo.AppColors
import app.authentication.base.BaseScreen
import app.forms.inputs.BaseFormInput
import app.forms.inputs.TextArea

/**
 * Screen for composing and sending a new message.
 */
@Composable
internal fun ComposeMessageScreen(
    modifier: Modifier = Modifier,
    onSendClick: (String, String) -> Unit
) {
    BaseScreen(modifier = modifier.fillMaxSize()) {
        // Both fields start empty and keep their text across recompositions of this content
        // lambda.
        val subjectText = remember { mutableStateOf("") }
        val messageText = remember { mutableStateOf("") }

        // derivedStateOf recomputes only when either text changes. For example, subject "Hi" with
        // message "   " gives false, because isNotBlank rejects text that is only whitespace.
        val isSendEnabled = remember {
            derivedStateOf {
                messageText.value.isNotBlank() && subjectText.value.isNotBlank()
            }
        }

        Column(
            modifier = Modifier
                .padding(all = AppColors.screenPadding())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // weight(1f, true) gives this column all the height the send button leaves free. The
            // button stays at the bottom while the fields scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The subject is limited to a single line, and its placeholder comes from the
                // translated message strings.
                BaseFormInput(
                    text = subjectText.value,
                    modifier = Modifier
                        .padding(vertical = AppColors.itemSpacing)
                        .fillMaxWidth(),
                    placeholder = TranslationsPrefService.messages.subject,
                    maxLines = 1
                ) {
                    // Each edit replaces the subject, which recomposes the screen and re-evaluates
                    // isSendEnabled.
                    subjectText.value = it
                }

                // The first top padding sits outside the fixed 300dp box. The second one is
                // applied after height, so it takes space from inside that box.
                TextArea(
                    text = messageText.value,
                    modifier = Modifier
                        .padding(top = AppColors.itemSpacing)
                        .height(300.dp)
                        .fillMaxWidth()
                        .padding(top = AppColors.itemSpacing),
                    placeholder = TranslationsPrefService.messages.typeMessageHere
                ) { text ->
                    messageText.value = text
                }
            }

            // The lambda reads both state values when it is clicked, so it sends the latest text,
            // not the text present at composition.
            SendButton(
                modifier = Modifier,
                enabled = isSendEnabled.value,
                onClick = { onSendClick(subjectText.value, messageText.value) }
            )
        }
    }
}

/**
 * Draws the theme's primary button with the translated send label, full width with vertical item
 * spacing, passing enabled and onClick straight through.
 */
@Composable
private fun SendButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val general = TranslationsPrefService.general
    AppConfigHolder.current().buttons().PrimaryButton(
        general.sendButton,
        modifier
            .padding(vertical = AppColors.itemSpacing)
            .fillMaxWidth(),
        enabled,
        null,
        onClick,
    )

}
