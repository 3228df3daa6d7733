/*
 * Builds a bonus list screen from paged bonus data, with a tab row on top, an empty-result view or
 * the list below, and pull-to-refresh. The tab row lets the user pick a category or a family,
 * keeps the selected index locally and reports the chosen value up through a callback. Both the
 * full-screen loading flag and the pull indicator come from the paging refresh state. The bottom
 * spinner comes from the append state, so a first load and a next-page load show different
 * indicators.
 */
package app.bonus.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.casino.lobby.NoResultView
import loading.LoadingIndicator
import app.ui.loading.LoadingLayout
import app.ui.tabs.TabGroups
import app.theme.screenHorizontalPadding
import eldenex.components.bonusListColumn
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2
import com.selvetia.data.configs.BuildConfigApp

/**
 * The screen never changes family, category or paging itself: each tab tap and item action goes
 * out through the callbacks. The family and category parameters only set the starting tab and
 * reset it when the caller passes a new one. A null item handler is passed through unchanged to
 * the list column.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.bonusListScreen(
    isCategoryTabs: Boolean,
    bonuses: LazyPagingItems<BonusEntity>,
    emptyState: EmptyState,
    modifier: Modifier = Modifier,
    animatedVisibilityScope: AnimatedVisibilityScope,
    family: BonusFamily = BonusFamily.Sport,
    category: BonusCategoryV2 = BonusCategoryV2.New,
    onRefresh: () -> Unit = {},
    onItemClick: ((BonusEntity) -> Unit)? = null,
    onShowDetails: ((BonusEntity) -> Unit)? = null,
    onRecoverClick: ((BonusEntity) -> Unit)? = null,
    onCloseClick: ((BonusEntity) -> Unit)? = null,
    onDetailsClick: ((BonusEntity) -> Unit)? = null,
    onOpenGame: ((BonusEntity) -> Unit)? = null,
    onRetry: () -> Unit = {},
    onFamilyChange: (BonusFamily) -> Unit = {},
    onCategoryChange: (BonusCategoryV2) -> Unit = {},
    isExpanded: Boolean
) {
    // Keyed on the load-state object, so a new derived state is made whenever paging emits a new
    // one. The flag is true only for the refresh load, not for appending pages.
    val isLoading by remember(bonuses.loadState) {
        derivedStateOf {
            bonuses.loadState.refresh == LoadState.Loading
        }
    }

    // The state is given a constant false. The indicator's spinning flag is passed separately
    // further down.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = { onRefresh() }
    )

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = isLoading
    ) {
        // Pull-to-refresh sees only drags that reach it through nested scrolling, so only
        // scrollable children inside this column can start a refresh.
        Column(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            if (isCategoryTabs) {
                val entries = BonusCategoryV2.entries
                // Remembered per category, so a new category from the caller resets the index. A
                // tap sets it at once, before the caller reacts. For example, category New gives
                // index 0 if New is the first entry.
                val categoryTabState = remember(category) {
                    mutableIntStateOf(entries.indexOf(category))
                }

                val selectedColor = if (BuildConfigApp.isProjectX) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurface
                }

                // Tab labels follow the order of entries, so the tapped index maps straight back
                // to entries[index].
                TabGroups(
                    items = entries.map { it.title() },
                    modifier = Modifier
                        .padding(horizontal = screenHorizontalPadding)
                        .fillMaxWidth(),
                    spacing = 8.dp,
                    selectedColor = selectedColor,
                    selectedIndex = categoryTabState.intValue,
                    onIndexChange = { index ->
                        categoryTabState.intValue = index
                        onCategoryChange(entries[categoryTabState.intValue])
                    },
                )
            } else {
                val values = BonusFamily.getValues()
                // If getValues() does not contain family, indexOf returns -1 and no family index
                // matches.
                val familyTabState = remember(family) {
                    mutableIntStateOf(values.indexOf(family))
                }

                // With one family or none, no tab row is drawn, so onFamilyChange is never called
                // from this screen.
                if (values.size > 1) {
                    val selectedColor = if (BuildConfigApp.isProjectX) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    }

                    TabGroups(
                        items = values.map { it.text },
                        modifier = Modifier
                            .padding(horizontal = screenHorizontalPadding)
                            .fillMaxWidth(),
                        selectedColor = selectedColor,
                        selectedIndex = familyTabState.intValue,
                        onIndexChange = { index ->
                            familyTabState.intValue = index
                            onFamilyChange(values[familyTabState.intValue])
                        },
                    )
                }
            }

            // Reads the refresh state directly. While the first page or a refresh loads, neither
            // the empty view nor the list is composed.
            if (bonuses.loadState.refresh != LoadState.Loading) {
                if (bonuses.itemCount == 0) {
                    // A refresh that ends with zero items, whether it finished or failed, shows
                    // this view. Its vertical scroll keeps a pull gesture working on an empty
                    // screen.
                    NoResultView(
                        emptyState = emptyState,
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                    )
                } else {
                    // The six item handlers keep their order in the list column.
                    bonusListColumn(
                        bonuses = bonuses,
                        onPrimary = onItemClick,
                        animatedVisibilityScope = animatedVisibilityScope,
                        expanded = isExpanded,
                        onSecondary = onShowDetails,
                        onTertiary = onRecoverClick,
                        onQuaternary = onCloseClick,
                        onQuinary = onDetailsClick,
                        onSenary = onOpenGame,
                        onAction = onRetry
                    )
                }
            }
        }

        // Spins while isLoading is true, whether the refresh came from a pull or from paging
        // itself.
        PullRefreshIndicator(
            refreshing = isLoading,
            state = pullRefreshState
        )

        // Shown while the next page is being appended
        LoadingIndicator(
            isLoading = bonuses.loadState.append == LoadState.Loading,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}
