/*
 * Draws a simpler provider tile: a 40dp row holding the logo and, when enabled, a divider and
 * count, with a LabelBadge over its top end corner. isCuStyle is ignored. The logo URL is kept in
 * remembered state, so a load failure can switch it to the entity's alternative image and the
 * loader runs again with that URL. Unlike the CU template, the caller's modifier goes on the outer
 * Box, while the row keeps its own fixed height and minimum width.
 */
package templates.provider

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import badge.LabelBadge
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import dimens.defaultPadding
import dimens.itemSpacing
import ui.components.image.ImageLoader

class TemplateXProvider : Provider {

    /**
     * Tap handler used by the row's clickable. It forwards the entity unchanged.
     */
    private fun invokeProviderClick(onProviderClick: (ProviderEntity) -> Unit, entity: ProviderEntity) {
        onProviderClick.invoke(entity)
    }

    // Falls back to the alternative image when the current one fails to load
    private fun onImageLoadError(entity: ProviderEntity, imageUrl: MutableState<String?>) {
        // The failing URL is logged before it is overwritten.
        Log.e("providers", "Image not found for URL: ${imageUrl.value}, name: ${entity.name}")
        // Writing to the state makes the ImageLoader recompose with imageAlt as its model.
        imageUrl.value = entity.imageAlt
    }

    @Composable
    override fun Render(
        data: ProviderEntity,
        modifier: Modifier,
        isCuStyle: Boolean,
        showCount: Boolean,
        onProviderClick: (ProviderEntity) -> Unit,
    ) {
        // The caller's modifier sizes and places the Box, and the badge aligns against the Box's
        // bounds.
        Box(modifier = modifier) {
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .widthIn(min = 110.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainer, RoundedCornerShape(defaultPadding))
                    .clip(RoundedCornerShape(defaultPadding))
                    .clickable {
                        // Calls the caller's callback with the entity for this tile.
                        invokeProviderClick(onProviderClick, data)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // remember has no key here, so the state is seeded once from data.image and then
                // keeps whatever URL it holds, including the fallback, across recompositions.
                val imageUrl = remember { mutableStateOf(data.image) }
                // Image
                ImageLoader(
                    model = imageUrl.value,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = itemSpacing),
                    contentDescription = data.name,
                    contentScale = ContentScale.Inside,
                    onError = {
                        onImageLoadError(data, imageUrl)
                    }

                )
                // count
                if (data.count.takeIf { it != null && it != 0 } != null && showCount) {
                    // The count shows under the same rule as the CU template: non-null, non-zero
                    // and showCount. No Spacer is needed, because the image's weight already
                    // pushes the divider and count to the end.
                    VerticalDivider(
                        modifier = Modifier.height(24.dp),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.outlineVariant,
                    )
                    // The 32dp minimum keeps short counts such as 7 as wide as longer ones, so the
                    // divider does not shift between tiles.
                    Text(
                        text = data.count.toString(),
                        modifier = Modifier
                            .widthIn(min = 32.dp)
                            .padding(start = itemSpacing, end = defaultPadding),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // badge
            LabelBadge(
                badgeData = data.badgeType,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = (-8).dp),
            )
        }
    }
}
