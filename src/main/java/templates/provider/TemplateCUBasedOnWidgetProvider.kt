/*
 * Draws a provider tile: when isCuStyle is set, the layout comes from the entity's CU flags, and
 * otherwise the shared ProviderCard is used. In CU mode, a few values worked out up front decide
 * which parts of a 40dp row appear and how they are spaced: whether the image, title and count
 * show, and the arrangement derived from them. The row passes the whole entity to onProviderClick
 * on tap, and a LabelBadge is stacked over it in a Box. The caller's modifier sizes the row itself
 * rather than the surrounding Box.
 */
package templates.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badge.LabelBadge
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import dimens.defaultPadding
import dimens.itemSpacing
import components.AppComponents
import ui.components.image.ImageLoader

class TemplateCUBasedOnWidgetProvider : Provider {

    @Composable
    override fun Render(
        data: ProviderEntity,
        modifier: Modifier,
        isCuStyle: Boolean,
        showCount: Boolean,
        onProviderClick: (ProviderEntity) -> Unit,
    ) {
        // Without CU style, the whole tile is the default template's ProviderCard, titled and not
        // selected.
        if (isCuStyle) {
            // CU Based On Widget
            val imageVisibility = data.cuShowIcon == true && !data.image.isNullOrBlank()
            // The count needs to be non-null, non-zero and enabled by showCount, so a count of 0
            // is hidden just like a missing one.
            val countVisibility = data.count.takeIf { it != null && it != 0 } != null && showCount
            // Cases are tried in order, so the first match wins.
            val horizontalArrangement = when {
                // A non-favicon logo without a count is centred even when the title also shows,
                // because this case is checked before the Start case.
                !data.isFavIcon && imageVisibility && !countVisibility -> Arrangement.Center
                // Only a favicon with a visible title and no count reaches this case, which packs
                // the icon and title to the start. Every other mix, such as any tile with a count,
                // uses SpaceBetween.
                imageVisibility && !countVisibility && data.cuShowTitle == true -> Arrangement.Start
                else -> Arrangement.SpaceBetween
            }
            // A null cuShowTitle counts as false, so the title shows only when the flag is
            // explicitly true and the name is not blank.
            val titleVisibility = !data.name.isNullOrBlank() && data.cuShowTitle == true
            // The badge is laid over the tile's top end corner.
            Box {
            // Clipping comes before clickable, so the press ripple stays inside the same rounded
            // shape used for the border and background.
            Row(
                modifier = modifier
                    .height(40.dp)
                    .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(defaultPadding))
                    .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(defaultPadding))
                    .clip(RoundedCornerShape(defaultPadding))
                    .clickable {
                        // The callback receives the whole entity, not just an id.
                        onProviderClick.invoke(data)
                    },
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // image
                if (imageVisibility) {
                    // A favicon sits in a fixed 24dp square with side padding. A full logo instead
                    // fills the row height and is at least 90dp wide.
                    if (data.isFavIcon) {
                        // square icon
                        Box(
                            modifier = Modifier
                                .padding(horizontal = defaultPadding)
                                .height(24.dp)
                                .aspectRatio(1f)
                        ) {
                            ImageLoader(
                                model = data.image,
                                modifier = Modifier.clip(RectangleShape),
                                contentDescription = data.name,
                                contentScale = ContentScale.Fit,
                                shape = RectangleShape,
                            )
                        }
                    } else {
                        ImageLoader(
                            model = data.image,
                            modifier = Modifier
                                .fillMaxHeight()
                                .widthIn(min = 90.dp)
                                .padding(defaultPadding),
                            contentDescription = data.name,
                            contentScale = ContentScale.Fit,
                        )
                    }
                }

                // title
                if (titleVisibility) {
                    // Start padding is dropped when an image comes first, because the image
                    // already carries its own padding. End padding shrinks to itemSpacing when the
                    // divider and count follow.
                    Text(
                        text = data.name,
                        modifier = Modifier.padding(
                            start = if (imageVisibility) 0.dp else defaultPadding,
                            end = if (countVisibility) itemSpacing else defaultPadding,
                        ),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                // count
                if (countVisibility) {
                    // The weighted Spacer takes all leftover width, so the divider and count stay
                    // at the end edge whatever arrangement was chosen.
                    Spacer(Modifier.weight(1f))
                    VerticalDivider(
                        modifier = Modifier.height(24.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outlineVariant,
                    )
                    Text(
                        text = data.count.toString(),
                        modifier = Modifier.padding(start = itemSpacing, end = defaultPadding),
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // badge
            LabelBadge(
                badgeData = data.badgeType,
                modifier = Modifier.align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = (-10).dp),
            )
            }
        } else {
            // showCount is not passed on here, so it only affects the CU layout.
            AppComponents.Provider.ProviderCard(data, modifier, false, true, onProviderClick)
        }
    }
}
