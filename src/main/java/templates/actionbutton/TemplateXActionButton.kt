/*
 * Draws action links as a horizontally scrolling row of 40dp rounded buttons, each with an
 * optional icon and a one-line label. render is the public entry point; it appends full width to
 * the caller's modifier and delegates to actionsTabRow. A tap on a button calls onActionClick with
 * that button's ActionLinkEntity. The class has no fields; scroll position and per-item
 * interaction sources live in remembered Compose state.
 */
package templates.actionbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.links.ActionLinkEntity
import app.promo.AppColors
import ui.components.image.ShapedImage

class TemplateXActionButton : CasinoActionButtons {

    @Composable
    private fun actionsTabRow(
        list: List<ActionLinkEntity>,
        modifier: Modifier = Modifier,
        onActionClick: (ActionLinkEntity) -> Unit = {},
    ) {
        // Remembered, and saveable, so the scroll offset survives recomposition and configuration
        // changes.
        val listState = rememberLazyListState()
        // The same shape is used for both the background and the border so the fill and the
        // outline follow one outline.
        val shape = MaterialTheme.shapes.medium

        // Vertical padding sits outside the scrolling area, while horizontal contentPadding
        // scrolls with the items, so the first and last buttons start inset but can still scroll
        // to the edge.
        LazyRow(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = AppColors.spacingMedium()),
            state = listState,
            contentPadding = PaddingValues(horizontal = AppColors.spacingSmall()),
            horizontalArrangement = Arrangement.spacedBy(AppColors.spacingMedium()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keying by id keeps each item's remembered interaction source tied to its action when
            // the list changes; ids must be unique, since LazyRow rejects duplicate keys.
            items(
                items = list,
                key = { action -> action.id },
            ) { action ->
                val interactionSource = remember { MutableInteractionSource() }
                // Null, empty and whitespace-only URLs all count as no icon; for example, "  "
                // gives false, so neither the image nor the divider is drawn.
                val hasIcon = !action.iconUrl.isNullOrBlank()

                // Background and border come before clip, so the clip bounds only the ripple and
                // the click area that follow it.
                Row(
                    modifier = Modifier
                        .height(40.dp)
                        .background(MaterialTheme.colorScheme.surface, shape)
                        .border(1.dp, MaterialTheme.colorScheme.outline, shape)
                        .clip(RoundedCornerShape(AppColors.cornerRadius()))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true),
                            onClick = { onActionClick(action) },
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The divider appears only together with the icon, separating it from the
                    // label.
                    if (hasIcon) {
                        // The action's name doubles as the icon's accessibility description.
                        ShapedImage(
                            model = action.iconUrl,
                            contentDescription = action.name,
                            modifier = Modifier
                                .padding(horizontal = AppColors.spacingMedium())
                                .size(24.dp),
                            shape = MaterialTheme.shapes.small,
                            contentScale = ContentScale.Fit,
                        )
                        VerticalDivider(
                            modifier = Modifier.height(16.dp),
                            thickness = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                        )
                    }
                    // A null name renders as an empty label; with an icon, the label gets the
                    // wider spacing that matches the icon's, and without one, the smaller spacing
                    // keeps the button compact.
                    Text(
                        text = action.name ?: "",
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(horizontal = if (hasIcon) AppColors.spacingMedium() else AppColors.spacingSmall()),
                    )
                }
            }
        }
    }

    @Composable
    override fun render(
        data: List<ActionLinkEntity>,
        modifier: Modifier,
        onActionClick: (ActionLinkEntity) -> Unit,
    ) {
        // actionsTabRow applies fillMaxWidth again, which adds nothing once the width is already
        // full.
        actionsTabRow(data, modifier.fillMaxWidth(), onActionClick)
    }
}
