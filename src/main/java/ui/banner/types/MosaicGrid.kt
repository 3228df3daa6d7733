/*
 * Builds a horizontally scrolling row where chosen positions show a large item and all others show
 * a standard frame sized from the large item's measured height. Large items write their laid-out
 * height into the shared cellHeight state and standard items read it, so standard items recompose
 * to match once a large item is placed. The row length, and the mapping from row position to data
 * index for standard items, come from bannerItemCount and bannerItemIndex, which both take the
 * mirrored flag.
 */
package ui.banner.types

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onGloballyPositioned
import language.LanguageCode
import sizing.ItemSize
import ui.banner.defaults.BannerDefaults
import ui.banner.utils.bannerItemCount
import ui.banner.utils.bannerItemIndex
import ui.banner.utils.rememberRowFlingBehavior

@Composable
fun MosaicGrid(
    data: List<Any>,
    modifier: Modifier = Modifier,
    itemList: List<Any> = listOf(0),
    reverseLayout: Boolean = false,
    contentPadding: PaddingValues = BannerDefaults.contentPadding(),
    userScrollEnabled: Boolean = true,
    spacing: Dp = BannerDefaults.spacing(),
    mirrored: Boolean = false,
    content: @Composable (Any?, LanguageCode, ItemSize) -> Unit
) {
    // remembers the height of the large items, used as the height of the standard items.
    val cellHeight = remember { mutableStateOf(BannerItems.largeItemPaddingValue().dp) }
    val lazyListState = rememberLazyListState()
    val flingAnimation = rememberRowFlingBehavior(lazyListState, reverseLayout)
    val density = LocalDensity.current

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = lazyListState,
        contentPadding = contentPadding,
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        flingBehavior = flingAnimation,
        userScrollEnabled = userScrollEnabled,
    ) {
        // The row length comes from bannerItemCount, so it can differ from data.size when
        // mirrored.
        items(
            count = bannerItemCount(data.size, mirrored),
        ) { index ->
            // itemList holds the indices that are shown as large items
            val largeItemIndex = itemList.contains(index)
            // Large positions index data directly and skip bannerItemIndex. With the default
            // itemList only position 0 is large, so data must hold at least that element.
            if (largeItemIndex) {
                val item = data[index]
                BannerItems.largeItem(
                    item = item,
                    modifier = Modifier.onGloballyPositioned {
                        // Converts the measured pixel height to dp, so 600 px at density 3 gives
                        // 200 dp. Writing an equal value again does not recompose readers, because
                        // mutableStateOf compares values structurally.
                        cellHeight.setCellHeight(
                            value = with(density) {
                                it.size.height.toDp().value
                            }
                        )
                    },
                    content = content
                )
            } else {
                // Standard items map the row position to a data index through
                // bannerItemIndex.
                val sectionIndex =
                    bannerItemIndex(index, mirrored, data.size)

                val item = data[sectionIndex]

                // Height comes from the shared cell height and width is 0.71 of it, so a 200 dp
                // cell gives a frame about 142 dp wide. Before any large item is measured, the
                // initial remembered value is used.
                standardItemFrame(
                    item = item,
                    modifier = Modifier
                        .height(cellHeight.getCellHeight().dp)
                        .aspectRatio(ratio = 0.71f, matchHeightConstraintsFirst = false),
                    content = content,
                )
            }
        }
    }
}

/**
 * Returns the raw float inside the stored Dp, which the caller turns back into dp.
 */
private fun MutableState<Dp>.getCellHeight() = value.value

private fun MutableState<Dp>.setCellHeight(value: Float) {
    this.value = Dp(value)
}
