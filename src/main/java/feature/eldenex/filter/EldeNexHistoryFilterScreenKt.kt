/*
 * Builds a bonus history filter screen in Compose. It keeps a local copy of the incoming filter,
 * plus separate category, type and status selections. Choice inputs in the content open one picker
 * menu at a time in the header of a shared date filter screen. Picking a value stores it and
 * closes that menu. On apply, onDateRangeSelected merges the selections with the chosen date type
 * and range into the filter state, reports it through onFilterChange and closes the menus. Cancel
 * calls onReset and restores every selection to its All default.
 */
package feature.eldenex.filter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import bonus.filter2.GalveTraFilterParams
import bonus.ui.BonusCategoryMenu
import bonus.ui.BonusStatusMenu
import bonus.ui.BonusTypesMenu
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTypeAlt
import com.selvetia.data.prefs.TranslationsPrefService
import app.forms.inputs.ChooserInput
import app.promo.AppColors
import datefilter.BaseDateFilterScreen
import daterange.DateRange

@Composable
fun EldeNexHistoryFilterScreen(
    modifier: Modifier = Modifier,
    filter: GalveTraFilterParams = GalveTraFilterParams(),
    onFilterChange: (GalveTraFilterParams) -> Unit = {},
    onReset: () -> Unit = {},
) {
    // The holder is rebuilt whenever the caller passes a different filter. The holder itself, not
    // just its value, is passed to onDateRangeSelected so that function can write the merged
    // filter back.
    val filterStateHolder = remember(filter) { mutableStateOf(filter) }
    var filterState by filterStateHolder
    // These three selections are seeded from filterState only on first composition. They change
    // through the menus and reach filterState only when the date screen applies.
    var selectedFamily by remember { mutableStateOf(filterState.category) }
    var selectedTypeAlt by remember { mutableStateOf(filterState.bonusType) }
    var selectedStatus by remember { mutableStateOf(filterState.status) }
    var showTypeMenu by remember { mutableStateOf(false) }
    var showStatusMenu by remember { mutableStateOf(false) }
    var showFamilyMenu by remember { mutableStateOf(false) }
    var showDateFilterMenu by remember { mutableStateOf(false) }

    // Clears every menu flag. The openers, the close and apply callbacks, and disposal all call
    // it, so no menu stays open across those transitions.
    fun closeAllMenusOnce() {
        showFamilyMenu = false
        showDateFilterMenu = false
        showTypeMenu = false
        showStatusMenu = false
    }

    // Each opener closes the other menus before showing its own
    fun openFamilyMenu() {
        // Tapping the input of a menu that is already open changes nothing. Otherwise the others
        // are closed first, so at most one flag is true.
        if (!showFamilyMenu) {
            closeAllMenusOnce()
            showFamilyMenu = true
        }
    }

    fun openTypeMenu() {
        if (!showTypeMenu) {
            closeAllMenusOnce()
            showTypeMenu = true
        }
    }

    fun openStatusMenu() {
        if (!showStatusMenu) {
            closeAllMenusOnce()
            showStatusMenu = true
        }
    }

    // The Unit key runs this effect once per composition lifetime. Its onDispose clears the menu
    // flags when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            closeAllMenusOnce()
        }
    }

    // eventsFilter is true while any of the four menu flags is set.
    BaseDateFilterScreen(
        modifier = modifier.fillMaxSize(),
        defaultFilterDateType = filterState.date,
        dateRange = filterState.dateRange,
        eventsFilter = showFamilyMenu || showDateFilterMenu || showTypeMenu || showStatusMenu,
        closeCallback = {
            closeAllMenusOnce()
        },
        applyClick = { date, range ->
            onDateRangeSelected(
                onFilterChange,
                onClose = { closeAllMenusOnce() },
                filterStateHolder,
                selectedFamily,
                selectedTypeAlt,
                selectedStatus,
                date,
                range
            )
        },
        cancelCallback = {
            onReset()
            filterState = GalveTraFilterParams()
            selectedFamily = BonusFamily.All
            selectedStatus = BonusStatus.All
            selectedTypeAlt = BonusTypeAlt.All
        },
        header = {
            when {
                // Only the first true branch renders, checked in the order family, status, type.
                // The openers already keep at most one flag set.
                showFamilyMenu -> {
                    BonusCategoryMenu(
                        family = selectedFamily,
                        onFamilySelected = { family ->
                            selectedFamily = family
                            // Reset type to first available option if the new category lacks it
                            val availableTypes = BonusTypeAlt.getTypesByCategory(family)
                            if (!selectedTypeAlt.let { it in availableTypes }) {
                                // Suppose the current type is not among the new family's types.
                                // Then the type falls back to the first type listed for that
                                // family. This relies on getTypesByCategory returning a non-empty
                                // list, since first() throws on an empty one.
                                selectedTypeAlt = availableTypes.first()
                            }
                            showFamilyMenu = false
                        }
                    )
                }
                showStatusMenu -> {
                    BonusStatusMenu(
                        status = selectedStatus,
                        onStatusSelected = { status ->
                            selectedStatus = status
                            showStatusMenu = false
                        }
                    )
                }
                showTypeMenu -> {
                    BonusTypesMenu(
                        category = selectedFamily,
                        alt = selectedTypeAlt,
                        onTypeSelected = { type ->
                            selectedTypeAlt = type
                            showTypeMenu = false
                        }
                    )

                }
            }
        },
        content = {
            if (BonusFamily.getValues().size > 1) {
                // The category chooser appears only when BonusFamily offers more than one value.
                // With a single family, the category cannot be changed from this screen.
                ChooserInput(
                    modifier = Modifier.padding(vertical = AppColors.verticalSpacing).fillMaxWidth(),
                    text = selectedFamily.text,
                    label = TranslationsPrefService.offers.bonusCategory,
                    onClick = { openFamilyMenu() }
                )
            }

            ChooserInput(
                modifier = Modifier.padding(vertical = AppColors.verticalSpacing).fillMaxWidth(),
                text = selectedTypeAlt.text,
                label = TranslationsPrefService.offers.bonusType,
                onClick = { openTypeMenu() }
            )

            ChooserInput(
                modifier = Modifier.padding(vertical = AppColors.verticalSpacing).fillMaxWidth(),
                text = selectedStatus.text,
                label = TranslationsPrefService.offers.status,
                onClick = { openStatusMenu() }
            )
        },
    )
}

/**
 * Uses copy, so fields of the current filter that are not listed here keep their values. The new
 * filter is stored in the shared state before any callback runs.
 */
private fun onDateRangeSelected(
    onFilterChange: (GalveTraFilterParams) -> Unit,
    onClose: () -> Unit,
    filterState: MutableState<GalveTraFilterParams>,
    selectedFamily: BonusFamily,
    selectedTypeAlt: BonusTypeAlt,
    selectedStatus: BonusStatus,
    newDate: FilterDateType,
    dateRange: DateRange,
) {
    val currentFilter = filterState.value

    // The range's from and to become the filter's fromDate and toDate. The chosen FilterDateType
    // is stored separately as date.
    val fromDate = dateRange.from
    val toDate = dateRange.to
    filterState.value = currentFilter.copy(
        category = selectedFamily,
        bonusType = selectedTypeAlt,
        status = selectedStatus,
        date = newDate,
        fromDate = fromDate,
        toDate = toDate
    )

    // The caller receives the freshly written value. Menus are closed only after the caller has
    // been notified.
    onFilterChange(filterState.value)
    onClose()
}
