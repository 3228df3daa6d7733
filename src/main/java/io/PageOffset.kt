/*
 * Signed distance, in pages, between the scroll position and a page.
 */
package io

import androidx.compose.foundation.pager.PagerState

fun PagerState.pageOffset(
    page: Int,
): Float {
    return ((currentPage - page) + currentPageOffsetFraction)
}
