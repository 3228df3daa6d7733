/*
 * Renders a paged message inbox with pull-to-refresh, an optional multi-select mode and
 * swipe-to-reveal row actions. InboxScreen reads the LazyPagingItems load state to choose between
 * showing nothing, an empty-state view or a LazyColumn, and builds one MessageItem per loaded
 * entity. Each MessageItem wraps its row in RevealSwipe, with a mark-read or delete button behind
 * it, and forwards every user action to callbacks passed down from InboxScreen. Selection lives
 * with the caller: selectedIds comes in, onSelect and onSelectAll go out, and each new selectedIds
 * value triggers a paging refresh.
 */
package app.conversation

import action.SwipeActionButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Checkbox as AppCheckbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import button.DeleteActionButton
import com.selvetia.casino.domain.entity.messaging.MessageItemEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.data.prefs.TranslationsPrefService
import designsystem.R
import app.casino.lobby.NoResultView
import casino.ui.texts.DateText
import label.showLabel
import loading.LoadingIndicator
import painters.drawablePainter
import screen.ScreenContainer
import spacer.ColumnSpacer
import app.ui.revealswipe.RevealState
import app.ui.revealswipe.RevealSwipe
import app.ui.revealswipe.RevealSwipeState
import app.ui.revealswipe.SlideDirection
import app.ui.revealswipe.rememberRevealState
import app.promo.AppColors

/**
 * Draws the title on one line, ellipsised at the end; unread messages use onSurface and read ones
 * onSurfaceVariant, so read state shows through colour only, since the weight is Medium in both
 * cases.
 */
@Composable
private fun InboxTitle(entity: MessageItemEntity, modifier: Modifier = Modifier) {
    val title = entity.title
    val color = if (entity.isUnread) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant
    Text(
        text = title,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium
    )
}

// region SwipeableInboxItem

private fun swipeDirections(isSwipeable: Boolean): Set<SlideDirection> =
    if (isSwipeable) setOf(
        SlideDirection.StartToEnd,
        SlideDirection.EndToStart
    ) else setOf(SlideDirection.EndToStart)

/**
 * One inbox row inside a RevealSwipe. Every callback is bound to entity here, so callers receive
 * the entity and never an index. isSelected drives the highlight, border and swipe directions,
 * while isChecked is the multi-select checkbox state; the two are independent. swipeState defaults
 * to a fresh remembered state per call, so each row tracks its own reveal position.
 */
