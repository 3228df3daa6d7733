/*
 * Renders each element of data as one full page of a horizontal pager and passes it to the
 * caller's content lambda.
 */
package ui.banner.types

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import style.BannerStyle
import language.LanguageCode

@Composable
fun CUSpotlightGame(
    data: List<Any>,
    modifier: Modifier = Modifier,
    content: @Composable (Any, LanguageCode, BannerStyle) -> Unit,
) {
    val pagerState = rememberPagerState { data.size }

    HorizontalPager(
        state = pagerState,
        modifier = modifier
    ) { page ->
        val theme = BannerStyle.Universal

        // Every page gets the same LanguageCode.STANDARD and BannerStyle.Universal, and only the
        // item varies.
        content(
            data[page],
            LanguageCode.STANDARD,
            theme
        )
    }
}
