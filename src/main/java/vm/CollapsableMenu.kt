/*
 * Builds a full-width card whose header either toggles an animated content section or, when not
 * collapsible, reports a click carrying the action and title. The public CollapsableMenu holds the
 * expanded state and hands it to a private header overload as a plain value. That overload lays
 * out the title, an optional badge, an optional subtitle and an expand or forward button, and it
 * sends button clicks back through the lambda it is given.
 */
package vm

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.button.ButtonExpand
import ui.button.ButtonForward
import app.ui.components.BaseCard
import ui.chips.LargeLabelText
import androidx.compose.material3.HorizontalDivider
import app.promo.defaultPadding
import app.promo.endPadding
import app.promo.highlightColor
import resources.icons.defaultMenuIcon

/**
 * The Spacer has no content, so only its fixed 8 dp size and circular background make the dot
 * visible.
 */
@Composable
private fun Badge(color: Color, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier
        .size(8.dp)
        .background(color, shape = CircleShape))
}

@Composable
fun CollapsableMenu(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    initiallyExpanded: Boolean = false,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    subtitleColor: Color = Color.LightGray,
    shape: Shape = MaterialTheme.shapes.large,
    action: String? = null,
    showDivider: Boolean = false,
    isCollapsible: Boolean = true,
    isHighlighted: Boolean = false,
    onHeaderClick: (Boolean) -> Unit = {},
    onSubtitleClick: ((action: String, title: String) -> Unit)? = null,
    collapsableContent: @Composable (modifier: Modifier) -> Unit,
) {
    // remember keeps expanded across recompositions and seeds it from initiallyExpanded only on
    // the first composition, so later changes to that parameter do not reset it.
    var expanded by remember { mutableStateOf(initiallyExpanded) }
    // Card click handler: when collapsible it flips expanded and passes the new value to
    // onHeaderClick, so a collapsed menu reports true; otherwise it calls onSubtitleClick only if
    // one was supplied.
    val onHeaderClickAction: () -> Unit = {
        if (isCollapsible) {
            expanded = !expanded
            onHeaderClick(expanded)
        } else {
            // action.toString() is defined for nullable receivers, so a null action arrives as the
            // text "null" rather than skipping the call.
            onSubtitleClick?.invoke(action.toString(), title)
        }

    }


    BaseCard(
        modifier = modifier.fillMaxWidth(),
        containerColor = backgroundColor,
        shape = shape,
        onClick = onHeaderClickAction,
        content = {

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // This resolves to the private overload by its different parameter list; expanded
                // goes down as a value, so the header keeps no state of its own.
                CollapsableMenu(
                    title = title,
                    subtitle = subtitle,
                    subtitleColor = subtitleColor,
                    expanded = expanded,
                    isCollapsible = isCollapsible,
                    showBadge = isHighlighted,
                    badgeColor = highlightColor,
                    // toggles the state without notifying onHeaderClick
                    onClick = {
                        if (isCollapsible) {
                            expanded = !expanded
                        } else {
                            onSubtitleClick?.invoke(action.toString(), title)
                        }
                    }
                )

                // The divider sits between the header and the content and is drawn even while the
                // content is collapsed.
                if (showDivider) HorizontalDivider()

                // Non-collapsible menus never compose collapsableContent, whatever expanded holds.
                if (isCollapsible) {
                    // Changes to expanded animate the content in and out instead of switching it
                    // instantly.
                    AnimatedVisibility(visible = expanded) {
                        collapsableContent(Modifier.fillMaxWidth())
                    }
                }
            }
        }
    )
}

/**
 * Lays out one header row; every value comes from the caller, and onClick is wired only to the
 * trailing button.
 */
@Composable
private fun CollapsableMenu(
    title: String,
    subtitle: String? = null,
    subtitleColor: Color = Color.LightGray,
    expanded: Boolean = false,
    isCollapsible: Boolean = true,
    showBadge: Boolean = false,
    badgeColor: Color = MaterialTheme.colorScheme.primary,
    icon: Painter = defaultMenuIcon(),
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a subtitle, the title's weight of 1 against the subtitle's 0.7 gives it about 59%
        // (1/1.7) of the width left over by the badge and button; without a subtitle it takes all
        // of that width.
        LargeLabelText(
            title = title.trim(),
            modifier = Modifier
                .weight(1f)
                .padding(PaddingValues(start = defaultPadding, top = defaultPadding, bottom = defaultPadding))
        )

        if (showBadge) {
            Badge(
                color = badgeColor,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .offset(y = (-8).dp)
                    .align(Alignment.CenterVertically)
            )
        }

        if (subtitle != null) {
            LargeLabelText(
                title = subtitle,
                modifier = Modifier
                    .weight(0.7f)
                    .padding(PaddingValues(top = defaultPadding, end = endPadding, bottom = defaultPadding)),
                color = subtitleColor,
                textAlign = TextAlign.End
            )
        }

        // Only the expand button receives expanded; the forward button gets just the icon and
        // click handler.
        if (isCollapsible) ButtonExpand(expanded = expanded, icon = icon, onClick = onClick)
        else ButtonForward(icon = icon, onClick = onClick)
    }
}
