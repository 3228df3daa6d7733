/*
 * Lays out banner items as either one stretched item or a horizontal pager of LargeBannerItem
 * pages, and leaves the drawing of each item to content. With one item no pager is created, so
 * infinite, pageSpacing, userScrollEnabled and cardWidth have no effect, and contentPadding
 * becomes plain padding on that item. With several items, the pager can give the look of endless
 * scrolling by multiplying the page count and wrapping indices back into data.
 */
package ui.banner.types

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.banner.defaults.BannerDefaults
import ui.banner.defaults.pageEndPadding
import sizing.ItemSize
import language.LanguageCode

@Composable
fun CUStandardPager(
    data: List<Any>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BannerDefaults.contentPadding(),
    pageSpacing: Dp = BannerDefaults.spacing(),
    infinite: Boolean = false,
    userScrollEnabled: Boolean = true,
    cardWidth: Float = 2.1333f,
    content: @Composable (item: Any?, language: LanguageCode, size: ItemSize) -> Unit
) {
    val sizeOfData = data.size

    when (sizeOfData) {
        1 -> {
            LargeBannerItem(
                item = data.first(),
                modifier = modifier
                    .padding(contentPadding)
                    .fillMaxWidth(),
                content = content,
            )
        }

        // An empty list renders nothing and returns before any pager state is remembered.
        0 -> return
        else -> {
            val pageCount = if (infinite) sizeOfData * 100 else sizeOfData
            // Starting in the middle leaves room to swipe both ways. With 3 items there are 300
            // pages, the pager opens at page 150, and 150 % 3 = 0, so it shows the first item.
            val initialPage = if (infinite) pageCount / 2 else 0
            val pagerState = rememberPagerState(initialPage) { pageCount }

            HorizontalPager(
                state = pagerState,
                modifier = modifier.fillMaxWidth(),
                contentPadding = contentPadding,
                pageSpacing = pageSpacing,
                userScrollEnabled = userScrollEnabled,
            ) { index ->
                val actualIndex = when {
                    // The modulo maps every virtual page back into data, so page 151 with 3 items
                    // shows data[1].
                    infinite -> index % sizeOfData
                    else -> index
                }

                LargeBannerItem(
                    item = data[actualIndex],
                    modifier = Modifier
                        .padding(PaddingValues(end = pageEndPadding))
                        .fillMaxWidth(),
                    content = content,
                    ratioFallback = cardWidth,
                )
            }

        }
    }
}
