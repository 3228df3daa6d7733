/*
 * Builds a Compose screen section of notification settings. NotificationSettingsMenuSection shows
 * an optional HTML intro text read from TranslationsPrefService, then passes the visible
 * GdprSettingItem entries to the private NotificationSettingsMenuList. That list draws each entry
 * with NotificationSettingsMenuItem, a row with an A2Switch and an optional HTML subtitle whose
 * links can be tapped. No checked state is kept here: switches show item.isChecked, and changes go
 * up through onCheckedChange as the item plus the requested value, so callers must supply updated
 * items for a switch to move.
 */
package notifications2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import controls.A2Switch
import menu.MenuLabel
import app.menu2.GdprSettingItem
import texts.AnnotatedTitleText
import casino.ui.texts.ClickableText
import textutils.htmlToAnnotated
import textutils.isWebUrl
import textutils.parseHtmlAnnotated
import theme.MIN_GRID_UNIT
import theme.SPACE_MEDIUM
import theme.paddingForIndex
import unnamed.menuItemMinHeight

/**
 * Draws one setting row. Switch changes and row taps both go to onCheckedChange, and link taps in
 * the subtitle go to onTextClick.
 */
@Composable
fun NotificationSettingsMenuItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = "",
    isChecked: Boolean = false,
    enabled: Boolean = true,
    subtitleVisible: Boolean = false,
    shape: Shape = RoundedCornerShape(0.dp),
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onTextClick: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // clip comes before background so the fill and touch ripple follow the shape, and the 1dp
    // bottom padding leaves a thin gap between stacked rows.
    val rowBackground = modifier
        .padding(bottom = 1.dp)
        .heightIn(min = menuItemMinHeight)
        .clip(shape)
        .background(MaterialTheme.colorScheme.I(), shape)

    // The row is clickable only when a click handler is supplied; a tap toggles the checked state
    val rowClickable = rowBackground.clickable(
        enabled = enabled && onClick != null,
        role = Role.Switch
    ) {
        // A tap only reports the opposite of the current value, for example isChecked false sends
        // true, and the visible switch changes only when the caller passes a new isChecked.
        if (enabled && onCheckedChange != null) {
            onCheckedChange(!isChecked)
        }
    }

    // The container is transparent so the shaped background from the modifier chain shows instead
    // of the ListItem default.
    ListItem(
        modifier = rowClickable,
        headlineContent = { MenuLabel(title) },
        supportingContent = {
            if (subtitleVisible && !subtitle.isNullOrEmpty()) {
                // The subtitle is treated as HTML and turned into an AnnotatedString, and it is
                // drawn only when subtitleVisible is set and the text is non-empty.
                val annotatedText = parseHtmlAnnotated(
                    subtitle,
                    MaterialTheme.colorScheme.K(),
                    MaterialTheme.colorScheme.u()
                )
                // The tap offset is the character index in the text, and every "link" annotation
                // that covers that index fires onTextClick once, while a tap outside links does
                // nothing.
                ClickableText(
                    annotatedString = annotatedText,
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.c().copy(
                        color = MaterialTheme.colorScheme.E(),
                        fontSize = TextUnit.Unspecified,
                        textAlign = TextAlign.Start
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    onClick = { offset ->
                        annotatedText
                            .getStringAnnotations("link", offset, offset)
                            .forEach { link ->
                                // Relative links are resolved against the configured origin URL
                                onTextClick?.invoke(
                                    if (link.item.isWebUrl()) {
                                        // Absolute web URLs are passed on unchanged.
                                        link.item
                                    } else {
                                        // For a link "/help/faq", the leading slash is removed and
                                        // "help/faq" is appended to the origin path as
                                        // already-encoded segments.
                                        Config.originUrl
                                            ?.let { Uri.parse(it) }
                                            ?.buildUpon()
                                            ?.appendEncodedPath(link.item.removePrefix("/"))
                                            ?.build()
                                            .toString()
                                    }
                                )
                            }
                    }
                )
            }
        },
        trailingContent = {
            A2Switch(
                checked = isChecked,
                enabled = enabled,
                onCheckedChange = { checked ->
                    onCheckedChange?.invoke(checked)
                }
            )
        },
        colors = ListItemDefaults.colors(
            containerColor = Color.Transparent
        )
    )
}

