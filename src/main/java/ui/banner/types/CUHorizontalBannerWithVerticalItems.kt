/*
 * Shows a list as one horizontal row of fixed-width cards, each drawn by BannerItem with the
 * caller's content lambda. A single LazyListState drives both the LazyRow and the fling behavior
 * from rememberRowFlingBehavior. bannerItemCount sets how many row positions there are, and
 * bannerItemIndex turns each position back into an index in data.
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
import language.LanguageCode
import sizing.ItemSize
import ui.banner.defaults.BannerDefaults
import ui.banner.utils.bannerItemCount
import ui.banner.utils.bannerItemIndex
import ui.banner.utils.rememberRowFlingBehavior

/**
 * itemFraction is the width-to-height ratio applied after the fixed 132.dp width, so the default
 * 0.7142857f gives a height of about 132 / 0.7142857 ≈ 184.8.dp. The clip and the shape passed to
 * BannerItem both use the same 16.dp corner radius.
 */
@Composable
fun CUHorizontalBannerWithVerticalItems(
    data: List<Any>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = BannerDefaults.contentPadding(),
    spacing: Dp = BannerDefaults.spacing(),
    showIndicator: Boolean = true,
    autoScroll: Boolean = false,
    itemFraction: Float = 0.7142857f,
    content: @Composable (Any?, LanguageCode, ItemSize) -> Unit
) {
    // Shared by the LazyRow and rememberRowFlingBehavior, so the fling behavior acts on the same
    // scroll position the row shows.
    val pagerState = rememberLazyListState()
    // This single count is passed to both bannerItemCount and bannerItemIndex, so the two calls
    // work from the same data size.
    val itemCount = data.size
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = pagerState,
        contentPadding = contentPadding,
        flingBehavior = rememberRowFlingBehavior(pagerState, enabled),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        userScrollEnabled = showIndicator
    ) {
        // The item count and bannerItemIndex both take autoScroll and the same size. Changing one
        // alone puts row positions out of step with data indices.
        items(bannerItemCount(itemCount, autoScroll)) { index ->
            BannerItem(
                item = data[bannerItemIndex(index, autoScroll, itemCount)],
                modifier = Modifier
                    .width(132.dp)
                    .aspectRatio(itemFraction)
                    .clip(RoundedCornerShape(16.dp)),
                shape = RoundedCornerShape(16.dp),
                content = content
            )
        }
    }
}
