/*
 * Renders one notification history entry as a Material card in Compose. The item function reads
 * the entity's read flag and its nullable title, date and body. It turns its three options into
 * the dot's visibility, the title's weight, the body's line limit and the card's click handling.
 * It keeps no state of its own, so the caller decides read state, expansion and clicks through
 * what it passes.
 */
package notifications.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.entity.notifications.NotificationHistoryEntity
import dimens.itemPadding
import dimens.itemSpacing

object NotificationHistoryComponents {

    /**
     * One notification: title, date and body. An unread one has a bold title and, with showStatus,
     * a dot. The list shows two lines of the body; expanded shows all of it. The card is clickable
     * only when onClickAction is given.
     */
    @JvmStatic
    @Composable
    fun item(
        item: NotificationHistoryEntity,
        modifier: Modifier = Modifier,
        showStatus: Boolean = true,
        expanded: Boolean = false,
        onClickAction: ((NotificationHistoryEntity) -> Unit)? = null,
    ) {
        // With no callback the card gets a plain Modifier, so no click handling is added; with
        // one, a tap calls it with the item this card was composed for.
        val clickModifier = onClickAction?.let { Modifier.clickable { it(item) } } ?: Modifier
        // The half spacing above and below gives two stacked cards a full itemSpacing between
        // them. The click modifier is chained after the padding, so the vertical margin is outside
        // the tap area.
        Card(modifier = modifier.fillMaxWidth().padding(vertical = itemSpacing / 2).then(clickModifier)) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(itemPadding),
                verticalArrangement = Arrangement.spacedBy(itemSpacing / 2),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The dot needs both conditions: a read item never shows it. With showStatus
                    // false it is hidden even for unread items, which are then marked only by the
                    // bold title.
                    if (showStatus && !item.isRead) {
                        Box(
                            Modifier.padding(end = itemSpacing).size(8.dp)
                                .background(MaterialTheme.colorScheme.primary, CircleShape)
                        )
                    }
                    // weight(1f) gives the title the width left over after the dot and the date,
                    // which keeps the date at the end of the row. A null title shows as empty
                    // text.
                    Text(
                        text = item.title.orEmpty(),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = if (item.isRead) FontWeight.Normal else FontWeight.Bold,
                    )
                    Text(text = item.date.orEmpty(), style = MaterialTheme.typography.labelSmall)
                }
                // When expanded is false, the body stops at two lines and ends with an ellipsis.
                // Int.MAX_VALUE lifts the limit, so the ellipsis never appears.
                Text(
                    text = item.body.orEmpty(),
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = if (expanded) Int.MAX_VALUE else 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