/**
 * Renders the rows in a Column, adding its own vertical scroll only when scrollable is true.
 */
@Composable
private fun NotificationSettingsMenuList(
    menuItems: List<GdprSettingItem>,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    onCheckChanged: ((GdprSettingItem, Boolean) -> Unit)? = null,
    onTextClick: ((String) -> Unit)? = null,
    onClick: ((GdprSettingItem) -> Unit)? = null
) {
    val scrollModifier = if (scrollable) {
        Modifier.verticalScroll(rememberScrollState(), enabled = true)
    } else {
        Modifier
    }

    // The vertical padding is applied before the scroll modifier, so it stays outside the scrolled
    // content.
    Column(
        modifier = modifier
            .padding(vertical = SPACE_MEDIUM)
            .then(scrollModifier)
            .fillMaxWidth()
    ) {
        val lastIndex = menuItems.lastIndex
        // Subtitle text comes from item.value when fromResource is 0, because 0 is not a valid
        // Android resource id, and from the string resource otherwise.
        menuItems.forEachIndexed { index, item ->
            val itemText = if (item.fromResource == 0) {
                item.value
            } else {
                stringResource(item.fromResource)
            }
            // Hidden items are skipped but still count in index, so each row's shape comes from
            // paddingForIndex with the item's position in the full list.
            if (item.isVisible) {
                NotificationSettingsMenuItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = item.title,
                    subtitle = itemText,
                    isChecked = item.isChecked,
                    enabled = item.isEnabled,
                    subtitleVisible = item.isExpandable,
                    shape = index.paddingForIndex(lastIndex),
                    onCheckedChange = { checked ->
                        onCheckChanged?.invoke(item, checked)
                    },
                    onTextClick = onTextClick,
                    onClick = {
                        if (item.isToggleable && onCheckChanged != null) {
                            onCheckChanged(item, !item.isChecked)
                        }
                        onClick?.invoke(item)
                    }.takeIf {
                        // With neither callback the row gets a null click handler and its
                        // clickable modifier is disabled.
                        onCheckChanged != null || onClick != null
                    }
                )
            }
        }
    }
}

/**
 * Public entry point that adds the intro text above the list and passes all callbacks down
 * unchanged.
 */
@Composable
fun NotificationSettingsMenuSection(
    menuItems: List<GdprSettingItem>,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    onTextClick: ((String) -> Unit)? = null,
    onClick: ((GdprSettingItem) -> Unit)? = null,
    onCheckedChange: ((GdprSettingItem, Boolean) -> Unit)? = null
) {
    // This outer column fills the space and scrolls, so the intro text and the list scroll
    // together.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(MIN_GRID_UNIT)
            .verticalScroll(rememberScrollState())
    ) {

        // remember keeps the same derived state object across recompositions, and the by delegate
        // reads its current value.
        val text by remember {
            derivedStateOf { TranslationsPrefService.account.preferencesText }
        }

        // The intro appears only when the preferences text is non-blank, and onTextClick goes into
        // htmlToAnnotated so its links use the same handler as subtitle links.
        if (!text.isBlank()) {
            val subtitleText = text
            val annotatedText = htmlToAnnotated(
                subtitleText,
                MaterialTheme.colorScheme.K(),
                MaterialTheme.colorScheme.u(),
                onTextClick
            )
            AnnotatedTitleText(
                annotatedText = annotatedText,
                modifier = Modifier.padding(bottom = SPACE_MEDIUM),
                textAlign = TextAlign.Start
            )
        }

        // When no item is visible, the list is not composed at all, so its vertical padding
        // disappears too.
        menuItems.filter { it.isVisible }.takeIf { it.isNotEmpty() }?.let { visibleItems ->
            NotificationSettingsMenuList(
                menuItems = visibleItems,
                modifier = modifier.fillMaxWidth(),
                scrollable = scrollable,
                onCheckChanged = onCheckedChange,
                onTextClick = onTextClick,
                onClick = onClick
            )
        }
    }
}
