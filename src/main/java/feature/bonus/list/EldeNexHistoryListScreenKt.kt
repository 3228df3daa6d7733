/*
 * Shows a paged history of bonus entries in the same layout as the other bonus list: first-load
 * handling, an empty view, pull-to-refresh and a bottom spinner while more pages append. The
 * refresh load state controls both the loading flag and whether content is drawn at all. This
 * screen's action names are mapped onto showList's parameter names, and onAction runs when the
 * user pulls to refresh.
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
import app.casino.lobby.NoResultView
import app.ui.loading.LoadingLayout
import app.ui.progress.BottomProgressIndicator
import eldenex.history.showList
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.EmptyState

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun EldeNexHistoryListScreen(
    bonuses: LazyPagingItems<BonusEntity>,
    emptyState: EmptyState,
    modifier: Modifier = Modifier,
    isRefresh: Boolean = false,
    onAction: () -> Unit = { },
    mapToLink: ((BonusEntity) -> Unit)? = null,
    onPromotionDetailsAction: ((BonusEntity) -> Unit)? = null,
    onShowDetailsAction: ((BonusEntity) -> Unit)? = null,
    onTermsAndConditionAction: ((BonusEntity) -> Unit)? = null,
    onActivateAction: ((BonusEntity) -> Unit)? = null,
    onDeActivateAction: ((BonusEntity) -> Unit)? = null,
) {
    // derivedStateOf limits recomposition to changes in whether refresh is Loading; the remember
    // key rebuilds it when a new loadState object arrives.
    val isLoading by remember(bonuses.loadState) {
        derivedStateOf { bonuses.loadState.refresh == LoadState.Loading }
    }

    // With refreshing pinned to false, the pull gesture only triggers onAction; progress feedback
    // comes from isLoading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = { onAction() },
    )

    // The loading layout and the pull indicator share isLoading, so both reflect the same refresh
    // phase.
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
                // Reached only once refresh is no longer Loading, for example a finished refresh
                // returning 0 entries shows the emptyState view instead of an empty list.
                if (bonuses.itemCount == 0) {
                    NoResultView(
                        modifier = Modifier.fillMaxSize(),
                        emptyState = emptyState
                    )
                } else {
                    // isRefresh becomes showBottomButtons, mapToLink becomes onReward,
                    // onPromotionDetailsAction becomes onSeeDetails, and the activate and
                    // deactivate actions become onActivate and onCancel.
                    showList(
                        bonuses = bonuses,
                        showBottomButtons = isRefresh,
                        onReward = mapToLink,
                        onSeeDetails = onPromotionDetailsAction,
                        onActivate = onActivateAction,
                        onCancel = onDeActivateAction,
                    )
                }
            }
        }

        // Shown whenever refresh is Loading, whatever started it, because it reads isLoading
        // rather than the pull state.
        PullRefreshIndicator(isLoading, pullRefreshState)

        // Visible only while a following page is appending, placed at the bottom centre beneath
        // the list.
        BottomProgressIndicator(
            bonuses.loadState.append == LoadState.Loading,
            Modifier.align(Alignment.BottomCenter),
        )
    }
}
