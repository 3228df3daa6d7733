/*
 * Keeps the sheet's picks in local state seeded from filterState and keyed by lobbyType. Switching
 * lobby reseeds them, while a new filterState for the same lobby leaves the edits alone.
 * FilterChips returns a fresh id list on each tap. The stake slider shows only when the lobby's
 * range has a real span. Reset clears the local picks, and Apply passes them to onApply. Closing
 * is left to the caller, since this function always shows the sheet.
 */
package filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.screenPadding
import gamefilter2.GameFilterState

/**
 * The lobby's game filter: themes and providers to pick, and a stake range within the lobby's
 * limits. The picks start from filterState and reach the caller only through onApply; each move
 * of the range is also reported through onLimitChange.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
internal fun GameFilterBottomSheet(
    lobbyType: LobbyType,
    filterState: GameFilterState,
    onLimitChange: (FilterLimits?) -> Unit,
    onApply: (themes: List<Long>, providers: List<Long>, limits: FilterLimits?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Seeded once per lobbyType. Later changes to filterState.selectedThemes for the same lobby do
    // not reach the sheet.
    var themes by remember(lobbyType) { mutableStateOf(filterState.selectedThemes) }
    var providers by remember(lobbyType) { mutableStateOf(filterState.selectedProviders) }
    // Null means no range has been chosen yet. Reset also sets null.
    var limits by remember(lobbyType) { mutableStateOf(filterState.currentLimits.value) }
    // Read on each recomposition, not remembered, so it follows filterState. It is the lobby's
    // full span, or null when the lobby has none.
    val range = filterState.limitDefaultRange.value

    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(screenPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(filterState.filterLabel, style = MaterialTheme.typography.titleMedium)
            FilterChips(filterState.themes, themes) { themes = it }
            Text(TranslationsPrefService.general.providers, style = MaterialTheme.typography.titleSmall)
            FilterChips(filterState.providers, providers) { providers = it }
            // A range with max not above min has nothing to slide, so the section is hidden. For
            // example, 10..10 shows no slider, and limits still goes to onApply as seeded.
            if (range != null && range.max > range.min) {
                Text(TranslationsPrefService.lobby.stakeRange, style = MaterialTheme.typography.titleSmall)
                // With no pick, the thumbs sit at the full range, but limits stays null until a
                // thumb moves. An untouched slider therefore applies null, not the full range.
                val selected = limits ?: range
                // onValueChange fires on every drag step, so onLimitChange is called many times
                // during one gesture.
                RangeSlider(
                    value = selected.min..selected.max,
                    onValueChange = {
                        val changed = FilterLimits(it.start, it.endInclusive)
                        limits = changed
                        onLimitChange(changed)
                    },
                    valueRange = range.min..range.max,
                )
                // toInt truncates the bounds, so 12.9 shows as 12. The values come from this
                // composition's selected.
                Text("${selected.min.toInt()} - ${selected.max.toInt()} ${filterState.currency.value}")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Reset clears the picks in the sheet only; nothing is applied until Apply.
                OutlinedButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        themes = emptyList()
                        providers = emptyList()
                        limits = null
                        onLimitChange(null)
                    },
                ) { Text(TranslationsPrefService.general.resetButton) }
                // Applies the current local picks; limits may be null.
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = { onApply(themes, providers, limits) },
                ) { Text(TranslationsPrefService.general.applyButton) }
            }
        }
    }
}

// One chip per item; a tap adds the item's id to the picks or takes it out.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun FilterChips(items: List<FilterItemEntity>, selected: List<Long>, onChange: (List<Long>) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEach { item ->
            val isSelected = item.id in selected
            // Membership decides the chip state, so duplicate ids among items light up together.
            // Removing drops only the first matching id.
            FilterChip(
                selected = isSelected,
                onClick = { onChange(if (isSelected) selected - item.id else selected + item.id) },
                label = { Text(item.name.orEmpty()) },
            )
        }
    }
}
