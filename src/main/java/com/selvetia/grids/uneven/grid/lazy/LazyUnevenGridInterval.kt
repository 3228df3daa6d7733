/*
 * Pairs an optional key function with the composable that draws an entry.
 */
package com.selvetia.grids.uneven.grid.lazy

import androidx.compose.runtime.Composable

internal data class LazyUnevenGridInterval(
    val key: ((Int) -> Any)?,
    val item: @Composable (Int, Any) -> Unit,
)
