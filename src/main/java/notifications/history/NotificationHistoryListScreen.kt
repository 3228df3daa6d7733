/*
 * Shows a notification history screen with a tab row over a pager, where each tab lists paged
 * notifications from one of two view-model flows. The screen reads the view model's UI state for
 * the loading flag and the active date filter, and hands tab choices, refresh requests and
 * date-range changes back to it. HistoryList draws the list itself, with pull-to-refresh, an
 * empty-state view and an end-of-list loader. A date-range dialog appears whenever the view model
 * reports it visible, and the view model is reloaded once when the screen first enters
 * composition.
 */
package notifications.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.util4.currentCalendar
import app.util4.monthsAgo
import app.util4.rollYears
import com.selvetia.casino.domain.entity.notifications.NotificationHistoryEntity
import com.selvetia.casino.domain.enums.EmptyState
import com.selvetia.casino.domain.enums.notification.NotificationHistoryTab
import com.selvetia.casino.feature.notifications.history.NotificationHistoryViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import datepicker.DateRangePickerDialog
import datepicker.DateRangePickerModel
import daterange.toDateRange
import daterange.toMillisRange
import dimens.listContentPadding
import app.casino.lobby.NoResultView
import app.ui.loading.LoadingLayout
import app.ui.tabs.TabRow

/**
 * Renders one paged list, with refreshing driving the loading overlay and pullRefreshState turning
 * a pull gesture into the caller's refresh action.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun HistoryList(
    pagingItems: LazyPagingItems<NotificationHistoryEntity>,
    pullRefreshState: PullRefreshState,
    refreshing: Boolean = false,
    onItemClick: (NotificationHistoryEntity) -> Unit = {},
) {
    LoadingLayout(
        modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState),
        isLoading = refreshing,
    ) {
        val itemCount = pagingItems.itemCount
        // With zero items the empty-state view is composed, and the LazyColumn below is still
        // composed alongside it.
        if (itemCount == 0) NoResultView(EmptyState.EmptyNotifications)

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(listContentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reading pagingItems[index] lets the Paging library load further pages as rows near
            // the end are composed.
            items(pagingItems.itemCount) { index ->
                val item: NotificationHistoryEntity? = pagingItems[index]

                // A null entry is a placeholder for a row not yet loaded, so nothing is drawn for
                // it.
                item?.run {
                    NotificationHistoryComponents.item(
                        item = this,
                        onClickAction = onItemClick
                    )
                }
            }

            // Loader at the end of the list while the next page is appended
            val loadState = pagingItems.loadState.append
            // The spinner is added as a last row only while the next page is being appended, not
            // during a full refresh.
            if (loadState is LoadState.Loading) item { CircularProgressIndicator() }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationHistoryListScreen(
    viewModel: NotificationHistoryViewModel,
    modifier: Modifier = Modifier,
    onItemClick: (NotificationHistoryEntity) -> Unit = {},
) {
    // Until the view model's state flow emits, initialState supplies the loading flag and filter
    // values.
    val uiState by viewModel.uiState.collectAsState(viewModel.initialState)
    val refreshing: Boolean = uiState.showLoading
    // A pull gesture calls reload, and the indicator stays active for as long as showLoading is
    // true.
    val pullRefreshState = rememberPullRefreshState(refreshing, { viewModel.reload() })

    val tabs = NotificationHistoryTab.entries
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    // Starts at index 0, the first entry of NotificationHistoryTab, and survives recomposition.
    var selectedIndex by remember { mutableIntStateOf(0) }
    // Keyed on selectedIndex, so tab changes only when a different index is chosen.
    val tab by remember(selectedIndex) { derivedStateOf { tabs[selectedIndex] } }

    // Both flows are collected on every composition, so each keeps its own LazyPagingItems and
    // loaded pages across tab switches.
    val unreadItems = viewModel.notificationsFlow.collectAsLazyPagingItems()
    val historyItems = viewModel.sentNotificationsFlow.collectAsLazyPagingItems()

    // The All tab reads notificationsFlow and the Unread tab sentNotificationsFlow.
    val pagingItems =
        when(tab) {
            NotificationHistoryTab.All -> unreadItems
            else -> historyItems
        }

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TabRow(
            tabTitles = tabs.map { it.text },
            modifier = Modifier.fillMaxWidth(),
            selectedTabIndex = selectedIndex,
            onTabSelected = { index ->
                selectedIndex = index
                // tab is recomputed only on the next composition, so the clicked tab is read here.
                viewModel.selectTab(tabs[index])
            },
        )
        // Pages change only through the tab row
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = false,
        ) {
            // Each page composes the same list for the selected tab; the page index is not used.
            HistoryList(
                pagingItems = pagingItems,
                pullRefreshState = pullRefreshState,
                refreshing = uiState.showLoading,
                onItemClick = onItemClick,
            )
        }
    }

    // Visibility lives in the view model, so every button below closes the dialog through
    // setDatePickerVisible(false).
    if (viewModel.isDatePickerVisible()) {
        // Selection is enabled from one month ago up to now. The close action is clickable only
        // while a date range is applied.
        DateRangePickerDialog(
            model = DateRangePickerModel(
                rangeEnabledDateRange = 1.monthsAgo().timeInMillis..currentCalendar().timeInMillis,
                limits = 1.rollYears().timeInMillis..currentCalendar().timeInMillis,
                selectedRange = uiState.filterParams.dateRange?.toMillisRange(),
                locale = LocalLayoutDirection.current == LayoutDirection.Rtl,
                title = TranslationsPrefService.general.date,
                positiveButton = TranslationsPrefService.general.okButton,
                negativeButton = TranslationsPrefService.general.cancelButton,
                clearAllButton = TranslationsPrefService.general.resetButton,
                displayId = TranslationsPrefService.sportTranslations.betID,
                shouldDateActionButtonVisible = false,
                isOverlayful = true,
                shouldCloseClickable = uiState.filterParams.dateRange != null,
                shouldDateSelectionTextVisible = true
            ),
            onDismissRequest = {
                viewModel.setDatePickerVisible(false)
            },
            onNegativeClick = {
                viewModel.filterByDateRange(null)
                viewModel.setDatePickerVisible(false)
            },
            onPositiveClick = {
                viewModel.filterByDateRange(it.toDateRange())
                viewModel.setDatePickerVisible(false)
            }
        )
    }

    // Keyed on selectedIndex, this animates the pager to the chosen page. On the first run both
    // are 0, so no scroll happens.
    LaunchedEffect(selectedIndex) {
        if (pagerState.currentPage != selectedIndex) {
            pagerState.animateScrollToPage(page = selectedIndex)
        }
    }

    // Keyed on the view-model instance, so reload runs on first composition and again only if a
    // different view model is passed.
    LaunchedEffect(viewModel) {
        viewModel.reload()
    }
}
