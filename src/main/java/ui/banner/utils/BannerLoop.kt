package ui.banner.utils

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable

/** How many positions a banner row or pager offers: a looping one repeats its items a hundred times. */
fun bannerItemCount(count: Int, infinite: Boolean): Int = if (infinite) count * 100 else count

/** The item that a banner position shows: a looping banner folds its positions back onto the items. */
fun bannerItemIndex(index: Int, infinite: Boolean, count: Int): Int = if (infinite) index % count else index

/** A banner row's fling: it snaps to an item when [snap] is on, and glides freely otherwise. */
@Composable
fun rememberRowFlingBehavior(state: LazyListState, snap: Boolean): FlingBehavior =
    if (snap) rememberSnapFlingBehavior(state) else ScrollableDefaults.flingBehavior()

/** A banner grid's fling: it snaps to a column when [snap] is on, and glides freely otherwise. */
@Composable
fun rememberGridFlingBehavior(state: LazyGridState, snap: Boolean): FlingBehavior =
    if (snap) rememberSnapFlingBehavior(remember(state) { SnapLayoutInfoProvider(state) }) else ScrollableDefaults.flingBehavior()

/**
 * The pages of a grid banner: each entry of [layout] is how many items its page holds, in order;
 * the items past the layout's last page are left out.
 */
fun groupByLayout(data: List<Any>, layout: List<Any>): List<List<Any>> {
    val pages = mutableListOf<List<Any>>()
    var start = 0
    for (entry in layout) {
        val size = (entry as? Number)?.toInt() ?: 1
        if (start >= data.size || size <= 0) continue
        pages += data.subList(start, minOf(start + size, data.size))
        start += size
    }
    return pages
}
