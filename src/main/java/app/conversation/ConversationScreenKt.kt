/*
 * Renders a message conversation in Compose. ConversationScreen asks the view model to load
 * details for the given message, then shows either a scrollable list of messages or, if there are
 * none, the message itself. Each entry is a ConversationItem: a tappable header with avatar,
 * sender label and optional date that shows or hides a web-view body. Link taps pass from the
 * caller's onUrlClick through ConversationItem and BodyWebView into MessageWebView, and the
 * defaults here return NavigateAction.Nothing.
 */
package app.conversation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.message.ConversationViewModel
import app.ui.loading.LoadingLayout
import app.ui.texts.dateText
import ui.button.buttonExpand as ExpandIconButton
import ui.dividers.AppDivider
import dimens.verticalPadding as itemVerticalPadding
import dimens.verticalPadding as listVerticalPadding

/**
 * Stretches the body to full width with the shared item padding and passes link taps through
 * unchanged.
 */
@Composable
private fun BodyWebView(
    body: String,
    modifier: Modifier = Modifier,
    onUrlClick: (String) -> NavigateAction = { link -> NavigateAction.Nothing }
) {
    MessageWebView(
        content = body,
        modifier = modifier.fillMaxWidth().padding(vertical = itemVerticalPadding),
        onUrlClick = onUrlClick
    )
}

/**
 * entity.senderType.textResId feeds both the avatar and the name line, so the two always show the
 * same value.
 */
@Composable
private fun ConversationItem(
    entity: MessageItemEntity,
    modifier: Modifier = Modifier,
    onUrlClick: (String) -> NavigateAction = { link -> NavigateAction.Nothing },
    isParentItem: Boolean = false
) {
    val color = entity.senderType.textResId
    // Keyed on isParentItem, so the state resets when that flag changes: when a message is
    // appended, the former last row gets false and collapses while the new last row starts
    // expanded.
    var isExpanded by remember(isParentItem) { mutableStateOf(isParentItem) }
    // The row click and the expand button share this toggle, so the icon always matches the body's
    // visibility.
    val onToggle = { isExpanded = !isExpanded }

    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = itemVerticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                onToggle()
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            ListItem(
                headlineContent = {},
                modifier = modifier.weight(1f),
                overlineContent = {
                    SenderName(
                        text = color,
                        modifier = Modifier.fillMaxWidth().padding(vertical = itemVerticalPadding)
                    )
                },
                leadingContent = {
                    SenderAvatar(text = color, modifier = Modifier.size(42.dp))
                },
                trailingContent = {
                    if (!entity.date.isNullOrEmpty()) {
                        // Only a non-null, non-empty date is shown, so rows without one leave the
                        // trailing slot blank.
                        dateText(text = entity.date)
                    }
                }
            )
            ExpandIconButton(isExpand = isExpanded, onClick = onToggle)
        }
        // The body is composed only while expanded and animates in and out on each toggle.
        AnimatedVisibility(isExpanded, modifier = Modifier.fillMaxWidth()) {
            val text = entity.body?.trimIndent()?.trimIndent()
            // A null body becomes an empty string, so the web view always gets content.
            BodyWebView(body = text.orEmpty(), onUrlClick = onUrlClick)
        }
        AppDivider()
    }
}

@Composable
fun ConversationScreen(
    message: MessageItemEntity,
    modifier: Modifier = Modifier,
    model: ConversationViewModel = hiltViewModel(),
    onUrlClick: (String) -> NavigateAction = { link -> NavigateAction.Nothing }
) {
    // Uses the view model's messages first, then the passed message's nested messages, then an
    // empty list, and an empty result switches to the single-item layout below.
    val messages = model.getMessages().ifEmpty { message.nestedMessages ?: emptyList() }
    // Until uiState emits, model.initialState drives the loading flag.
    val state by model.uiState.collectAsState(initial = model.initialState)
    val listState = rememberLazyListState()

    // Runs on first composition and again whenever a different message is passed in.
    LaunchedEffect(message) { model.loadMessageDetails(message) }
    LaunchedEffect(messages) {
        if (messages.isNotEmpty()) {
            // Runs again whenever the list changes and scrolls to the newest entry: three messages
            // scroll to index 2, the row shown expanded.
            listState.animateScrollToItem(messages.lastIndex)
        }
    }

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = state.showLoading,
        content = {
            if (messages.isEmpty()) {
                // With no messages, the passed message is shown alone and starts expanded.
                ConversationItem(entity = message, isParentItem = true, onUrlClick = onUrlClick)
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(vertical = listVerticalPadding)
                ) {
                    if (messages.isNotEmpty()) {
                        // Only the last index counts as the parent item, so earlier messages start
                        // collapsed.
                        itemsIndexed(messages) { index, content ->
                            ConversationItem(
                                entity = content,
                                isParentItem = index == messages.lastIndex,
                                onUrlClick = onUrlClick
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun SenderAvatar(text: String?, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background, CircleShape)
            .border(
                BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)),
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Shows only the first character, so "Support" gives "S", while null or empty text leaves
        // the circle blank.
        Text(
            text = text?.firstOrNull()?.toString().orEmpty(),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * A null text shows as empty, and isBold picks SemiBold over the default Medium.
 */
@Composable
private fun SenderName(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    isBold: Boolean = false
) {
    Text(
        text = text.orEmpty(),
        modifier = modifier,
        color = color,
        fontWeight = if (isBold) FontWeight.SemiBold else FontWeight.Medium,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.titleMedium
    )
}
