/*
 * Draws a pill-shaped chip that shows only an icon when unselected and slides in a text label
 * beside the icon when selected. The two overloads do the same job: one takes an optional drawable
 * resource id and the other takes a required vector image. The chip keeps no selection state of
 * its own. The caller passes `selected`, and a tap on an unselected chip calls `onSelected`, so
 * the caller must flip `selected` for the chip to expand. Background colour, padding and label
 * visibility are all chosen from `selected` on each recomposition.
 */
package ui.chips

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.promo.AppColors
import app.theme.ThemeWrapper

/**
 * Overload for a drawable resource id; when `painterIcon` is null, no icon is drawn, and an
 * unselected chip then has no visible content.
 */
@Composable
fun ExpandableChip(
    text: String,
    modifier: Modifier = Modifier,
    painterIcon: Int? = null,
    selected: Boolean = false,
    iconColor: Color = MaterialTheme.colorScheme.onSurface,
    onSelected: () -> Unit = {},
) {
    // The selected chip takes the sport accent colour and an unselected one takes `whiteTone10`;
    // the value is wrapped in `Color(...)` below.
    val backgroundColor =
        when (selected) {
            true -> ThemeWrapper.sportColors.accentColor
            false -> ThemeWrapper.sportColors.whiteTone10
        }
    // Remembered so the same interaction source survives recomposition and ongoing press state is
    // not lost.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(bounded = true)
    // The clip to the 12.dp rounded shape comes before `clickable`, so the bounded ripple stays
    // inside the rounded corners. Taps on an already selected chip are ignored.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp)).clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = {
                    if (!selected) onSelected()
                },
            ).background(
                color = Color(backgroundColor),
                shape = RoundedCornerShape(12.dp),
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The padding is symmetric while unselected, which gives an icon-only chip. When selected,
        // the start padding widens and the end padding becomes the icon-to-label gap.
        painterIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.padding(
                    start = if (selected) AppColors.chipHorizontalPadding() else AppColors.chipSmallPadding(),
                    end = if (selected) AppColors.chipIconEndPadding() else AppColors.chipSmallPadding(),
                ),
                tint = iconColor,
            )
        }
        // The label is shown only while the chip is selected.
        AnimatedVisibility(
            visible = selected,
            enter = expandHorizontally(animationSpec = tween(durationMillis = 200)),
            exit = shrinkHorizontally(animationSpec = tween(durationMillis = 200)),
        ) {
            // Only the label carries vertical padding, so a selected chip is taller than its icon
            // by twice `chipSmallPadding`.
            Text(
                text = text,
                modifier = Modifier
                    .padding(end = AppColors.chipHorizontalPadding())
                    .padding(
                        top = AppColors.chipSmallPadding(),
                        bottom = AppColors.chipSmallPadding(),
                    ),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Overload for a vector image, which is always drawn and fixed at 16.dp.
 */
@Composable
fun ExpandableChip(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector,
    selected: Boolean = false,
    iconColor: Color = MaterialTheme.colorScheme.onSurface,
    onSelected: () -> Unit = {},
) {
    val backgroundColor =
        when (selected) {
            true -> ThemeWrapper.sportColors.accentColor
            false -> ThemeWrapper.sportColors.whiteTone10
        }

    // Unlike the resource-id overload, there is no clip or custom ripple here, so the press
    // indication is not bounded by the rounded shape.
    Row(
        modifier = modifier.clickable(
            onClick = {
                if (!selected) onSelected()
            },
        ).background(
            color = Color(backgroundColor),
            shape = RoundedCornerShape(12.dp),
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon carries the small vertical padding here, so the chip height stays the same
        // whether or not the label is shown.
        Icon(
            imageVector = icon,
            contentDescription = "Sport Icon",
            modifier =
                Modifier
                    .padding(
                        start = if (selected) AppColors.chipHorizontalPadding() else AppColors.chipSmallPadding(),
                        top = AppColors.chipSmallPadding(),
                        end = if (selected) AppColors.chipIconEndPadding() else AppColors.chipSmallPadding(),
                        bottom = AppColors.chipSmallPadding(),
                    ).size(16.dp),
            tint = iconColor,
        )
        // The label is shown only while the chip is selected.
        AnimatedVisibility(
            visible = selected,
            enter = expandHorizontally(animationSpec = tween(durationMillis = 200)),
            exit = shrinkHorizontally(animationSpec = tween(durationMillis = 200)),
        ) {
            // No vertical padding is needed on the label, because the icon's padding already sets
            // the row height.
            Text(
                text = text,
                modifier = Modifier
                    .padding(end = AppColors.chipHorizontalPadding()),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
