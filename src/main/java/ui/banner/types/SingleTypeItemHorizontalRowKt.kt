/*
 * Renders a list as one horizontal LazyRow of banner items, each sized from itemSize and drawn by
 * the caller's content lambda through BannerItem. One remembered list state drives both the row
 * and its fling behavior, so flings move the same scroll position the row shows. The item count
 * and each item's data index both come from helpers keyed on userScrollEnabled and the list size.
 */
package ui.banner.types

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import ui.banner.defaults.BannerDefaults
import ui.banner.defaults.defaultBannerSize
import ui.banner.utils.bannerItemCount
import ui.banner.utils.bannerItemIndex
import ui.banner.utils.rememberRowFlingBehavior

/**
 * The contentPadding Shape reaches BannerItem as the item shape. gridStartAlignment becomes the
 * row's content padding and gridCenterAlignment the gap between items.
 */
@Composable
internal fun <T> SingleHorizontalRow(
    data: List<T>,
    modifier: Modifier = Modifier,
    reverse: Boolean = true,
    itemSize: DpSize = defaultBannerSize(),
    contentPadding: Shape = RoundedCornerShape(8.dp),
    gridStartAlignment: PaddingValues = BannerDefaults.ContentPadding,
    gridCenterAlignment: Dp = BannerDefaults.ItemSpacing,
    reverseItems: Boolean = true,
    userScrollEnabled: Boolean = false,
    content: @Composable (item: T, modifier: Modifier, shape: Shape) -> Unit
) {
    // Created first because rememberRowFlingBehavior needs this state.
    val mechState = rememberLazyListState()
    val dataSize = data.size
    val flashSaleState = rememberRowFlingBehavior(mechState, reverse)
    val align = Arrangement.spacedBy(gridCenterAlignment)

    // Touch scrolling follows reverseItems, not userScrollEnabled, which here only changes the
    // count and index mapping.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = mechState,
        contentPadding = gridStartAlignment,
        horizontalArrangement = align,
        flingBehavior = flashSaleState,
        userScrollEnabled = reverseItems
    ) {
        // The count may differ from data.size, so each index goes through bannerItemIndex with the
        // same flag and dataSize before data is read.
        items(count = bannerItemCount(dataSize, userScrollEnabled)) { index ->
            val baseWidth = itemSize.width
            // Width over height gives the ratio, so a 300.dp by 150.dp itemSize yields 2f.
            val baseHeight = itemSize.height

            // Each item keeps at least the given size and its aspect ratio
            BannerItem(
                data[bannerItemIndex(index, userScrollEnabled, dataSize)],
                Modifier
                    .widthIn(min = baseWidth)
                    .heightIn(min = baseHeight)
                    .fillMaxHeight()
                    .aspectRatio(ratio = baseWidth / baseHeight),
                contentPadding,
                content = content
            )
        }
    }
}
