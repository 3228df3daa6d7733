/*
 * Lays out a section header row: an optional 24 dp icon, a one-line headline that takes the free
 * width, and an optional trailing info icon. Clicks go to onInfoActionClick from the row, the
 * icon, or both.
 */
package headers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import resources.icons.IconDrawables

/**
 * A lobby section's header: the optional icon from [imageUrl], the [headline], and an info icon
 * when [hasInfoAction]. With [isClickable] the whole row calls [onInfoActionClick], otherwise only
 * the info icon does.
 */
@Composable
fun sectionHeader(
    headline: String?,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    hasInfoAction: Boolean = false,
    isClickable: Boolean = false,
    onInfoActionClick: () -> Unit = {},
) {
    // clickable comes before padding, so the padded area is part of the tap target when
    // isClickable is set.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (isClickable) Modifier.clickable(onClick = onInfoActionClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is shown only when imageUrl is not null.
        if (imageUrl != null) {
            AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(24.dp))
        }
        // weight(1f) lets the title take the remaining width, which pushes the info icon to the
        // end. A null headline shows as empty text, and a long one is cut with an ellipsis.
        Text(
            text = headline.orEmpty(),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium,
        )
        if (hasInfoAction) {
            // The icon has its own click handler, so it calls onInfoActionClick even when the row
            // itself is not clickable.
            Icon(
                IconDrawables.getInfoIcon(),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onInfoActionClick),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
