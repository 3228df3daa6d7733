/*
 * Renders one settings row as a Material3 ListItem that works either as a toggle row or as a
 * navigation or action row, chosen by isEnabled. A tap on the row is routed by isEnabled: toggle
 * rows report the flipped isChecked through onCheckedChange, and other rows call onClick. The
 * trailing area lays out, left to right, an inline subtitle value, a status label, and then a
 * Switch or an arrow icon. The row keeps no state of its own, so the caller owns isChecked and
 * must pass the new value back in after onCheckedChange fires.
 */
package app.casino.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dimens.innerSpacing
import unnamed.MenuDimens
import resources.icons.IconDrawables
import ui.chips.MenuValueText
import app.promo.AppColors
import app.promo.getSecondaryColor
import androidx.compose.material3.Switch
import ui.label.LabelStatusView

/**
 * Settings menu item with toggle and navigation capabilities.
 */
@Composable
fun settingsMenuItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = "",
    isEnabled: Boolean = false,
    isChecked: Boolean = false,
    isClickable: Boolean = true,
    showSubtitle: Boolean = false,
    showLabel: Boolean = false,
    label: String? = null,
    shape:  Shape = RoundedCornerShape(0.dp),
    labelColor: Color = getSecondaryColor(),
    showIcon: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null,
   onClick: (() -> Unit)? = null
){
    // Non-clickable rows are drawn at 30% opacity, and the same isClickable flag also disables the
    // Switch further down.
    var alpha: Float = if(isClickable) 1f else 0.3f
    // The row click also needs a non-null onClick, so a toggle row with no onClick can only be
    // changed through its Switch.
    val itemEnabled = isClickable && onClick != null

    ListItem(
        modifier = modifier
            .padding(bottom = 1.dp)
            .height(MenuDimens.itemHeight())
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceContainer, shape = shape)
            .alpha(alpha)
            .clickable(
               enabled = itemEnabled,
               role = if (isEnabled) Role.Switch else Role.Button
            ) {
                // This lambda only runs when itemEnabled is true, so isClickable is already true
                // here and isEnabled alone picks the branch.
                when {
                    isEnabled && isClickable -> {
                        // This sends the negated current state, so a row showing false asks the
                        // caller to set true.
                        onCheckedChange?.invoke(!isChecked)
                    }
                    else -> {
                        onClick?.invoke()
                    }
                }
            },
        headlineContent = {
            MenuLabel(title)
        },
        supportingContent = {
            if (showSubtitle && !subtitle.isNullOrEmpty()) {
                // With showSubtitle set, a non-empty subtitle sits under the title.
                MenuValueText(subtitle,
                    modifier = Modifier.padding(top = innerSpacing),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        },
        trailingContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppColors.spacing()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without showSubtitle, a non-empty subtitle moves to the trailing side, unless a
                // label is shown, in which case the label takes its place.
                if (!showSubtitle && !subtitle.isNullOrEmpty()&& !showLabel) {
                    MenuValueText(subtitle, textAlign = TextAlign.End)
                }
                // Show arrow icon for navigation items and toggle for toggle items
                if (showLabel) {
                    // A null label is drawn as an empty string.
                    LabelStatusView(label ?: "",labelColor)
                }
                if (isEnabled) {
                    // The Switch passes its new value straight through rather than negating
                    // isChecked.
                    Switch(
                        checked = isChecked,
                        enabled = isClickable,
                        onCheckedChange = { onCheckedChange?.invoke(it) },
                    )
                } else {
                    // Non-toggle rows show the arrow only when showIcon is true.
                    if (showIcon) {
                        Icon(
                            painter = IconDrawables.getArrowRightIcon(),
                            contentDescription = "icon",
                            modifier = Modifier
                                .padding(start = innerSpacing)
                                .size(24.dp),
                            tint = MaterialTheme.colorScheme.outline
                        )
                    }
                }
            }
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent)
    )
}
