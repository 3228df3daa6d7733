/*
 * Shows a reply form for a message: a single-line input under the subject label, prefilled with
 * the entity's title, a 400dp text area for the body, and a reply button. Both texts live in
 * remembered Compose state inside the scrolling column. The button's enabled flag is derived from
 * them, and its click passes the two texts plus the entity id, if any, to onSendClick.
 */
package app.conversation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.authentication.base.BaseScreen
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import com.selvetia.data.prefs.TranslationsPrefService
import themeconfig.ThemeConfig as AppConfigHolder
import app.theme.Dimens
import app.forms.inputs.BaseFormInput
import app.forms.inputs.TextArea
import spacer.ColumnSpacer
import dimens.itemSpacing

@Composable
fun ReplyMessageScreen(
    modifier: Modifier = Modifier,
    entity: MessageItemEntity? = null,
    onSendClick: (String, String, String?) -> Unit
) {
    // The outer column fills the screen with screen padding. The inner column takes weight 1f so
    // it fills the remaining height and scrolls when the form is taller than that.
    BaseScreen(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(Dimens.screenPadding)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Starts from the message title so a reply keeps it as the subject, and starts
                // empty when no entity is given. This value is the first argument of onSendClick.
                var inputValue by remember { mutableStateOf(entity?.title ?: "") }
                // Holds the TextArea body text despite its name, and is sent as the second
                // argument of onSendClick.
                var subjectValue by remember { mutableStateOf("") }
                // derivedStateOf recomputes only when either text changes, so readers recompose
                // only when the flag flips. For example, a subject of three spaces with any body
                // gives false, because isNotBlank ignores whitespace.
                val isEnabled by remember {
                    derivedStateOf { subjectValue.isNotBlank() && inputValue.isNotBlank() }
                }
                // Read from the entity passed to this composition, and null when the screen has no
                // entity, which makes onSendClick's third argument null.
                val currentEntityId = entity?.id

                BaseFormInput(
                    modifier = Modifier.padding(vertical = itemSpacing).fillMaxWidth(),
                    text = inputValue,
                    label = TranslationsPrefService.messages.subject,
                    enabled = true,
                ) {
                    inputValue = it
                }

                TextArea(
                    modifier = Modifier
                        .padding(top = itemSpacing)
                        .height(400.dp)
                        .fillMaxWidth(),
                    text = subjectValue,
                    placeholder = TranslationsPrefService.messages.typeMessageHere,
                ) {
                    subjectValue = it
                }
                ColumnSpacer()
                SendButton(
                    isEnabled = isEnabled,
                    onClick = {
                        onSendClick(
                            inputValue,
                            subjectValue,
                            currentEntityId,
                        )
                    }
                )
            }
        }
    }
}

/**
 * Renders the reply-labelled primary button from the current theme config, with no icon. isEnabled
 * defaults to true, but ReplyMessageScreen always passes its derived flag.
 */
@Composable
private fun SendButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    AppConfigHolder.current().buttons().PrimaryButton(
        text = TranslationsPrefService.messages.replyButton,
        modifier = modifier
            .padding(vertical = itemSpacing)
            .fillMaxWidth(),
        enabled = isEnabled,
        icon = null,
        onClick = onClick
    )
}
