/*
 * Shows a paged list of bonuses with pull-to-refresh. The refresh load state drives both the
 * LoadingLayout overlay and the pull indicator. Once a refresh ends, an empty result shows
 * NoResultView with the given emptyState; otherwise galveTraList draws the items. Loading more
 * pages shows an indicator at the bottom, and pulling down calls onRetry.
 */
package bonuslist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import galvetra.galveTraList
import com.selvetia.casino.domain.enums.EmptyState
import app.ui.loading.LoadingLayout
import loadmore.LoadMoreIndicator
import noresult.NoResultView

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalveTraListScreen(
    bonuses: LazyPagingItems<Any>,
    emptyState: EmptyState,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
    onBonusClick: ((Any) -> Unit)? = null
) {
    // Recomputed when loadState changes. It is true only while the refresh load is running, not
    // while pages are appended.
    val loading by remember(bonuses.loadState) { derivedStateOf { bonuses.loadState.refresh == LoadState.Loading } }
    // refreshing is fixed at false because the indicator below takes its state from loading. The
    // remembered lambda is rebuilt only when onRetry changes.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = remember(onRetry) { { onRetry.invoke() } }
    )

    LoadingLayout(
        modifier = modifier.fillMaxWidth(),
        isLoading = loading,
    ) {
        Column(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // While a refresh runs, the column stays empty, so neither the list nor the empty view
            // shows under the loading layout.
            if (bonuses.loadState.refresh == LoadState.Loading) return@Column

            // Zero items after the refresh ends shows the empty view. This also happens when the
            // refresh failed.
            if (bonuses.itemCount == 0) {
                NoResultView(
                    modifier = Modifier.fillMaxWidth(),
                    emptyState = emptyState
                )

            } else {
                galveTraList(
                    items = bonuses,
                    onBonusClick = onBonusClick
                )
            }
        }
        PullRefreshIndicator(refreshing = loading, state = pullRefreshState)
        // Shown while the next page is being appended
        LoadMoreIndicator(
            isLoading = bonuses.loadState.append == LoadState.Loading,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}
