/*
 * Bundles the configuration that BlurryPager, BackgroundRow and ItemContent read to size the pager
 * and to scale each page's fade, blur and shift by its offset.
 */
package io

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

data class BlurryPagerState(
    val pageCount: () -> Int,
    val initialPage: Int,
    val alphaFactor: Float,
    val blurFactor: Float,
    val offsetFactor: Float,
    val beyondViewportPageCount: Int,
) {

    companion object {

        const val DefaultIndex = 0

    }
}

@Composable
fun rememberBlurryPagerState(
    initialPage: Int = BlurryPagerState.DefaultIndex,
    alphaFactor: Float = 0.6f,
    blurFactor: Float = 5f,
    offsetFactor: Float = 0.15f,
    beyondViewportPageCount: Int = 5,
    pageCount: () -> Int,
): BlurryPagerState {
    // Only initialPage, pageCount and beyondViewportPageCount are keys, so changing just a factor
    // keeps returning the earlier instance.
    return remember(initialPage, pageCount, beyondViewportPageCount) {
        BlurryPagerState(
            pageCount = pageCount,
            initialPage = initialPage,
            alphaFactor = alphaFactor,
            blurFactor = blurFactor,
            offsetFactor = offsetFactor,
            beyondViewportPageCount = beyondViewportPageCount
        )
    }
}
