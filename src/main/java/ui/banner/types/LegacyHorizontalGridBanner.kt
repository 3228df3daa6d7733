/*
 * Renders a list as a horizontally scrolling banner, using a multi-row lazy grid when more than
 * one row is requested and a single lazy row otherwise. Both paths share the same fixed height,
 * padding, spacing, scroll switch and snap flag. Each builds its fling behavior from its own
 * remembered scroll state. Every entry is drawn through BannerItem at ItemSize.Small with
 * LanguageCode.STANDARD, and the caller's content lambda is passed along.
 */
package ui.banner.types

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import language.LanguageCode
import sizing.ItemSize
import ui.banner.defaults.BannerDefaults
import ui.banner.utils.bannerItemCount
import ui.banner.utils.bannerItemIndex
import ui.banner.utils.rememberGridFlingBehavior
import ui.banner.utils.rememberRowFlingBehavior

/**
 * The caller's modifier goes on the outer Column, while each lazy container gets its own
 * fixed-height modifier. The content lambda receives each element together with the size and
 * language code chosen here.
 */
@Composable
internal fun <T> LegacyHorizontalGrid(
    data: List<T>,
    modifier: Modifier = Modifier,
    rows: Int = 2,
    contentPadding: PaddingValues = BannerDefaults.ContentPadding,
    spacing: Dp = BannerDefaults.ItemSpacing,
    userScrollEnabled: Boolean = true,
    snap: Boolean = false,
    infinite: Boolean = false,
    content: @Composable (T, LanguageCode, ItemSize) -> Unit
) {
    // Each row is 105dp tall, with spacing between rows
    val height = 105.dp * rows + spacing * (rows.coerceAtLeast(1) - 1)

    // The height computed above applies to either container. For rows = 2 and 8dp spacing it is
    // 105 * 2 + 8 * 1 = 218dp, and for rows = 1 the spacing term is zero, leaving 105dp.
    Column(modifier = modifier.fillMaxWidth()) {
        val size = data.size
        when {
            // Only a row count above one gets the grid, and one, zero or any lower count falls
            // through to the single row.
            rows > 1 -> {
                // Each branch remembers its own state, so a change of rows across the threshold
                // starts the other container from fresh scroll state.
                val gridState = rememberLazyGridState()
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(rows),
                    modifier = Modifier.fillMaxWidth().height(height),
                    state = gridState,
                    contentPadding = contentPadding,
                    flingBehavior = rememberGridFlingBehavior(gridState, snap),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    verticalArrangement = Arrangement.spacedBy(spacing),
                    userScrollEnabled = userScrollEnabled
                ) {
                    // Items are looked up through bannerItemIndex rather than by the raw lazy index.
                    items(
                        count = bannerItemCount(size, infinite)
                    ) { index ->
                        BannerItem(
                            data[bannerItemIndex(index, infinite, size)],
                            Modifier.fillMaxWidth(),
                            size = ItemSize.Small,
                            languageCode = LanguageCode.STANDARD,
                            content = content
                        )
                    }
                }
            }

            else -> {
                val listState = rememberLazyListState()
                LazyRow(
                    modifier = Modifier.fillMaxWidth().height(height),
                    state = listState,
                    contentPadding = contentPadding,
                    flingBehavior = rememberRowFlingBehavior(listState, snap),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    userScrollEnabled = userScrollEnabled
                ) {
                    // Unlike the grid, the row's item count is the plain list size, while each
                    // index still passes through bannerItemIndex with the infinite flag.
                    items(count = size) { index ->
                        BannerItem(
                            data[bannerItemIndex(index, infinite, size)],
                            Modifier.fillMaxWidth(),
                            size = ItemSize.Small,
                            languageCode = LanguageCode.STANDARD,
                            content = content
                        )
                    }
                }
            }
        }
    }
}
