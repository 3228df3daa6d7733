/*
 * Shows a list as a horizontal row of items inside a Material Card whose height follows the screen
 * width. One LazyListState serves both for scrolling and for the fling behavior from
 * rememberRowFlingBehavior. bannerItemCount and bannerItemIndex map each row position to a data
 * index. Each entry is drawn by SquareDoubleBannerItem, which wraps BannerItem at a fixed aspect
 * ratio.
 */
package ui.banner.types

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.banner.defaults.BannerDefaults
import ui.banner.defaults.bannerVerticalPadding
import ui.banner.utils.bannerItemCount
import ui.banner.utils.bannerItemIndex
import ui.banner.utils.rememberRowFlingBehavior

@Composable
@NonRestartableComposable
fun SquareDoubleBanner(
    data: List<Any>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = BannerDefaults.contentPadding(),
    spacing: Dp = BannerDefaults.spacing(),
    showIndicator: Boolean = true,
    autoScroll: Boolean = true,
    content: @Composable (Any?, Any?, Any?) -> Unit
) {
    // The theme's medium shape outlines the Card and also clips the row, so scrolled items are cut
    // at the same corners as the card.
    val shape = MaterialTheme.shapes.medium
    // Row height derived from the screen width
    val cardWidth = LocalConfiguration.current.screenWidthDp / 1.7f
    val pagerState = rememberLazyListState()
    val itemCount = data.size
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer)
    ) {
        // On a 360 dp wide screen the row is 360 / 1.7 ≈ 211.8 dp high. The vertical padding comes
        // after height, so it is taken out of that height and the items get what is left. The clip
        // follows the padding, so it applies to the padded inner area.
        LazyRow(
            modifier = Modifier
                .height(cardWidth.dp)
                .fillMaxWidth()
                .padding(vertical = bannerVerticalPadding)
                .clip(shape),
            state = pagerState,
            contentPadding = contentPadding,
            flingBehavior = rememberRowFlingBehavior(pagerState, autoScroll),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            userScrollEnabled = showIndicator
        ) {
            // index is a row position, not a data index. bannerItemIndex maps it back using the
            // same enabled flag and size that bannerItemCount gets, so the two calls must stay in
            // step.
            items(bannerItemCount(itemCount, enabled)) { index ->
                SquareDoubleBannerItem(
                    item = data[bannerItemIndex(index, enabled, itemCount)],
                    content = content
                )
            }
        }
    }
}

/**
 * fillMaxHeight comes before aspectRatio, so the item takes the row's inner height and its width
 * follows from it. For example, a 200 dp height gives 0.85 × 200 = 170 dp of width.
 */
@Composable
@NonRestartableComposable
private fun SquareDoubleBannerItem(
    item: Any,
    modifier: Modifier = Modifier,
    content: @Composable (Any?, Any?, Any?) -> Unit
) {
    // Passes a transparent backgroundColor; the Card behind the row has the surfaceContainer
    // color.
    BannerItem(
        item = item,
        modifier = modifier
            .fillMaxHeight()
            .aspectRatio(0.85f),
        backgroundColor = Color.Transparent,
        content = content
    )
}
