/*
 * Keeps the game history date filter as local state and shows it through the shared date filter
 * screen. Each apply or cancel is reported to the caller.
 */
package game.history.filter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.history.GameHistoryFilterParams
import datefilter.BaseDateFilterScreen

/**
 * Date filter for game history. Emits the updated filter params via [onFilterChanged].
 */
@Composable
fun GameHistoryFilterScreen(
    currentFilter: GameHistoryFilterParams,
    modifier: Modifier = Modifier,
    onFilterChanged: (GameHistoryFilterParams) -> Unit = {},
) {
    // Keyed on currentFilter, so a different filter from the caller replaces local edits.
    var filterState by remember(currentFilter) { mutableStateOf(currentFilter) }

    // Apply builds new params from the chosen type and range. Cancel resets to the default
    // GameHistoryFilterParams. Both report the new value through onFilterChanged.
    BaseDateFilterScreen(
        modifier = modifier.fillMaxSize(),
        defaultFilterDateType = filterState.selectedDateType,
        dateRange = filterState.dateRange,
        applyClick = { dateType, dateRange ->
            filterState =
                GameHistoryFilterParams(
                    selectedDateType = dateType,
                    fromDate = dateRange.from,
                    toDate = dateRange.to,
                )
            onFilterChanged(filterState)
        },
        cancelCallback = {
            filterState = GameHistoryFilterParams()
            onFilterChanged(filterState)
        },
    )
}
