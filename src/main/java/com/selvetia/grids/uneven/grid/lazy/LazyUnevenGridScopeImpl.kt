/*
 * Collects grid entries by running the content block on itself during construction. Each item call
 * appends one interval spanning belongsToCount indexes, and itemCount is the sum of those spans.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.selvetia.grids.uneven.grid.lazy

import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composable

class LazyUnevenGridScopeImpl(
    content: LazyUnevenGridScope.() -> Unit
) : LazyUnevenGridScope {

    private val intervals: Lazy<MutableIntervalList<LazyUnevenGridInterval>> = lazy {
        MutableIntervalList()
    }
    val itemCount get() = intervals.value.size
    internal val intervalList: IntervalList<LazyUnevenGridInterval> get() = intervals.value

    init {
        // Runs after intervals is set up, because that property is declared above this block.
        content.invoke(this)
    }

    override fun item(
        belongsToCount: Int,
        key: ((Int) -> Any)?,
        content: @Composable (index: Int, key: Any) -> Unit
    ) {
        // Example: item(3, …) then item(2, …) gives itemCount 5, with indexes 0 to 2 resolving to
        // the first interval and 3 to 4 to the second.
        intervals.value.addInterval(
            belongsToCount,
            LazyUnevenGridInterval(
                // The stored key lambda hands back the key function itself
                key = key?.let { keyFunction -> { _: Int -> keyFunction } },
                item = content
            )
        )
    }
}
