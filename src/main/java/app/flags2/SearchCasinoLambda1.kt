/*
 * Fills a lazy list item with the empty-search result view.
 */
package app.flags2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.casino.lobby.NoResultView
import com.selvetia.casino.domain.enums.EmptyState

/**
 * The view spans the item's width and is given a fixed 312 dp height.
 */
@Composable
private fun LazyItemScope.SearchCasinoLambda1() = NoResultView(
    emptyState = EmptyState.EmptySearch,
    modifier = Modifier
        .fillMaxSize()
        .height(312.dp)
)
