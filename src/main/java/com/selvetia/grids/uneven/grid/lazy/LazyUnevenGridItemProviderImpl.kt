/*
 * Supplies LazyLayout with an item count and item content. It runs the latest content block into a
 * LazyUnevenGridScopeImpl inside derivedStateOf, so the scope is rebuilt when the content lambda,
 * or any state the block reads, changes.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.selvetia.grids.uneven.grid.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey

class LazyUnevenGridItemProviderImpl(
    private val latestContent: () -> LazyUnevenGridScope.() -> Unit,
) : LazyLayoutItemProvider {

    private val intervals: State<LazyUnevenGridScopeImpl> =
        derivedStateOf(structuralEqualityPolicy()) {
            LazyUnevenGridScopeImpl(
                latestContent()
            )
        }

    override val itemCount: Int
        get() = intervals.value.itemCount

    @Composable
    override fun Item(index: Int, key: Any) {
        // Indexes at or past the summed interval size draw nothing. Otherwise the interval
        // covering index supplies the content, which receives a key built from the index rather
        // than the key argument.
        if (intervals.value.intervalList.size > index) {
            (intervals.value.intervalList[index].value as LazyUnevenGridInterval).item(
                index,
                getDefaultLazyLayoutKey(index)
            )
        }
    }

    override fun getContentType(index: Int): Any? {
        return index
    }
}
