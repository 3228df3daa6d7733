/*
 * Shows banner items either as one full-width LargeBannerItem or as a horizontal pager of them,
 * passing each item to the caller's content lambda. A single item skips the pager and takes
 * contentPadding itself. Several items go to HorizontalPager, which applies the padding and
 * spacing. When infiniteLoop is set, the page range is multiplied and each page index is folded
 * back onto the list. Only paged items get aspectRatio as ratioFallback.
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

@Composable
fun StandardPager(
    data: List<*>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BannerDefaults.contentPadding(),
    spacing: Dp = BannerDefaults.spacing(),
    infiniteLoop: Boolean = false,
    userScrollEnabled: Boolean = true,
    aspectRatio: Float = 2.1333f,
    content: @Composable (Any?) -> Unit,
) {
    // The single-item branch puts the padding on the caller's modifier, and this call does not
    // pass aspectRatio.
    if (data.size == 1) {
        LargeBannerItem(
            item = data.first(),
            modifier = modifier.padding(contentPadding).fillMaxWidth(),
            content = { item, _, _ -> content(item) },
        )
    } else if (data.isNotEmpty()) {
        // For infinite looping, expose a large virtual page range and start in its middle
        val pageCount = if (infiniteLoop) data.size * 100 else data.size
        // For example, 4 looping items give 400 pages, starting at page 200, which shows data[0]
        // and leaves room to scroll both ways.
        val initialPage = if (infiniteLoop) pageCount / 2 else 0
        // The remembered state keeps its page across recompositions, so initialPage only takes
        // effect the first time.
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            pageCount = { pageCount },
        )
        HorizontalPager(
            state = pagerState,
            modifier = modifier.fillMaxWidth(),
            contentPadding = contentPadding,
            pageSpacing = spacing,
            userScrollEnabled = userScrollEnabled,
        ) { page ->
            val realIndex = if (infiniteLoop) page % data.size else page
            // Page 203 with 4 items maps to data[3]. Pages use a fresh Modifier because the
            // caller's modifier is already on the pager.
            LargeBannerItem(
                item = data[realIndex],
                modifier = Modifier.padding(
                    PaddingValues(
                        end = pageEndPadding,
                    ),
                ).fillMaxWidth(),
                content = { item, _, _ -> content(item) },
                ratioFallback = aspectRatio,
            )
        }
    }
}
