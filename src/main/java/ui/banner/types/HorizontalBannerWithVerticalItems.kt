/*
 * Shows a list as a single horizontally scrolling row of fixed-width, round-cornered cards, each
 * drawn by BannerCard with the caller's content lambda. The same list state drives the row and
 * rememberRowFlingBehavior, which also receives snapEnabled. The item count and each item's data
 * position come from bannerItemCount and bannerItemIndex, given isInfinite.
 */
package ui.banner.types

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.banner.defaults.BannerDefaults
import ui.banner.utils.bannerItemCount
import ui.banner.utils.bannerItemIndex
import ui.banner.utils.rememberRowFlingBehavior

@Composable
internal fun <T> HorizontalBannerWithVerticalItems(
    data: List<T>,
    modifier: Modifier = Modifier,
    snapEnabled: Boolean = true,
    paddingValues: PaddingValues = BannerDefaults.ContentPadding,
    horizontalSpacing: Dp = BannerDefaults.ItemSpacing,
    userScrollEnabled: Boolean = true,
    isInfinite: Boolean = false,
    aspectRatio: Float = 0.7142857f,
    content: @Composable (
        item: T,
        index: Int,
        backgroundUrl: String?,
    ) -> Unit
) {
    val listState = rememberLazyListState()
    val itemCount = data.size
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = paddingValues,
        flingBehavior = rememberRowFlingBehavior(listState, snapEnabled),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
        userScrollEnabled = userScrollEnabled,
    ) {
        items(count = bannerItemCount(itemCount, isInfinite)) { index ->
            val cornerSize = 16.dp
            // Each card is 160.dp wide, and aspectRatio is width over height, so an aspectRatio of
            // 0.8 would give a card 200.dp tall.
            val itemModifier = Modifier
                .width(160.dp)
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(cornerSize))
            // The clip on itemModifier and the shape passed to BannerCard are separate instances
            // built from the same cornerSize, so changing cornerSize keeps them matched.
            val shape = RoundedCornerShape(cornerSize)
            BannerCard(
                data[bannerItemIndex(index, isInfinite, itemCount)],
                itemModifier,
                shape,
                content = content,
            )
        }
    }
}
