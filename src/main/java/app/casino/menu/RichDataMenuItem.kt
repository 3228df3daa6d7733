/*
 * Draws a menu row with two text columns: a start-aligned label and value on the left, and an
 * end-aligned subLabel and subValue on the right. It can be wrapped in a swipe container that
 * reveals a remove button. RichDataMenuItem picks the plain or the swipeable path and passes the
 * same fields to MenuItemContent. MenuItemContent draws the clipped, clickable surface and places
 * two MenuColumn children in it. In the swipeable path, a remembered flag set by the remove button
 * drives an effect that calls closeSwipe on the shared reveal state.
 */
package app.casino.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.promo.AppColors
import androidx.compose.material3.MaterialTheme
import app.ui.revealswipe.RevealSwipe
import app.ui.revealswipe.SlideDirection
import app.ui.revealswipe.closeSwipe
import app.ui.revealswipe.rememberRevealState
import casino.ui.buttons.RemoveButton
import unnamed.menuItemMinHeight
import ui.chips.MenuValueText

/**
 * A menu row with two text columns. When swipeable, it sits inside RevealSwipe, which reveals a
 * remove button by sliding from end to start. fullyRevealed isn't applied: RevealSwipe always
 * starts closed.
 */
@Composable
fun RichDataMenuItem(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String? = null,
    subLabel: String? = null,
    subValue: String? = null,
    swipeable: Boolean = false,
    shape: CornerBasedShape = RoundedCornerShape(0.dp),
    enabled: Boolean = true,
    fullyRevealed: Boolean = false,
    onRemoveClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // The bottom padding comes before the background that MenuItemContent adds, so the surface
    // stops 1.dp short and stacked rows show a thin gap between them.
    val itemModifier = modifier
        .padding(bottom = 1.dp)
        .fillMaxWidth()

    if (swipeable) {
        // The reveal state and the flag are remembered, so both survive recomposition. The same
        // state object is handed to RevealSwipe and to closeSwipe, which is how the effect reaches
        // the row.
        val swipeState = rememberRevealState()
        var isRevealed by remember { mutableStateOf(false) }

        // Keyed on isRevealed, so the row slides closed only when the flag changes to true.
        // Repeated taps while it is already true start nothing new.
        LaunchedEffect(isRevealed) {
            if (isRevealed) {
                closeSwipe(swipeState)
            }
        }
        // The remove button sets the flag and notifies the caller.
        RevealSwipe(
            modifier = itemModifier,
            shape = shape,
            directions = setOf(SlideDirection.EndToStart),
            backgroundColor = MaterialTheme.colorScheme.error,
            state = swipeState,
            swipeableContent = {
                RemoveButton(
                    onRemove = {
                        isRevealed = true
                        onRemoveClick?.invoke()
                    }
                )
            },
        ) {
            // The inner content gets a fresh fillMaxWidth modifier rather than itemModifier. This
            // keeps the caller's modifier and the 1.dp gap on the RevealSwipe only, instead of
            // applying them twice.
            MenuItemContent(
                modifier = Modifier.fillMaxWidth(),
                label = label,
                value = value,
                subLabel = subLabel,
                subValue = subValue,
                shape = shape,
                enabled = enabled,
                onClick = onClick
            )
        }
    } else {
        // Without swiping, the content takes itemModifier directly, so both paths end with the
        // same padding and width.
        MenuItemContent(
            modifier = itemModifier,
            label = label,
            value = value,
            subLabel = subLabel,
            subValue = subValue,
            shape = shape,
            enabled = enabled,
            onClick = onClick
        )
    }
}

@Composable
private fun MenuItemContent(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String? = null,
    subLabel: String? = null,
    subValue: String? = null,
    shape: Shape = RoundedCornerShape(0.dp), // Default no corners
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // Clip and background come before clickable, so the press ripple stays inside the shape.
    // Padding comes after clickable, so the padded area is part of the touch target. Alpha comes
    // last, so a disabled row dims its text to 0.3 while the background stays at full strength.
    // Clicks are active only when enabled is true and onClick is non-null.
    Row(
        modifier = modifier
            .heightIn(min = menuItemMinHeight)
            .clip(shape)
            .background(
                MaterialTheme.colorScheme.surfaceContainer,
                shape = shape
            )
            .clickable(
                enabled = enabled && onClick != null,
                role = Role.Button,
                onClick = { onClick?.invoke() }
            )
            .padding(AppColors.paddingMedium())
            .alpha(
                alpha = if (enabled) 1f else 0.3f
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side content
        MenuColumn(
            label = label,
            value = value,
            textAlign = TextAlign.Start
        )

        // Right side content
        MenuColumn(
            label = subLabel,
            value = subValue,
            textAlign = TextAlign.End
        )
    }
}

/**
 * As a RowScope extension, each column can call weight. Two columns of weight 1f split the row's
 * inner width evenly: 300.dp gives 150.dp each, whatever the text length.
 */
@Composable
private fun RowScope.MenuColumn(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String? = null,
    textAlign: TextAlign = TextAlign.Start
) {
    // Each text fills the column width and receives textAlign, so the right column's text lines up
    // on the row's end edge even though the column aligns its children to the start.
    Column(
        modifier = modifier
            .weight(
                weight = 1f
            ),
        verticalArrangement = Arrangement.spacedBy(space = AppColors.spacingSmall),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null or empty label emits nothing. spacedBy adds space only between emitted children,
        // so a lone value gets no gap above it.
        label?.let {
            if (it.isNotEmpty()) {
                MenuLabel(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = textAlign,
                )
            }
        }
        // The value follows the same rule, so a side with neither text draws an empty, still
        // weighted column.
        value?.let {
            if (it.isNotEmpty()) {
                MenuValueText(
                    value = it,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = textAlign,
                )
            }
        }
    }
}
