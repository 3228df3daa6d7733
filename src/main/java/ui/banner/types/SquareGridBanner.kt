/*
 * Splits the list into pages of up to four entries and shows them in a HorizontalPager, one
 * Grid4Page per page.
 */
package ui.banner.types

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ui.banner.defaults.BannerDefaults

@Composable
@NonRestartableComposable
fun SquareGridBanner(
    data: List<Any>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BannerDefaults.contentPadding(),
    spacing: Dp = BannerDefaults.spacing(),
    enabled: Boolean = true,
    content: @Composable (Any?, Any?, Any?) -> Unit
) {
    // Empty data renders nothing, so the pager is never built with zero pages.
    if (data.isEmpty()) return
    // chunked(4) keeps the list order and leaves a shorter last page, so 10 entries give pages of
    // 4, 4 and 2.
    val pages = data.chunked(4)
    // The page count comes from pages.size through the lambda. enabled only controls whether the
    // user can swipe between pages.
    HorizontalPager(
        state = rememberPagerState { pages.size },
        modifier = modifier.fillMaxWidth(),
        contentPadding = contentPadding,
        pageSpacing = spacing,
        userScrollEnabled = enabled
    ) { pageIndex ->
        Grid4Page(pages[pageIndex], content = content)
    }
}
