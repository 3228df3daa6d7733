package lazygrid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Lays out [count] items in the uneven grid's rows: every third item, from the first, takes the
 * whole width, and the two after it share the next row. [measure] measures one item at the given
 * width.
 */
fun MeasureScope.measureUnevenGrid(
    count: Int,
    constraints: Constraints,
    measure: (index: Int, Constraints) -> List<Placeable>,
): MeasureResult {
    val width = constraints.maxWidth
    val half = width / 2
    val placed = ArrayList<Triple<Placeable, Int, Int>>()
    var rowTop = 0
    var rowHeight = 0
    for (index in 0 until count) {
        val slot = index % 3
        if (slot != 2) {
            rowTop += rowHeight
            rowHeight = 0
        }
        val x = if (slot == 2) half else 0
        measure(index, Constraints.fixedWidth(if (slot == 0) width else half)).forEach {
            placed += Triple(it, x, rowTop)
            rowHeight = maxOf(rowHeight, it.height)
        }
    }
    val height = (rowTop + rowHeight).coerceIn(constraints.minHeight, constraints.maxHeight)
    return layout(width, height) {
        placed.forEach { (placeable, x, y) -> placeable.place(x, y) }
    }
}

/** The uneven grid's measure policy for [itemProvider], kept for as long as [state] is the same. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rememberLazyLayoutMeasurePolicy(
    itemProvider: LazyLayoutItemProvider,
    state: ScrollState,
): LazyLayoutMeasureScope.(Constraints) -> MeasureResult = remember(itemProvider, state) {
    { constraints -> measureUnevenGrid(itemProvider.itemCount, constraints) { index, c -> measure(index, c) } }
}
