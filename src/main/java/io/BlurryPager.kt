/*
 * Shows a horizontal pager whose pages are shifted, shrunk, faded and blurred according to their
 * distance from the current page, plus a blurred backdrop pager. BlurryPager runs the interactive
 * HorizontalPager, passes each page and its offset to ItemContent, and reports page changes to the
 * caller. BackgroundRow keeps its own non-scrollable, reverse-laid-out pager positioned from a
 * foreground PagerState. Both read the page count, the off-screen page count and the alpha factor
 * from one BlurryPagerState.
 */
package io

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import kotlin.math.abs

@Composable
fun BackgroundRow(
    state: BlurryPagerState,
    horizontalState: PagerState,
    modifier: Modifier = Modifier,
    itemContent: @Composable (Int, Modifier) -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        // Starts on the foreground's current page, so the backdrop is already in place before the
        // sync effect's first scroll.
        val pagerState = rememberPagerState(
            initialPage = horizontalState.currentPage,
            pageCount = state.pageCount,
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .alpha(0.6f),
            beyondViewportPageCount = state.beyondViewportPageCount,
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = false,
            reverseLayout = true
        ) { index ->
            val pageOffset = pagerState.pageOffset(index)
            // Content fades by absolute offset. With alphaFactor 0.6, the centred page gets 1.2, a
            // page one away gets 0.6 and a page two away gets 0.
            itemContent(
                index,
                Modifier
                    .fillMaxSize()
                    .blur(50.dp)
                    .alpha((2f - abs(pageOffset)) * state.alphaFactor)
            )
        }

        // Keeps the background pager in sync with the foreground pager's position
        LaunchedEffect(Unit) {
            // Emits on each change of the foreground page or fraction and jumps the backdrop to
            // that position. Because it is keyed on Unit, it starts once and runs for as long as
            // this composable stays composed.
            snapshotFlow {
                Pair(
                    horizontalState.currentPage, horizontalState.currentPageOffsetFraction
                )
            }.collect { (page, offset) ->
                pagerState.scrollToPage(page, offset)
            }
        }
    }
}

@Composable
fun BlurryPager(
    state: BlurryPagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    pagerState: PagerState = rememberPagerState(
        initialPage = state.initialPage, pageCount = state.pageCount
    ),
    userScrollEnabled: Boolean = true,
    onPageChange: (Int) -> Unit = { },
    itemContent: @Composable (Int, Modifier) -> Unit
) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxHeight(),
        contentPadding = contentPadding,
        beyondViewportPageCount = state.beyondViewportPageCount,
        userScrollEnabled = userScrollEnabled,
    ) { index ->

        val pageOffset = pagerState.pageOffset(index)
        ItemContent(
            page = index,
            currentPage = pagerState.currentPage,
            pageOffset = pageOffset,
            state = state,
            itemContent = itemContent,
        )
    }

    // Keyed on currentPage, so it fires on first composition and again whenever currentPage
    // changes. Nothing is reported while the pager has zero pages.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.pageCount > 0) {
            onPageChange(pagerState.currentPage)
        }
    }
}
