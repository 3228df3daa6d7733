/*
 * Small text building blocks for item rows: a copyable text, a label and value pair, and a date
 * line. Their colours and type styles come from MaterialTheme, so they follow the current colour
 * scheme.
 */
package app.ui.texts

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.DrawableResources

/** [text] with a copy icon; a tap copies the text to the clipboard. */
@Composable
fun CopyActionItem(text: String, modifier: Modifier = Modifier) {
    // The clipboard manager is read during composition and captured by the click lambda below.
    val clipboard = LocalClipboardManager.current
    // The whole row, icon included, is the tap target, and nothing here shows feedback after
    // copying.
    Row(
        modifier = modifier.clickable { clipboard.setText(AnnotatedString(text)) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text takes onSurface and the icon onSurfaceVariant, so the value stands out more
        // than the icon.
        Text(text = text, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodySmall)
        Icon(
            painter = painterResource(DrawableResources.ic_copy_icon),
            contentDescription = "Copy",
            modifier = Modifier.padding(start = 4.dp).size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/** A label at the start of the row and its value at the end, both in [color]. */
@Composable
fun RowItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    value: String? = null,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null title or value draws an empty text, so the row keeps its layout; with only a
        // value, the value still sits at the end.
        Text(text = title.orEmpty(), color = color, style = MaterialTheme.typography.bodyMedium)
        // The 8 dp start padding keeps a gap between a long title and the value.
        Text(
            text = value.orEmpty(),
            modifier = Modifier.padding(start = 8.dp),
            color = color,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** A date line under an item's title. */
@Composable
fun dateText(text: String, modifier: Modifier = Modifier) {
    // onSurfaceVariant in bodySmall marks the date as secondary to the title above it.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}
