/*
 * Renders a paged bonus list inside a shared-transition scope. While the first page refreshes, a
 * loading layout covers the screen. Once loaded, it shows optional family tabs, then either an
 * empty-state view or the bonus column, with pull-to-refresh and a bottom spinner for further
 * pages. Bonuses arrive as LazyPagingItems and every user action leaves through the callbacks. A
 * message reported by a bonus item is held in local state and shown as a dismissible view until
 * cleared.
 */
package feature.bonus.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import bonus.ui.BonusListColumn
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.data.configs.BuildConfigApp
import dimens.horizontalPadding as tabGroupPadding
import app.casino.lobby.NoResultView as EmptyStateView
import general.NoResultView
import app.ui.progress.BottomProgressIndicator as AppendLoadingIndicator
import app.ui.loading.LoadingLayout
import app.ui.tabs.TabGroups
import app.zenlerel.CUClientZenleRelState

/**
 * Null item callbacks are passed straight through to BonusListColumn, and onSwitchCheckedChange is
 * the only callback without a default.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterialApi::class)
@Composable
fun SharedTransitionScope.CUBonusListScreen(
    bonuses: LazyPagingItems<BonusEntity>,
    clientZenleRelState: CUClientZenleRelState,
    animatedVisibilityScope: AnimatedVisibilityScope,
    emptyState: EmptyState,
    modifier: Modifier = Modifier,
    bonusFamily: BonusFamily = BonusFamily.Sport,
    onRefresh: () -> Unit = {},
    onBonusClick: ((BonusEntity) -> Unit)? = null,
    onBonusRequired: ((BonusEntity) -> Unit)? = null,
    onBonusDetails: ((BonusEntity) -> Unit)? = null,
    onBonusActivated: ((BonusEntity) -> Unit)? = null,
    onBonusRemoved: ((BonusEntity) -> Unit)? = null,
    onFamilySelected: ((BonusEntity) -> Unit)? = null,
    onRetry: (BonusFamily) -> Unit = {},
    onSwitchCheckedChange: (Boolean) -> Unit,
) {
    // True only while the refresh load state is Loading. Keying remember on loadState rebuilds the
    // derived state whenever paging publishes a new load-state object.
    val isLoading by remember(bonuses.loadState) {
        derivedStateOf { bonuses.loadState.refresh == LoadState.Loading }
    }

    // Message reported by a bonus item, cleared when dismissed
    val messageState = remember { mutableStateOf<String?>(null) }
    val message = messageState.value
    // A null or empty string both mean no message. The view is composed before LoadingLayout, so
    // it still appears while the list is loading.
    if (!message.isNullOrEmpty()) {
        NoResultView(
            message = message,
            onDismiss = { messageState.value = null },
        )
    }

    // Refreshing is fixed at false, so a pull only calls onRefresh. The spinner state comes from
    // isLoading, passed to the indicator below.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = { onRefresh() },
    )

    LoadingLayout(modifier.fillMaxSize(), isLoading) {
        Column(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val families = BonusFamily.entries
            // Keyed on bonusFamily, so the index resets when the caller passes another family. The
            // index is taken from entries, which holds every constant, so indexOf never yields -1.
            // For example, if bonusFamily is the second constant, the index is 1.
            var selectedIndex by remember(bonusFamily) { mutableIntStateOf(families.indexOf(bonusFamily)) }
            // Tabs appear only when there is more than one family and the IS_NEW_PLAT build flag
            // is set.
            if (
                families.size > 1 &&
                BuildConfigApp.IS_NEW_PLAT
            ) {
                // A tap updates the local index and then reports that family through onRetry. The
                // bonuses shown here change only if the caller reloads them.
                TabGroups(
                    items = families.map { type -> type.text },
                    modifier = Modifier
                        .padding(tabGroupPadding)
                        .fillMaxWidth(),
                    selectedIndex = selectedIndex,
                    onIndexChange = { index ->
                        selectedIndex = index
                        onRetry(families[selectedIndex])
                    },
                )
            }
            // During a refresh nothing is drawn below the tabs, because LoadingLayout shows its
            // loading state instead.
            if (bonuses.loadState.refresh != LoadState.Loading) {
                // Zero items once the refresh ends shows the empty state, shifted up by 50dp.
                if (bonuses.itemCount == 0) {
                    EmptyStateView(
                        emptyState = emptyState,
                        modifier = Modifier
                            .offset(y = (-50).dp)
                            .fillMaxSize(),
                    )
                } else {
                    // onBonusSelected stores the reported string in messageState, which brings up
                    // the message view on the next recomposition. onFamilySelected is wired to
                    // onBonusTapped.
                    BonusListColumn(
                        animatedVisibilityScope = animatedVisibilityScope,
                        bonuses = bonuses,
                        clientZenleRelState = clientZenleRelState,
                        onBonusClicked = onBonusClick,
                        onBonusRequired = onBonusRequired,
                        onBonusDetails = onBonusDetails,
                        onBonusActivated = onBonusActivated,
                        onBonusRemoved = onBonusRemoved,
                        onBonusTapped = onFamilySelected,
                        onBonusSelected = { messageState.value = it },
                        onSwitchCheckedChange = onSwitchCheckedChange
                    )
                }
            }
        }
        PullRefreshIndicator(isLoading, pullRefreshState)
        // Shows a spinner at the bottom centre while the next page is appended. align with a
        // two-dimensional Alignment means the content lambda provides a box scope.
        AppendLoadingIndicator(
            bonuses.loadState.append == LoadState.Loading,
            Modifier.align(Alignment.BottomCenter),
        )
    }
}
