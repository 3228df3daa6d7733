/*
 * Lays out a list of banner items as one large banner above a horizontally swipeable pager of
 * thumbnail pages. Thumbnail9Column takes the first item as the banner and splits the rest into
 * groups of four, one group per page. Grid4Page draws each group by splitting it into pairs that
 * become equal-width columns. Every item, banner or thumbnail, is drawn through standardItemFrame
 * with the caller's content lambda.
 */
package ui.banner.types

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Thumbnail9Column(
    data: List<Any>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 8.dp,
    userScrollEnabled: Boolean = true,
    content: @Composable (
        itemData: Any,
        height: Dp,
        width: Dp
    ) -> Unit,
) {
    // With no items nothing is drawn; returning here also keeps first() below from throwing.
    if (data.isEmpty()) return
    val bigBanner = data.first()
    val gridList = data.drop(1)
    // Example: 9 items leave 8 grid items, giving two full pages; 6 items leave 5, giving pages of
    // 4 and 1.
    val gridThumbnails = remember(gridList) { gridList.chunked(4) }
    // The page count comes from a lambda, so the pager follows a changed number of groups.
    val pagerState = rememberPagerState { gridThumbnails.size }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier goes only to the banner; the pager below gets contentPadding but
        // builds its own modifier.
        standardItemFrame(
            itemData = bigBanner,
            modifier = modifier
                .padding(contentPadding)
                .height(186.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            content = content
        )
        // A single-item list shows only the banner, with no empty pager.
        if (gridThumbnails.isNotEmpty()) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = contentPadding,
                userScrollEnabled = userScrollEnabled,
                pageSpacing = pageSpacing
            ) { page ->
                Grid4Page(
                    data = gridThumbnails[page],
                    content = content,
                )
            }
        }
    }
}

/**
 * A vertical grid displaying [data] within the child's modifier.
 * each even index banner child is placed in the top row, otherwise in bottom row
 *
 * @param data tuples of data to populate this page. **if number is odd the bottom row will not be filled
 * @param content data provider composable for the thumbnail child component
 */
@Composable
fun Grid4Page(
    data: List<Any>,
    modifier: Modifier = Modifier,
    content: @Composable (itemData: Any, height: Dp, width: Dp) -> Unit,
) {
    // Example: a group of 3 gives [a, b] and [c], so the second column holds only c and its bottom
    // cell stays empty.
    val pairs = remember(data) { data.chunked(2) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(236.dp)
        ,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each pair gets weight 1, so a lone pair fills the full row width.
        pairs.forEach {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                it.forEach {
                    standardItemFrame(
                        itemData = it,
                        modifier = Modifier
                            .weight(1f)
                            .height(110.dp),
                        shape = RoundedCornerShape(16.dp),
                        content = content
                    )
                }
            }
        }
    }
}
