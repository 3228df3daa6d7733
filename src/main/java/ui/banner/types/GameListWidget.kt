/*
 * Lays out a list as a horizontally scrolling grid of game cards with a fixed number of rows,
 * drawn over a cropped banner image when a title or an image url is present. The outer Box takes
 * its height from gridHeight, so the image and the grid fill a space sized from the card type, row
 * count and vertical padding rather than from their content. Each cell passes the caller's content
 * lambda to GameCard. The cell count and each cell's data position come from bannerItemCount and
 * bannerItemIndex, given isInfinite.
 */
package ui.banner.types

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ui.banner.defaults.BannerDefaults
import ui.banner.model.BannerItemType
import ui.banner.model.GameItemMode
import ui.banner.utils.bannerItemCount
import ui.banner.utils.bannerItemIndex
import ui.banner.utils.rememberGridFlingBehavior
import ui.banner.utils.toGameCardType
import ui.theme.BannerHorizontalPadding
import ui.theme.BannerVerticalPadding

@Composable
internal fun <T> CUGameListWidget(
    data: List<T>,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    title: String? = null,
    clickEnabled: Boolean = false,
    itemType: BannerItemType = BannerItemType.STANDARD,
    isArabic: Boolean = false,
    rowCount: Int = 2,
    paddingValues: PaddingValues = BannerDefaults.ContentPadding,
    userScrollEnabled: Boolean = true,
    spacing: Dp = BannerDefaults.ItemSpacing,
    isInfinite: Boolean = false,
    snapEnabled: Boolean = false,
    content: @Composable (
        item: T,
        index: Int,
        backgroundUrl: String?,
    ) -> Unit
) {
    // One state object drives both the grid and rememberGridFlingBehavior.
    val gridState = rememberLazyGridState()
    val size = data.size
    // The banner image is only drawn when a title or an image url is present
    val hasNoImage = title.isNullOrEmpty() && imageUrl.isNullOrEmpty()
    val verticalPadding = BannerVerticalPadding
    // Keyed on rowCount, itemType and verticalPadding, so the height is rebuilt only when one of
    // them changes. Spacing here is always gridHeightState's default, not this function's spacing
    // argument.
    val gridHeight by remember(rowCount, itemType, verticalPadding) {
        gridHeightState(rowCount, itemType, verticalPadding)
    }

    // The caller's modifier is applied to the image and to the grid, while this Box always starts
    // from a fresh Modifier carrying the computed height.
    Box(modifier = Modifier.fillMaxWidth().height(gridHeight)) {
        if (!hasNoImage) {
            AsyncImage(
                model = imageUrl,
                contentDescription = "Banner Image",
                modifier = modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        }
        LazyHorizontalGrid(
            rows = GridCells.Fixed(rowCount),
            modifier = modifier.padding(vertical = verticalPadding).fillMaxHeight(),
            state = gridState,
            contentPadding = PaddingValues(horizontal = BannerHorizontalPadding),
            flingBehavior = rememberGridFlingBehavior(gridState, snapEnabled),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing),
            userScrollEnabled = userScrollEnabled,
        ) {
            // GameCard receives the lazy index, not the data position that bannerItemIndex returns
            // for it.
            items(count = bannerItemCount(size, isInfinite)) { index ->
                GameCard(
                    item = data[bannerItemIndex(index, isInfinite, size)],
                    index = index,
                    mode = GameItemMode.Universal,
                    clickEnabled = clickEnabled,
                    cardType = toGameCardType(itemType),
                    content = content,
                )
            }
        }
    }
}

/**
 * The derived block reads no snapshot state, so its value is computed once for each set of
 * remember keys.
 */
private fun gridHeightState(
    rowCount: Int,
    itemType: BannerItemType,
    verticalPadding: Dp = BannerVerticalPadding,
    spacing: Dp = BannerDefaults.ItemSpacing,
): State<Dp> = derivedStateOf { gridHeight(itemType, rowCount, spacing, verticalPadding) }

// Height of all rows plus the spacing between them and the vertical padding on both sides
private fun gridHeight(itemType: BannerItemType, rowCount: Int, spacing: Dp, verticalPadding: Dp): Dp {
    // Any type other than VERTICAL or HORIZONTAL falls back to the standard card height.
    val itemHeight = when (itemType) {
        BannerItemType.VERTICAL -> VerticalCardHeight.dp
        BannerItemType.HORIZONTAL -> HorizontalCardHeight.dp
        else -> StandardCardHeight.dp
    }
    // For example, 2 rows of 100.dp cards with 8.dp spacing and 12.dp padding give 200 + 8 + 24 =
    // 232.dp. With one row, the spacing term is zero.
    return itemHeight * rowCount + spacing * (rowCount - 1) + verticalPadding * 2
}
