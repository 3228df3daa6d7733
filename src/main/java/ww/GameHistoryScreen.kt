/*
 * Renders a paged list of game history entries with pull-to-refresh, a footer spinner while the
 * next page loads, and an empty-state view. The public GameHistoryScreen only forwards its
 * arguments to the private GameHistoryList. The refreshing flag comes from the paging load state.
 * A pull gesture calls the onClick callback, and nothing here refreshes the paging items directly.
 */
package ww

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import com.selvetia.casino.domain.enums.EmptyState
import app.casino.lobby.NoResultView
import app.ui.loading.LoadingLayout
import loading.LoadingIndicator
import game.history.ui.GameHistoryItem
import dimens.defaultSpacing

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun GameHistoryList(
    history: LazyPagingItems<GameHistoryEntity>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onItemClick: (GameHistoryEntity) -> Unit = {}
) {
    val refreshState = history.loadState
    // Keyed on the loadState snapshot, so the flag is recomputed whenever paging publishes a new
    // load state; it is true only while refresh is LoadState.Loading.
    val isRefreshing by remember(refreshState) {
        mutableStateOf(history.loadState.refresh == LoadState.Loading)
    }

    // The indicator shows refreshing only while isRefreshing is true, so it stops once the refresh
    // state leaves Loading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onClick() }
    )


    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentPadding = PaddingValues(defaultSpacing),
            verticalArrangement = Arrangement.spacedBy(defaultSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(
                count = history.itemCount,
            ) { index ->
                val item = history[index]
                // A null entry is a placeholder for an item that is not loaded yet and renders
                // nothing.
                item?.let {
                    GameHistoryItem(
                        data = item,
                        onEntityClick = onItemClick
                    )
                }
            }
            // Footer loader while the next page is being appended
            if (history.loadState.append == LoadState.Loading && !history.loadState.refresh.endOfPaginationReached) {
                item {
                    LoadingIndicator(true)
                }
            }
        }

        // Hidden during a refresh, so an itemCount of 0 with refresh in Loading shows only the
        // pull indicator, not the empty message.
        if (history.itemCount == 0 && !isRefreshing) {
            NoResultView(
                EmptyState.EmptyGameHistory
            )
        }

        // Pinned to the top centre and driven by the same isRefreshing flag as the pull state.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }

}

@Composable
fun GameHistoryScreen(
    history: LazyPagingItems<GameHistoryEntity>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onItemClick: (GameHistoryEntity) -> Unit = {},
) {
    GameHistoryList(
        history = history,
        modifier = modifier,
        onClick = onClick,
        onItemClick = onItemClick,
    )
}
