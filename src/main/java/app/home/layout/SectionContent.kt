/*
 * Derives three numbers from the section type: the grid column count, the number of items per
 * sideways column and a pager page ratio. These pick a wrapping grid, a horizontal pager or a
 * LazyRow, checked in that order. One item size, also derived from those numbers, applies to every
 * item of the section.
 */
package app.home.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import language.LanguageCode
import sizing.ItemSize

/**
 * Lays out a section's items the way its [SectionType] asks: pagers page through one item at a
 * time, grids wrap into rows of a fixed column count, multi-row layouts scroll columns of items
 * sideways, and everything else is one sideways-scrolling row. [isExpanded] shows every item in a
 * grid instead. Each item is drawn by [content] with the orientation and size its layout gives it.
 */
@Composable
fun <T> SectionContent(
    data: List<T>,
    widgetLayoutType: SectionType,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    scrollable: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable (T, LanguageCode, ItemSize) -> Unit,
) {
    // An empty list draws nothing at all, not even the padding.
    if (data.isEmpty()) return
    val spacing = 8.dp
    // A non-zero column count selects the grid below. Types not listed get 0, unless isExpanded
    // gives them 3. The columns value of a GameList is raised to at least 1.
    val columns = when (widgetLayoutType) {
        is SectionType.SquareGrid -> 2
        is SectionType.Thumbnail5Column -> 5
        is SectionType.Thumbnail9Column -> 3
        is SectionType.GameList -> widgetLayoutType.columns.coerceAtLeast(1)
        else -> if (isExpanded) 3 else 0
    }
    // Only the two grid-row types carry a row count. It is raised to at least 1 because chunked
    // below rejects a size of 0.
    val rows = when (widgetLayoutType) {
        is SectionType.LegacyHorizontalGrid -> widgetLayoutType.rows
        is SectionType.HorizontalGridX -> widgetLayoutType.rows
        else -> 1
    }.coerceAtLeast(1)
    // A null ratio means the section is not laid out as a pager.
    val pageRatio = when (widgetLayoutType) {
        is SectionType.StandardPager -> widgetLayoutType.aspectRatio
        is SectionType.DynamicStandardPager -> widgetLayoutType.aspectRatio
        // These five types carry no ratio of their own and share a width-to-height ratio of
        // 2.1333.
        SectionType.ParallaxImagePager, SectionType.Billboard, SectionType.RectangleAd,
        SectionType.SquareDouble, SectionType.GamesSpotlight -> 2.1333f
        else -> null
    }
    // Thumbnail5Column (5 columns) or LegacyHorizontalGrid(2) gives Small. SquareGrid (2 columns,
    // 1 row) or a plain row gives Regular.
    val size = if (columns > 3 || rows > 1) ItemSize.Small else ItemSize.Regular
    // The grid is checked before the pager, so an expanded pager type gets 3 columns and is drawn
    // as a grid.
    when {
        columns > 0 -> Column(
            modifier = modifier.padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // chunked splits the items into rows of the column count, so 7 items in 3 columns give
            // rows of 3, 3 and 1.
            data.chunked(columns).forEach { line ->
                Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                    // Every item and filler Spacer has weight 1, so each cell gets an equal share
                    // of the row width after spacing.
                    line.forEach { item ->
                        Box(Modifier.weight(1f)) { content(item, LanguageCode.VERTICAL, size) }
                    }
                    // A short last row keeps the others' column widths.
                    repeat(columns - line.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }

        // Reached only when columns is 0, which means the type is not in the grid list and
        // isExpanded is false.
        pageRatio != null -> {
            val pagerState = rememberPagerState { data.size }
            // Modifier.aspectRatio needs a positive value, so a pager type whose ratio is 0 or
            // below falls back to 2.1333. With scrollable false, the user cannot swipe between
            // pages.
            HorizontalPager(
                state = pagerState,
                modifier = modifier,
                contentPadding = contentPadding,
                pageSpacing = spacing,
                userScrollEnabled = scrollable,
            ) { page ->
                Box(Modifier.fillMaxWidth().aspectRatio(if (pageRatio > 0f) pageRatio else 2.1333f)) {
                    content(data[page], LanguageCode.HORIZONTAL, size)
                }
            }
        }

        else -> LazyRow(
            modifier = modifier,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            userScrollEnabled = scrollable,
        ) {
            // Items are grouped into sideways columns of rows items each, so with rows = 2, five
            // items give columns of 2, 2 and 1. A column takes 0.28 of the row's width when it
            // stacks more than one item, and 0.36 otherwise.
            itemsIndexed(data.chunked(rows)) { _, column ->
                Column(
                    modifier = Modifier.fillParentMaxWidth(if (rows > 1) 0.28f else 0.36f),
                    verticalArrangement = Arrangement.spacedBy(spacing),
                ) {
                    column.forEach { item -> content(item, LanguageCode.STANDARD, size) }
                }
            }
        }
    }
}
