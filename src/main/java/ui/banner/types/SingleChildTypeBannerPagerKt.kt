/*
 * Shows a list of banner items in a horizontal pager and picks a sized frame for each item from
 * the section type. SingleChildTypeBannerPager passes the list to DynamicTypePager. That function
 * sets the page count with bannerItemCount and turns each raw pager page back into a list index
 * with bannerItemIndex. The caller's lambda then reads data at that index and chooses a frame
 * composable. Each frame composable only sets size and corner shape on the modifier, then passes
 * the item and the caller's content lambda to standardItemFrame.
 */
package ui.banner.types

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.layout.SectionType
import language.LanguageCode
import sizing.ItemSize
import ui.banner.defaults.BannerDefaults
import ui.banner.utils.bannerItemCount
import ui.banner.utils.bannerItemIndex

/**
 * Gives a fixed 220 dp height across the full width with 12 dp corners, and passes
 * LanguageCode.HORIZONTAL to standardItemFrame.
 */
@Composable
fun <T> BillboardBannerItem(
    item: T,
    modifier: Modifier = Modifier,
    content: @Composable (Any?, LanguageCode, ItemSize) -> Unit
) {
    standardItemFrame(
        item,
        modifier.height(220.dp).fillMaxWidth(),
        RoundedCornerShape(12.dp),
        LanguageCode.HORIZONTAL,
        content = content
    )
}

/**
 * With a 4.0 aspect ratio the height is a quarter of the width, so a 360 dp wide slot is 90 dp
 * tall.
 */
@Composable
fun <T> ButtonBanner(item: T, modifier: Modifier = Modifier, content: @Composable (Any?, LanguageCode, ItemSize) -> Unit) {
    standardItemFrame(
        item,
        modifier.aspectRatio(4.0f).fillMaxWidth(),
        RoundedCornerShape(14.dp),
        content = content
    )
}

@Composable
fun <T> CULargeBannerItem(
    item: T,
    modifier: Modifier = Modifier,
    content: @Composable (Any?, LanguageCode, ItemSize) -> Unit
) {
    standardItemFrame(
        item,
        modifier.height(226.dp).fillMaxWidth(),
        MaterialTheme.shapes.large,
        LanguageCode.HORIZONTAL,
        content = content
    )
}

/**
 * With the default ratio of 2.1333, a 384 dp width matches a 180 dp height. heightIn comes before
 * aspectRatio in the chain, so its minimum bounds the size that aspectRatio can choose.
 */
@Composable
fun <T> LargeBannerItem(
    item: T,
    modifier: Modifier = Modifier,
    content: @Composable (Any?, LanguageCode, ItemSize) -> Unit,
    ratioFallback: Float = 2.1333f
) {
    standardItemFrame(
        item,
        modifier.heightIn(min = 180.dp).aspectRatio(ratioFallback).fillMaxWidth(),
        MaterialTheme.shapes.large,
        LanguageCode.HORIZONTAL,
        content = content
    )
}

@Composable
private fun <T> RectangleAdBanner(
    item: T,
    modifier: Modifier = Modifier,
    content: @Composable (Any?, LanguageCode, ItemSize) -> Unit
) {
    // The frame is 182 dp tall with 16 dp corners, and width is set by fillMaxWidth and then
    // widthIn.
    standardItemFrame(
        item,
        modifier.fillMaxWidth().height(182.dp).widthIn(min = 328.dp),
        RoundedCornerShape(16.dp),
        content = content
    )
}

@Composable
private fun DynamicTypePager(
    list: List<Any>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BannerDefaults.ContentPadding,
    pageSpacing: Dp = BannerDefaults.ItemSpacing,
    isUserScrollEnabled: Boolean = true,
    isLooped: Boolean = false,
    itemContent: @Composable PagerScope.(Int) -> Unit
) {
    // Returning here, before any remember call, means an empty list composes nothing and no page
    // is ever looked up.
    if (list.isEmpty()) return

    val realCount = list.size
    // When looping, the pager exposes more pages than there are items
    val pageCount = bannerItemCount(realCount, isLooped)
    // The provider is remembered with pageCount as its key, so the lambda given to the pager state
    // is replaced only when the count changes.
    val pageCountProvider = remember(pageCount) { { pageCount } }
    val state = rememberPagerState(pageCount = pageCountProvider)

    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        beyondViewportPageCount = 3,
        pageSpacing = pageSpacing,
        userScrollEnabled = isUserScrollEnabled
    ) { rawPage ->
        // Map the pager page back to an index into the list
        val index = bannerItemIndex(rawPage, isLooped, realCount)
        // The pager scope is passed on as the receiver, so itemContent runs with PagerScope
        // available.
        itemContent(this, index)
    }
}

@Composable
fun SingleChildTypeBannerPager(
    data: List<Any>,
    bannerType: SectionType,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BannerDefaults.ContentPadding,
    pageSpacing: Dp = BannerDefaults.ItemSpacing,
    isUserScrollEnabled: Boolean = true,
    isLooped: Boolean = false,
    content: @Composable (Any?, LanguageCode, ItemSize) -> Unit
) {
    // Here page is the list index already mapped by bannerItemIndex, not the raw pager page.
    DynamicTypePager(data, modifier, contentPadding, pageSpacing, isUserScrollEnabled, isLooped) { page ->
        val singleItem = data[page]
        // Button2 goes to ButtonBanner. Every type other than RectangleAd and Button2 uses
        // LargeBannerItem with its default ratio.
        when (bannerType) {
            SectionType.RectangleAd -> RectangleAdBanner(singleItem, content = content)
            SectionType.Button2 -> ButtonBanner(singleItem, content = content)
            else -> LargeBannerItem(singleItem, content = content)
        }
    }
}
