/*
 * Shows a vertically scrolling lazy layout whose entries come from a LazyUnevenGridScope block.
 * The content and ScrollState become an item provider, and that provider with the same state feeds
 * the measure policy. LazyLayout then measures and places items through that policy. The one
 * ScrollState is shared by the scroll modifier and the measure policy, so both must be given the
 * same instance.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.selvetia.grids.uneven.grid.lazy

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.overscroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import lazygrid.rememberLazyLayoutMeasurePolicy

@Composable
fun LazyUnevenGrid(
    modifier: Modifier = Modifier,
    userScrollEnabled: Boolean = true,
    state: ScrollState = rememberScrollState(),
    content: LazyUnevenGridScope.() -> Unit,
) {
    val itemProvider = rememberLazyUnevenGridItemProvider(state, content)
    val measurePolicy = rememberLazyLayoutMeasurePolicy(itemProvider, state)
    val overscrollEffect = ScrollableDefaults.overscrollEffect()
    val flingBehavior = ScrollableDefaults.flingBehavior()
    // Arguments are positional: the provider lambda, the modifier chain, a prefetch state and the
    // measure policy. In the scroll modifier, the trailing false turns reverse scrolling off.
    LazyLayout(
        { itemProvider },
        modifier = modifier
            .clipScrollableContainer(Orientation.Vertical)
            .overscroll(overscrollEffect)
            .verticalScroll(
                state,
                userScrollEnabled,
                flingBehavior,
                false
            ),
        LazyLayoutPrefetchState(),
        measurePolicy,
    )
}
