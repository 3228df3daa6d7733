/*
 * Describes and draws the title area of an app bar. A TitleContent takes one of three shapes, and
 * Content lays each out as one row: an image for TitleWithImage, then a column holding the title
 * and, for the two subtitle shapes, a one-line subtitle. For TitleOnly it may add a text or icon
 * button and a collapse button. renderAppBar puts the logo item and the title together in
 * TopAppBar's title slot, the left item in the navigation slot and the remaining items as actions,
 * and draws each one through its own Content.
 */
package app.ui.button

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton as MaterialIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/** What an app bar shows as its title: the title alone (with an optional button), or with a subtitle or image. */
sealed class TitleContent {
    /**
     * Every shape has a title, and Content draws it on a single line, ellipsized when it is too
     * long.
     */
    abstract val title: String

    /**
     * The button appears only when buttonOnClick is set and there is a buttonTitle or buttonIcon
     * to show. enabled only greys that button out. badgeIcon is drawn inside the same button, so a
     * badge without such a button never shows.
     */
    class TitleOnly(
        override val title: String,
        val buttonIcon: ImageVector? = null,
        val buttonTitle: String? = null,
        val enabled: Boolean = true,
        val buttonOnClick: (() -> Unit)? = null,
        /** Drawn beside the button, such as the sport filter's badge. */
        val badgeIcon: ImageVector? = null,
        /** With onExpandClick, a button that hands on the opposite of isExpanded, as live TV's collapse. */
        val collapseIcon: ImageVector? = null,
        val isExpanded: Boolean = true,
        val onExpandClick: ((Boolean) -> Unit)? = null,
        /** An ARGB colour for the title; null keeps the bar's content colour. */
        val titleColor: Int? = null,
    ) : TitleContent()

    class TitleWithSubtitle(
        override val title: String,
        val subtitle: String,
    ) : TitleContent()

    /**
     * The image is drawn at 32 dp before the title and subtitle, in its own colours.
     */
    class TitleWithImage(
        override val title: String,
        val subtitle: String,
        val image: Drawable,
    ) : TitleContent()

    @Composable
    fun Content(modifier: Modifier = Modifier) {
        /**
         * modifier applies to the outer row only; the pieces inside use fixed padding and sizes.
         */
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            if (this@TitleContent is TitleWithImage) {
                // Color.Unspecified as tint keeps the drawable's own colours instead of painting
                // it in the content colour. The null description keeps it out of accessibility
                // reading.
                Icon(rememberDrawablePainter(image), null, Modifier.padding(end = 8.dp).size(32.dp), Color.Unspecified)
            }
            Column {
                // Only TitleOnly carries a colour, and the Int is read as ARGB, so
                // 0xFFFF0000.toInt() gives opaque red. Every other shape, and a null colour, gives
                // Unspecified, so the text falls back to the bar's content colour.
                val titleColor = (this@TitleContent as? TitleOnly)?.titleColor?.let { Color(it) } ?: Color.Unspecified
                Text(title, color = titleColor, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // This when has no else branch, so a new TitleContent shape will not compile until
                // it is handled here.
                val subtitle = when (this@TitleContent) {
                    is TitleWithSubtitle -> subtitle
                    is TitleWithImage -> subtitle
                    is TitleOnly -> null
                }
                // The subtitle is limited to one line without an overflow setting, so a long
                // subtitle is clipped rather than ellipsized.
                subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 1) }
            }
            // Both conditions must hold: a title with no click handler, or a handler with neither
            // title nor icon, draws no button.
            if (this@TitleContent is TitleOnly && buttonOnClick != null && (buttonTitle != null || buttonIcon != null)) {
                TextButton(onClick = buttonOnClick, enabled = enabled) {
                    buttonIcon?.let { Icon(it, null, Modifier.padding(end = 4.dp)) }
                    buttonTitle?.let { Text(it) }
                    badgeIcon?.let { Icon(it, null, Modifier.padding(start = 4.dp).size(12.dp)) }
                }
            }
            // A tap passes !isExpanded, so with isExpanded true the callback gets false. Nothing
            // here stores the new state, so the caller must pass it back in for the icon's meaning
            // to flip.
            if (this@TitleContent is TitleOnly && collapseIcon != null && onExpandClick != null) {
                MaterialIconButton(onClick = { onExpandClick.invoke(!isExpanded) }) { Icon(collapseIcon, null) }
            }
        }
    }
}

/** Draws an app bar: the left item, the logo and the title, then the items on the right. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderAppBar(
    modifier: Modifier,
    color: Color,
    title: TitleContent?,
    leftItem: IconButton?,
    mainIcon: IconButton?,
    items: List<IconButton>,
    scrollBehavior: TopAppBarScrollBehavior?,
) {
    // Setting scrolledContainerColor equal to color keeps the bar the same colour when
    // scrollBehavior reports content scrolled beneath it.
    TopAppBar(
        modifier = modifier,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The logo sits before the title in the same row. Either one may be null, which
                // leaves only the other.
                mainIcon?.Content()
                title?.Content()
            }
        },
        navigationIcon = { leftItem?.Content() },
        actions = { items.forEach { it.Content() } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = color, scrolledContainerColor = color),
        scrollBehavior = scrollBehavior,
    )
}