@Composable
private fun MessageItem(
    entity           : MessageItemEntity,
    isSelected       : Boolean,
    modifier         : Modifier = Modifier,
    swipeState       : RevealSwipeState = rememberRevealState(),
    isSelectionMode  : Boolean = false,
    isChecked        : Boolean = false,
    onSelect         : (entity: MessageItemEntity, selected: Boolean) -> Unit = { _, _ -> },
    onDelete         : (MessageItemEntity) -> Unit = {},
    onMarkRead       : (MessageItemEntity) -> Unit = {},
    onSwipeAction    : (MessageItemEntity) -> Unit = {},
    onClick          : (MessageItemEntity) -> Unit = {}
) {
    // The checkbox reads this local copy, which is recreated from isChecked whenever that
    // parameter changes; it is never written here, so ticking the box only shows once the caller
    // passes a new isChecked.
    val checked by remember(isChecked) { mutableStateOf(isChecked) }

    val deleteAction = { onDelete(entity) }
    val markReadAction = { onMarkRead(entity) }
    val clickAction = { onClick(entity) }

    val surfaceColor = MaterialTheme.colorScheme.surface
    val swipeBackground = if (isSelectionMode) surfaceColor else MaterialTheme.colorScheme.primary
    val backgroundColor = if (isSelected) MaterialTheme.colorScheme.surfaceVariant else surfaceColor
    // A selected row gets a 1.dp primary border; the others get a zero-width border in the surface
    // colour.
    val borderWidth = if (isSelected) 1.dp else 0.dp
    val borderColor = if (isSelected) MaterialTheme.colorScheme.primary else surfaceColor
    val shape = RoundedCornerShape(16.dp)

    // Selected items may be swiped both ways, the others only from end to start.
    val directions by remember(isSelected) { derivedStateOf { swipeDirections(isSelected) } }

    // The same 74.dp height is applied to both the RevealSwipe and the row content so the revealed
    // background and the card line up.
    val itemHeight = 74.dp
    val swipeAction = { onSwipeAction(entity) }

    // Swiping is disabled in selection mode. For the same reason, the swipe background falls back
    // to the surface colour. Slid to the end the row shows the mark-read action, to the start the
    // delete button.
    val actionRevealed = swipeState.currentValue == RevealState.FullyRevealedEnd
    // Example of the background choice: outside selection mode and fully revealed at the end gives
    // primary behind the mark-read button; at rest, or revealed the other way, gives the error
    // colour behind delete.
    RevealSwipe(
        modifier              = modifier.fillMaxWidth().height(itemHeight),
        onSwipe               = swipeAction,
        shape                 = shape,
        maxRevealDp           = 72.dp,
        directions            = if (isSelectionMode) emptySet() else directions,
        backgroundColor       = if (actionRevealed) swipeBackground else MaterialTheme.colorScheme.error,
        state                 = swipeState,
        swipeableContent      = {
            if (actionRevealed) {
                // The label comes from TranslationsPrefService.messages, and icon and text use
                // onPrimary to contrast with the primary background chosen outside selection mode.
                SwipeActionButton(
                    painter   = drawablePainter(R.drawable.ic_messages_unread_filled),
                    text      = TranslationsPrefService.messages.markRead,
                    modifier  = Modifier.width(96.dp),
                    iconColor = MaterialTheme.colorScheme.onPrimary,
                    textColor = MaterialTheme.colorScheme.onPrimary,
                    onClick   = markReadAction
                )
            } else {
                DeleteActionButton(onClick = deleteAction)
            }
        }
    ) {
        // clickable comes before background, border and padding, so the click area covers the
        // whole row including its padding, while background and border use the same rounded shape
        // as the swipe container. In selection mode the start padding shrinks to spacingSmall
        // beside the checkbox.
        Row(
            modifier = modifier
                .fillMaxSize()
                .height(itemHeight)
                .clickable(onClick = clickAction)
                .background(backgroundColor, shape)
                .border(borderWidth, borderColor, shape)
                .padding(
                    PaddingValues(
                        start = if (isSelectionMode) AppColors.spacingSmall else AppColors.paddingMedium(),
                        top = AppColors.paddingMedium(),
                        end = AppColors.paddingMedium(),
                        bottom = AppColors.paddingMedium()
                    )
                ),
            horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isSelectionMode) {
                // The checkbox only reports the new value through onSelect; what it displays comes
                // from checked, which follows isChecked.
                AppCheckbox(
                    checked = checked,
                    onCheckedChange = { selected -> onSelect(entity, selected) }
                )
            }

            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(AppColors.spacingSmall, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                val id = entity.id
                // The id label is shown above the title only when the id is non-null and
                // non-empty; otherwise the column centres the title alone.
                if (!id.isNullOrEmpty()) {
                    id.showLabel(MaterialTheme.colorScheme.primary, modifier = Modifier.padding(bottom = AppColors.spacingSmall))
                }

                InboxTitle(entity, Modifier.fillMaxWidth())
            }

            val date = entity.date
            // The date column is left out entirely when date is null or empty, so the weighted
            // title column then reaches the end padding.
            if (!date.isNullOrEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    DateText(date, textAlign = TextAlign.End)
                    ColumnSpacer()
                }
            }
        }
    }
}

// endregion

