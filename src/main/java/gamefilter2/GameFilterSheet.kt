/*
 * Shows a full-height modal bottom sheet where the user picks game groups and providers for a
 * lobby, and reports the picks through a save callback. GameFilterSheet builds the sheet and its
 * header, then passes the fields of GameFilterState into FilterSheetBody. The body keeps two
 * editable id lists and hands them to the content from AppConfigHolder.current().gameFilter().
 * Each click on that content goes through updateSelection, which changes a list in place. The save
 * button reports the current selection, and the reset button puts each list back to its first
 * option.
 */
package gamefilter2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.appbar.BottomSheetAppBar
import appconfig.AppConfigHolder
import buttons.FilterButtons
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.filter.GameFilterViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.defaultPadding
import filter.FilterItemEntity
import filtermodel.FilterOption
import kotlinx.coroutines.launch

/**
 * onSave is nullable, so the save button does nothing when it is null; onItemSelect and onDismiss
 * default to empty lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameFilterSheet(
    lobbyType: LobbyType,
    state: GameFilterState,
    modifier: Modifier = Modifier,
    model: GameFilterViewModel = hiltViewModel(),
    onItemSelect: (FilterItemEntity) -> Unit = {},
    onSave:
        ((
            selectedGroupId: List<Long>,
            selectedProviderId: List<Long>,
            providerFilter: FilterItemEntity?,
        ) -> Unit)? = null,
    onDismiss: () -> Unit = {},
) {
    // Skipping the partly expanded stop makes the sheet open straight to full height, and hide()
    // animates it fully closed.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // sheetState.hide() is a suspend function, so the close click needs a scope tied to this
    // composition to run it.
    val coroutineScope = rememberCoroutineScope()

    // A swipe or a tap outside calls onDismiss directly through onDismissRequest, without the
    // close button's coroutine.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = MaterialTheme.shapes.c(),
        containerColor = MaterialTheme.colorScheme.a(),
        tonalElevation = 0.dp,
        dragHandle = {
            BottomSheetAppBar(
                title = TranslationsPrefService.general.filter,
                backBtnHidden = true,
                closeBtnVisible = true,
                dividerVisible = true,
                titleCentered = false,
                onCloseClick = {
                    // Hide the sheet first, then report the dismissal
                    coroutineScope.launch {
                        sheetState.hide()
                        onDismiss()
                    }
                },
            )
        },
    ) {
        // The MutableState holders are passed as objects, so the body reads their current value
        // and can clear providerFilter.
        FilterSheetBody(
            modifier = Modifier.fillMaxSize(),
            groups = state.groups,
            providers = state.providers,
            initialGroupIds = state.selectedGroups,
            initialProviderIds = state.selectedProviders,
            casinoFilter = state.selectedGroupState,
            providerFilter = state.selectedProvidersState,
            searchQuery = state.searchState,
            onItemSelect = onItemSelect,
            onSave = onSave,
            lobbyType = lobbyType,
            model = model,
        )
    }
}

@Composable
private fun FilterSheetBody(
    modifier: Modifier = Modifier,
    groups: List<FilterOption> = emptyList(),
    providers: List<FilterOption> = emptyList(),
    initialGroupIds: List<Long> = emptyList(),
    initialProviderIds: List<Long> = emptyList(),
    casinoFilter: MutableState<FilterItemEntity?> = mutableStateOf(null),
    providerFilter: MutableState<FilterItemEntity?> = mutableStateOf(null),
    searchQuery: MutableState<String> = mutableStateOf(BuildConfigApp.CURRENCY_ID),
    onItemSelect: (FilterItemEntity) -> Unit = {},
    onSave: ((List<Long>, List<Long>, FilterItemEntity?) -> Unit)? = null,
    lobbyType: LobbyType,
    model: GameFilterViewModel,
) {
    // Starts true and is later set to the opposite of the content's expanded flag, so expanded
    // true gives false.
    var allSelected by remember { mutableStateOf(true) }

    // These lists are read by the content and changed in place by updateSelection and
    // syncSelection.
    val selectedGroupIds = initialGroupIds.toMutableStateList()
    val selectedProviderIds = initialProviderIds.toMutableStateList()

    // Keyed on the incoming ids, so a new list from the caller seeds it again. After a click it
    // holds the same list object that updateSelection returns.
    var selectedGroups: List<Long> by remember(initialGroupIds) { mutableStateOf(initialGroupIds.toList()) }
    var selectedProviders: List<Long> by remember(initialProviderIds) { mutableStateOf(initialProviderIds.toList()) }

    // Resets both selections to their first entry and clears the provider filter
    fun syncSelection() {
        // An empty option list is skipped and keeps its selection; for groups with ids [5, 9], a
        // reset leaves [5].
        if (groups.isNotEmpty()) {
            selectedGroupIds.clear()
            selectedGroupIds.add(groups.first().id)
            selectedGroups = selectedGroupIds
        }
        if (providers.isNotEmpty()) {
            selectedProviderIds.clear()
            selectedProviderIds.add(providers.first().id)
            selectedProviders = selectedProviderIds
        }
        // Only the provider filter is cleared here; casinoFilter is left as it is.
        providerFilter.value = null
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        bottomBar = {
            FilterButtons(
                modifier = Modifier.padding(defaultPadding).fillMaxWidth(),
                allSelected = allSelected,
                onReset = { syncSelection() },
                onSave = {
                    onSave?.invoke(
                        selectedGroups,
                        selectedProviders,
                        providerFilter.value,
                    )
                },
            )
        },
        containerColor = MaterialTheme.colorScheme.a(),
    ) { innerPadding ->
        val gameFilter = AppConfigHolder.current().gameFilter()

        // The arguments are positional, so their order has to match the parameter order of
        // Content.
        gameFilter.Content(
            Modifier
                .padding(top = defaultPadding, bottom = innerPadding.calculateBottomPadding())
                .fillMaxSize(),
            providers,
            selectedProviderIds,
            { id: Long, active: Boolean ->
                if (active) {
                    // The model hears only about providers being switched on, along with the lobby
                    // title; switching one off only updates the list.
                    model.onProviderClick(id, lobbyType.title)
                }
                selectedProviders = updateSelection(selectedProviderIds, active, id)
            },
            selectedGroupIds,
            groups,
            { id: Long, active: Boolean ->
                if (active && lobbyType == LobbyType.Casino) {
                    // Theme clicks reach the model only when a group is switched on in the Casino
                    // lobby.
                    model.onThemeClick(id)
                }
                selectedGroups = updateSelection(selectedGroupIds, active, id)
            },
            casinoFilter.value,
            providerFilter.value,
            onItemSelect,
            searchQuery.value,
            { expanded: Boolean ->
                allSelected = !expanded
            },
        )
    }
}

// allId stands for "all"; it is dropped when another id is picked and restored when nothing is left
private fun updateSelection(
    list: SnapshotStateList<Long>,
    selected: Boolean,
    id: Long,
    multiSelect: Boolean = true,
    allId: Long = 0L,
): List<Long> {
    if (selected) {
        if (list.contains(id)) {
            // Picking an id that is already in the list leaves the list unchanged.
            return list
        }
        if (multiSelect) {
            // Picking allId clears every other id. Picking any other id drops allId. For example,
            // [0] with 7 picked becomes [7], and [7, 3] with 0 picked becomes [0].
            if (id == allId) {
                list.clear()
            } else {
                list.remove(allId)
            }
            list.add(id)
            return list
        }
        // In single-select mode the picked id replaces the whole list.
        list.clear()
        list.add(id)
        return list
    }
    // Deselecting allId has no effect. Removing the last real id puts allId back, so [7] with 7
    // deselected becomes [0].
    if (id != allId) {
        list.remove(id)
        if (list.isEmpty()) {
            list.add(allId)
        }
    }
    // Every path returns the same list object it was given, not a copy.
    return list
}
