package com.selvetia.grids.uneven.grid.lazy

import androidx.compose.runtime.Composable

/** What the content of a [LazyUnevenGrid] registers its items with. */
interface LazyUnevenGridScope {
    /** Adds [belongsToCount] items, each drawn by [content] with its index and key. */
    fun item(
        belongsToCount: Int,
        key: ((Int) -> Any)?,
        content: @Composable (index: Int, key: Any) -> Unit,
    )
}
