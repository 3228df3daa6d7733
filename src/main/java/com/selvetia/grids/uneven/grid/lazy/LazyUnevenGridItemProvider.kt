/*
 * Builds the grid's item provider once per ScrollState and lets it read the newest content lambda.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.selvetia.grids.uneven.grid.lazy

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun rememberLazyUnevenGridItemProvider(
    state: androidx.compose.foundation.ScrollState,
    content: LazyUnevenGridScope.() -> Unit,
): LazyLayoutItemProvider {
    val latestContent = rememberUpdatedState(content)
    // Only state is a key here, so a new content lambda reuses the same provider, which reads the
    // lambda through latestContent.
    return remember(state) { LazyUnevenGridItemProviderImpl { latestContent.value } }
}
