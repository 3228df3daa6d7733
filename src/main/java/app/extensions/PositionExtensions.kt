package app.extensions

import androidx.compose.foundation.pager.PagerState

/**
 * Example: current page 3, page 1 and offset fraction 0.5 give 2.5.
 */
fun PagerState.remainingSpace(space: Int): Float =
    this.currentPage - space + this.currentPageOffsetFraction
