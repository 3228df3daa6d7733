/*
 * Loads the jackpots once per view model and keeps only the sport ones. Each is shown under a
 * close bar as a title and an amount with that jackpot's own number of decimal places. A
 * snapshotFlow on the list state tells the caller each time the list reaches or leaves its top.
 */
package app.jackpot

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.app.application.landing.ui.sportjackpot.viewmodel.SportJackPotDetailViewModel
import com.selvetia.jackpot.domain.entity.JackpotEntity
import toolbar.CloseTopBar

/**
 * The sport jackpot's levels that the view model's session loads, one row each. [onVisibilityChanged]
 * gets true while the list is at its top, where dragging the sheet may close it.
 */
@Composable
fun sportJackPotDetail(
    modifier: Modifier = Modifier,
    onVisibilityChanged: (Boolean) -> Unit,
    onSportJackPotDetailListener: () -> Unit,
    viewModel: SportJackPotDetailViewModel = hiltViewModel(),
) {
    val listState = rememberLazyListState()
    // snapshotFlow emits only when the value changes. The caller therefore hears each switch
    // between top and scrolled, starting with true for a fresh list.
    LaunchedEffect(listState) {
        snapshotFlow { !listState.canScrollBackward }.collect(onVisibilityChanged)
    }
    // Keyed on the view model, the load runs when this first composes and runs again only if a
    // different view model is passed.
    LaunchedEffect(viewModel) { viewModel.loadJackpots() }
    val state by viewModel.uiState.collectAsState()
    // Entries that are not JackpotEntity.Sport are filtered out again on every recomposition.
    val jackpots = state.currentJackpotsData.filterIsInstance<JackpotEntity.Sport>()
    Column(modifier = modifier.fillMaxSize()) {
        CloseTopBar(
            backgroundColor = MaterialTheme.colorScheme.surface,
            onCloseClick = onSportJackPotDetailListener,
        )
        // The list uses listState, so the top check above reads this list's own scroll position.
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            items(jackpots) { jackpot ->
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(text = jackpot.title, style = MaterialTheme.typography.titleMedium)
                    // rounding sets the precision. With rounding 2 the pattern is "%.2f %s", so
                    // 1234.5 with currency EUR shows as "1234.50 EUR" under a dot-decimal default
                    // locale. A null currency prints as empty after the space.
                    Text(
                        text = "%.${jackpot.rounding}f %s".format(jackpot.jackpotAmount, jackpot.currency.orEmpty()),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }
            }
        }
    }
}
