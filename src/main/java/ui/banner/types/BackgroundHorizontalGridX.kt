/*
 * Lays out a fixed-height banner area that can draw a faded, rounded parallax image behind a grid
 * of items, each drawn by the caller's content lambda. The height comes from rememberGridSize,
 * which adds up the item size per row, the gaps between rows and the indicator band above and
 * below. ADVANCED arrangements pass the whole list to BannerItems.gridArrangement. Every other
 * arrangement builds a LazyHorizontalGrid with pageCount rows and fills it through addGridItems,
 * which emits items into the grid's own scope.
 */
package ui.banner.types

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.banner.defaults.BannerDefaults
import ui.banner.grid.GridHelpers
import ui.banner.model.BannerSize
import ui.banner.model.GameArrangement
import ui.dimens.Dimens
import ui.language.LanguageCode

@Composable
fun BackgroundHorizontalGridX(
    data: List<Any?>,
    modifier: Modifier = Modifier,
    icons: String? = null,
    contentDescription: String? = null,
    hasIds: Boolean = false,
    isImageX: Boolean = false,
    isImageY: Boolean = false,
    type: GameArrangement = GameArrangement.STANDARD,
    sizeX: Boolean = false,
    pageCount: Int = 2,
    columnScope: PaddingValues = BannerDefaults.contentPadding(),
    showSlider: Boolean = true,
    space: Dp = BannerDefaults.itemSpacing(),
    enableOverflow: Boolean = false,
    zoomPage: Boolean = false,
    content: @Composable (Any?, LanguageCode, BannerSize) -> Unit
) {
    val gridState = rememberLazyGridState()
    // The indicator band is 40dp only when contentDescription is non-empty, otherwise 0dp; the
    // same test also decides whether the background image is drawn and whether side padding is
    // added.
    val pageIndicatorHeightDp = (if (contentDescription.isNullOrEmpty()) 0 else 40).dp
    val pageIndicatorPaddingTop = if (!contentDescription.isNullOrEmpty()) Dimens.screenPadding() else 0.dp
    // Keyed on these four inputs, so the height is rebuilt only when one of them changes; the
    // indicator height is raised to at least Dimens.screenPadding(), so that padding is kept above
    // and below the rows even when there is no indicator.
    val pageHeight = remember(pageCount, type, isImageX, pageIndicatorHeightDp) {
        rememberGridSize(
            pageCount = pageCount,
            type = type,
            pageIndicatorHeightDp = pageIndicatorHeightDp.value.coerceAtLeast(Dimens.screenPadding().value).dp,
            space = BannerDefaults.itemSpacing(),
            isImageX = isImageX
        )
    }

    Box(
        contentAlignment = j3.c_2.a.h(),
        modifier = Modifier
            .fillMaxWidth()
            .height(pageHeight.value)
            .padding(horizontal = pageIndicatorPaddingTop)
    ) {
        // The image is placed before the grid inside the Box, so the grid is drawn on top of it;
        // blur is added only when sizeX is true.
        if (contentDescription != null && contentDescription.isNotEmpty()) {
            ParallaxImage(
                modifier = modifier
                    .fillMaxSize()
                    .alpha(0.7F)
                    .clip(RoundedCornerShape(16.dp))
                    .then(if (sizeX) Modifier.blur(13.dp) else Modifier),
                icons = icons,
                contentDescription = contentDescription,
                height = pageHeight.value,
                hasIds = isImageY
            )
        }

        if (type == GameArrangement.ADVANCED) {
            BannerItems.gridArrangement(
                list = data,
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(space),
                verticalArrangement = Arrangement.spacedBy(space),
                columnScope = columnScope,
                pageContent = { sheet, orientation, size ->
                    BannerItems.itemContent(
                        items = sheet,
                        modifier = Modifier.fillMaxHeight(),
                        sizeBanner = size,
                        bannerTypeX = hasIds,
                        isBannerY = true,
                        orientation = orientation,
                        content = content
                    )
                }
            )
        } else {
            // Fixed(pageCount) gives pageCount rows, so with the default of 2 the items fill each
            // column two at a time while the grid scrolls sideways.
            val gridCells = GridCells.Fixed(pageCount)
            // The vertical padding equals the indicator height, which keeps the rows out of the
            // top and bottom bands counted in pageHeight; scrolling by touch is turned off when
            // showSlider is false.
            LazyHorizontalGrid(
                rows = gridCells,
                modifier = modifier.padding(vertical = pageIndicatorHeightDp).fillMaxSize(),
                state = gridState,
                contentPadding = columnScope,
                horizontalArrangement = Arrangement.spacedBy(space),
                verticalArrangement = Arrangement.spacedBy(space),
                flingBehavior = GridHelpers.rememberFlingBehavior(gridState, zoomPage),
                userScrollEnabled = showSlider
            ) {
                // Here isImageX is passed as sizeX, which picks ExtraLarge over Small, and hasIds
                // is passed as sizeY.
                addGridItems(data.size, enableOverflow, data, type, isImageX, hasIds, content, this)
            }
        }
    }
}

private fun addGridItems(
    size: Int,
    start: Boolean,
    list: List<*>,
    type: GameArrangement,
    sizeX: Boolean,
    sizeY: Boolean,
    pageContent: @Composable (Any?, LanguageCode, BannerSize) -> Unit,
    lazyGridScope: LazyGridScope
) {
    // Both the number of slots and the mapping from a slot to a list position come from
    // GridHelpers and depend on start. The raw slot index, not the list index, is what itemContent
    // receives.
    val itemCount = GridHelpers.itemCount(size, start)
    lazyGridScope.items(count = itemCount) { index ->
        val listItem = list[GridHelpers.itemIndex(index, start, size)]
        val orientation = GridHelpers.orientationOf(type)
        val bannerSize = if (sizeX) BannerSize.ExtraLarge else BannerSize.Small
        BannerItems.itemContent(
            items = listItem,
            index = index,
            sizeBanner = bannerSize,
            bannerTypeX = sizeY,
            orientation = orientation,
            content = pageContent
        )
    }
}

    private fun rememberGridSize(
        pageCount: Int,
        type: GameArrangement,
        pageIndicatorHeightDp: Dp,
        space: Dp,
        isImageX: Boolean
    ): State<Dp> {
    return derivedStateOf {
        // HORIZONTAL and VERTICAL each choose between two BannerItems values by isImageX; any
        // other arrangement, STANDARD included, uses the medium value.
        val sizeBanner = when (type) {
            GameArrangement.HORIZONTAL -> if (isImageX) BannerItems.horizontalDefaultPaddingValue() else BannerItems.horizontalSmallPaddingValue()
            GameArrangement.VERTICAL -> if (isImageX) BannerItems.extraLargeRangeValue() else BannerItems.verticalSmallRangeValue()
            else -> BannerItems.mediumRangeValue()
        }
        // For example, with pageCount 2, an item size of 100dp, a space of 8dp and an indicator of
        // 40dp, the height is 100*2 + 8*1 + 40*2 = 288dp.
        val itemSize = f5.k_2.i(sizeBanner)
        // Rows of items, the spacing between them and the padding on both sides
        itemSize * pageCount + space * (pageCount - 1) + pageIndicatorHeightDp * 2
    }
}
