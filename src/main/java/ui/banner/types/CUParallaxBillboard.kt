/*
 * Shows banner items either as one full-width item or as a horizontal pager, drawing each item
 * through CULargeBannerItem with the caller's content lambda. A single item skips the pager and
 * takes contentPadding itself. With several items, HorizontalPager applies the padding and
 * spacing. When infiniteLoop is set, the pager gets a larger page range and each page index is
 * folded back onto the list. An empty list draws nothing.
 */
package ui.banner.types

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.banner.defaults.BannerDefaults
import ui.banner.defaults.pageEndPadding

@Composable
@NonRestartableComposable
fun CUParallaxBillboard(
    data: List<*>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BannerDefaults.contentPadding(),
    spacing: Dp = BannerDefaults.spacing(),
    infiniteLoop: Boolean = false,
    userScrollEnabled: Boolean = true,
    content: @Composable (Any?) -> Unit,
) {
    // With one item there is no pager to apply contentPadding, so the caller's modifier gets the
    // padding directly.
    if (data.size == 1) {
        CULargeBannerItem(
            item = data.first(),
            modifier = modifier.padding(contentPadding).fillMaxWidth(),
            content = { item, _, _ -> content(item) },
        )
    } else if (data.isNotEmpty()) {
        // For infinite looping, expose a large virtual page range and start in its middle
        val pageCount = if (infiniteLoop) data.size * 100 else data.size
        // Starting in the middle lets the user scroll either way. For example, 3 items give 300
        // pages, starting at page 150, and 150 % 3 shows data[0].
        val initialPage = if (infiniteLoop) pageCount / 2 else 0
        // The initial page is used only when the state is first remembered, and the pageCount
        // lambda returns the captured count.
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
            // realIndex folds page 151 with 3 items onto data[1]. Each page gets a fresh Modifier
            // because the caller's modifier already went to the pager.
            CULargeBannerItem(
                item = data[realIndex],
                modifier = Modifier.padding(
                    PaddingValues(
                        end = pageEndPadding,
                    ),
                ).fillMaxWidth(),
                content = { item, _, _ -> content(item) },
            )
        }
    }
}
