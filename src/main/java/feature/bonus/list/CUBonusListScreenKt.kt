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
import bonuslist.BonusListColumn
import bonuslist.BonusRemote
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.data.configs.BuildConfigApp
import dimens.tabGroupPadding
import app.casino.lobby.EmptyStateView
import general.NoResultView
import indicator.AppendLoadingIndicator
import app.ui.loading.LoadingLayout
import tabs.ScrollableTabGroups
import app.zenlerel.ZenleRelState

/**
 * Paged bonus list with family tabs, pull-to-refresh, empty state and item messages.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterialApi::class)
@Composable
fun SharedTransitionScope.CUBonusListScreen(
    bonuses: LazyPagingItems<BonusRemote>,
    clientZenleRelState: ZenleRelState,
    animatedVisibilityScope: AnimatedVisibilityScope,
    emptyState: EmptyState,
    modifier: Modifier = Modifier,
    bonusFamily: BonusFamily = BonusFamily.Sport,
    onRefresh: () -> Unit = {},
    onBonusClick: ((BonusRemote) -> Unit)? = null,
    onBonusRequired: ((BonusRemote) -> Unit)? = null,
    onBonusDetails: ((BonusRemote) -> Unit)? = null,
    onBonusActivated: ((BonusRemote) -> Unit)? = null,
    onBonusRemoved: ((BonusRemote) -> Unit)? = null,
    onFamilySelected: ((BonusRemote) -> Unit)? = null,
    onRetry: (BonusFamily) -> Unit = {},
    onSwitchCheckedChange: (BonusRemote) -> Unit,
) {
    // Keyed on loadState and derived so only a change of the refresh state recomposes readers.
    val isLoading by remember(bonuses.loadState) {
        derivedStateOf { bonuses.loadState.refresh == LoadState.Loading }
    }

    // Message reported by a bonus item, cleared when dismissed
    val messageState = remember { mutableStateOf<String?>(null) }
    val message = messageState.value
    // A null or empty message shows nothing; dismissing sets it back to null.
    if (!message.isNullOrEmpty()) {
        NoResultView(
            message = message,
            onDismiss = { messageState.value = null },
        )
    }

    // refreshing stays false here; the spinner is driven by isLoading through PullRefreshIndicator
    // below.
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
            val families = BonusFamily.values
            // Index resets to the bonusFamily position whenever that parameter changes; indexOf
            // gives -1 if the family is not in the list.
            var selectedIndex by remember(bonusFamily) { mutableIntStateOf(families.indexOf(bonusFamily)) }
            // Tabs appear only when there is more than one family and IS_NEW_PLAT is set.
            if (
                families.size > 1 &&
                BuildConfigApp.IS_NEW_PLAT
            ) {
                ScrollableTabGroups(
                    items = families.map { type -> type.text },
                    modifier = Modifier
                        .padding(tabGroupPadding)
                        .fillMaxWidth(),
                    selectedIndex = selectedIndex,
                    onSelect = { index ->
                        selectedIndex = index
                        onRetry(families[selectedIndex])
                    },
                )
            }
            // Empty and list views are hidden during a refresh, so a zero item count while
            // reloading never shows the empty state.
            if (bonuses.loadState.refresh != LoadState.Loading) {
                if (bonuses.itemCount == 0) {
                    EmptyStateView(
                        emptyState = emptyState,
                        modifier = Modifier
                            .offset(y = (-50).dp)
                            .fillMaxSize(),
                    )
                } else {
                    BonusListColumn(
                        animatedVisibilityScope = animatedVisibilityScope,
                        bonuses = bonuses,
                        clientZenleRelState = clientZenleRelState,
                        onBonusClick = onBonusClick,
                        onBonusRequired = onBonusRequired,
                        onBonusDetails = onBonusDetails,
                        onBonusActivated = onBonusActivated,
                        onBonusRemoved = onBonusRemoved,
                        onFamilySelected = onFamilySelected,
                        onShowMessage = { messageState.value = it },
                        onSwitchCheckedChange = onSwitchCheckedChange
                    )
                }
            }
        }
        PullRefreshIndicator(isLoading, pullRefreshState)
        // Shows only while the next page is appending, pinned to the bottom.
        AppendLoadingIndicator(
            bonuses.loadState.append == LoadState.Loading,
            Modifier.align(Alignment.BottomCenter),
        )
    }
}
