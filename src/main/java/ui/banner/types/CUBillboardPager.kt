/*
 * Shows each list element as one page of a horizontal pager and scales every page by its distance
 * from the current scroll position, so the pages beside the centred one look smaller. With an
 * empty list nothing is composed. Otherwise the page count is the list size, read through
 * getPageCount.
 */
package ui.banner.types

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import kotlin.math.absoluteValue
import ui.banner.defaults.BannerDefaults
import language.LanguageCode
import sizing.ItemSize

@Composable
fun CUBillboardPager(
    data: List<Any?>,
    modifier: Modifier = Modifier,
    columnScope: PaddingValues = BannerDefaults.contentPadding(),
    pageSpacing: Dp = BannerDefaults.itemSpacing(),
    userScrollEnabled: Boolean = true,
    content: @Composable (Any?, LanguageCode, ItemSize) -> Unit
) {
    if (data.isNotEmpty()) {
        // The pager reads the page count from this lambda, so it equals data.size with one page
        // per element.
        val pagerState = rememberPagerState {
            data.getPageCount()
        }

        HorizontalPager(
            state = pagerState,
            modifier = modifier.fillMaxWidth(),
            contentPadding = columnScope,
            pageSpacing = pageSpacing,
            userScrollEnabled = userScrollEnabled
        ) { page ->
            val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
            val sheet = data[page]
            // Pages further from the current one shrink, down to half
            val scale = (1f - pageOffset * 0.1f).coerceAtLeast(0.5f)

            // The same factor is used on both axes. A page one full page away has offset 1 and is
            // drawn at 0.9, and the 0.5 floor is reached at offset 5.
            val pageModifier = Modifier.graphicsLayer {
                scaleX = scale
                scaleY = scale
            }

            BillboardBannerItem(
                sheet,
                pageModifier,
                content
            )
        }
    }
}

private fun List<*>.getPageCount(): Int {
    return this.size
}