/**
 * Inbox screen with a pull-to-refresh list of [MessageItemEntity].
 *
 * Handles these UI states:
 *  - Empty    → shows [NoResultView] once the refresh is not loading
 *  - Content  → shows the paging list
 *  - Appending → shows a loading indicator below the list
 *
 * @param messages Paging items of [MessageItemEntity].
 * @param refreshState Pull-to-refresh state of the list.
 * @param modifier Optional [Modifier] to apply to the screen container.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InboxScreen(
    messages: LazyPagingItems<MessageItemEntity>,
    refreshState: PullRefreshState,
    modifier: Modifier = Modifier,
    selectedIds: List<MessageItemEntity> = emptyList(),
    isSelectionMode: Boolean = false,
    onSelect: (entity: MessageItemEntity, selected: Boolean) -> Unit = { _, _ -> },
    onDelete: (MessageItemEntity) -> Unit = {},
    onMarkRead: (MessageItemEntity) -> Unit = {},
    onSwipeAction: (MessageItemEntity) -> Unit = {},
    onSelectAll: (Boolean) -> Unit = {},
    onClick: (MessageItemEntity) -> Unit = {},
    onRefresh: () -> Unit = {}
) {
    ScreenContainer(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().pullRefresh(refreshState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Compares counts only and is keyed on both sizes, so it is recomputed when either
            // changes. Example: 5 items and 5 selected give true; 0 items and 0 selected give
            // false because of the itemCount > 0 guard.
            val allSelected by remember(messages.itemCount, selectedIds.size) {
                derivedStateOf { messages.itemCount > 0 && selectedIds.size == messages.itemCount }
            }
            val selectAllText = if (allSelected) TranslationsPrefService.messages.deselectAll
            else TranslationsPrefService.messages.selectAll

            AnimatedVisibility(visible = isSelectionMode) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Toggling the header checkbox passes the new checked value to onSelectAll;
                    // which items become selected is up to the caller.
                    AppCheckbox(checked = allSelected, onCheckedChange = onSelectAll)
                    Text(text = selectAllText, modifier = Modifier.weight(1f))
                }
            }

            // Holds the last row clicked on this screen; the row equal to it is drawn as selected.
            // The match uses ==, so it depends on MessageItemEntity's equality, and plain remember
            // keeps the value only while this composition lives.
            var openedItem by remember { mutableStateOf<MessageItemEntity?>(null) }

            // While the refresh load is in progress neither the empty view nor the list is
            // composed, leaving only the header row, spacer and append indicator. Once refresh is
            // NotLoading or Error, an itemCount of 0 shows the empty state.
            if (messages.loadState.refresh != LoadState.Loading) {
                if (messages.itemCount == 0) {
                    NoResultView(EmptyState.EmptyMessages)
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            horizontal = AppColors.horizontalPadding,
                            vertical = AppColors.listSpacing
                        ),
                        verticalArrangement = Arrangement.spacedBy(AppColors.listSpacing)
                    ) {
                        // peek reads an item without triggering a page load, unlike
                        // messages[index]; an item with a null id, or a slot not yet loaded, falls
                        // back to its index as a string.
                        items(
                            count = messages.itemCount,
                            key = { index -> messages.peek(index)?.id ?: index.toString() }
                        ) { index ->
                            val entity = messages[index]
                            // messages[index] returns null for a slot whose page has not loaded
                            // yet; such slots compose nothing.
                            if (entity != null) {
                                // The click wrapper records the item as openedItem before
                                // forwarding it, so the highlight moves to the clicked row.
                                MessageItem(
                                    entity          = entity,
                                    isSelected      = openedItem == entity,
                                    isSelectionMode = isSelectionMode,
                                    isChecked       = selectedIds.contains(entity),
                                    onSelect        = onSelect,
                                    onDelete        = onDelete,
                                    onMarkRead      = onMarkRead,
                                    onSwipeAction   = onSwipeAction,
                                    onClick         = { item ->
                                        openedItem = item
                                        onClick(item)
                                    }
                                )
                            }
                        }
                    }
                }
            }

            ColumnSpacer()
            // Shown below the list only while the next page is appending, independent of the
            // refresh state.
            LoadingIndicator(isLoading = messages.loadState.append == LoadState.Loading)

            // Reload the list whenever the selection changes.
            LaunchedEffect(selectedIds) {
                // The effect also runs on first composition, so the list refreshes when the screen
                // first appears as well as on each new selectedIds value.
                messages.refresh()
            }
        }
    }
}
