/*
 * Renders a paged list of bonus entries with pull-to-refresh, a first-load state, an empty state
 * and a bottom progress indicator while further pages load. The paging refresh state drives the
 * first-load flag, the pull indicator and whether any content is drawn. The append state drives
 * only the bottom indicator. A pull gesture calls onAction; the remaining callbacks are forwarded
 * unchanged to showList for the individual entries.
 */
package feature.bonus.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import eldenex.history.showList
import app.casino.lobby.NoResultView
import app.ui.loading.LoadingLayout
import app.ui.progress.BottomProgressIndicator
import com.selvetia.casino.domain.enums.EmptyState

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CUGalveTraListScreen(
    bonuses: LazyPagingItems<BonusEntity>,
    emptyState: EmptyState,
    modifier: Modifier = Modifier,
    showBottomButtons: Boolean = false,
    onAction: () -> Unit = { },
    onReward: ((BonusEntity) -> Unit)? = null,
    onPause: ((BonusEntity) -> Unit)? = null,
    onResume: ((BonusEntity) -> Unit)? = null,
    onActivate: ((BonusEntity) -> Unit)? = null,
    onCancel: ((BonusEntity) -> Unit)? = null,
    onSeeDetails: ((BonusEntity) -> Unit)? = null,
) {
    // Keyed on loadState and wrapped in derivedStateOf, so readers recompose only when the result
    // of the refresh == Loading check flips, not on every load-state update.
    val isLoading by remember(bonuses.loadState) {
        derivedStateOf { bonuses.loadState.refresh == LoadState.Loading }
    }

    // refreshing is fixed at false, so the spinner for the pull gesture never comes from this
    // state; the visible refresh signal is isLoading, passed to the indicator below.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = { onAction() },
    )

    // The same isLoading flag is handed to the layout, so it and the pull indicator switch
    // together when the refresh load state changes.
    LoadingLayout(
        modifier.fillMaxSize(),
        isLoading,
    ) {
        Column(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Nothing is shown while the first page is loading
            if (bonuses.loadState.refresh != LoadState.Loading) {
                // Evaluated only after refresh has left Loading: a refresh that finishes with 0
                // items shows the empty view for emptyState, while 1 or more items show the list.
                if (bonuses.itemCount == 0) {
                    NoResultView(
                        modifier = Modifier.fillMaxSize(),
                        emptyState = emptyState
                    )
                } else {
                    // Every per-item callback and the showBottomButtons flag are passed through as
                    // given, including nulls.
                    showList(
                        bonuses = bonuses,
                        showBottomButtons = showBottomButtons,
                        onReward = onReward,
                        onPause = onPause,
                        onResume = onResume,
                        onActivate = onActivate,
                        onCancel = onCancel,
                        onSeeDetails = onSeeDetails,
                    )
                }
            }
        }

        // Driven by isLoading rather than by pullRefreshState's refreshing flag, so it also
        // appears during a refresh that no pull gesture started.
        PullRefreshIndicator(isLoading, pullRefreshState)

        // Tracks only appending of later pages, so it stays hidden during the first load, which
        // the loading layout covers instead.
        BottomProgressIndicator(
            bonuses.loadState.append == LoadState.Loading,
            Modifier.align(Alignment.BottomCenter),
        )
    }
}
