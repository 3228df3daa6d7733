/*
 * Builds a bonus filter screen where the user picks a bonus family, type, status and date range,
 * all on top of BaseDateFilterScreen. The three picks live in their own Compose states, apart from
 * filterState, and each menu has its own expanded flag. Opening a menu first collapses all the
 * others. The picks reach the params only when the date screen's apply callback fires: it copies
 * them, with the date choice, into filterState, then calls onFilterChanged. Cancel calls onReset
 * and puts every pick back to its default, and small private helpers wrap each read and write of a
 * MutableState.
 */
package bonus.filter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.forms.inputs.ChooserInput
import app.promo.AppColors
import bonus.filter2.GalveTraFilterParams
import bonus.ui.BonusCategoryMenu
import bonus.ui.BonusStatusMenu
import bonus.ui.BonusTypesMenu
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTypeAlt
import com.selvetia.data.prefs.TranslationsPrefService
import datefilter.BaseDateFilterScreen
import daterange.DateRange

@Composable
fun GalveTraFilterScreen(
    modifier: Modifier = Modifier,
    params: GalveTraFilterParams = GalveTraFilterParams(),
    onFilterChanged: (GalveTraFilterParams) -> Unit = { },
    onReset: () -> Unit = { }
) {
    // Keyed on params, so a new params object from the caller replaces this state with a fresh one
    // holding the new value.
    val filterState = remember(params) { mutableStateOf(params) }
    // The three picks are seeded from filterState only on the first composition and are not keyed
    // on params. Until apply copies them into filterState, they are pending edits.
    val selectedFamily = remember { mutableStateOf(getFilterState(filterState).category) }
    val selectedType = remember { mutableStateOf(getFilterState(filterState).bonusType) }
    val selectedStatus = remember { mutableStateOf(getFilterState(filterState).status) }
    val statusSectionExpanded = remember { mutableStateOf(false) }
    val amountSectionExpanded = remember { mutableStateOf(false) }
    val dateSectionExpanded = remember { mutableStateOf(false) }
    val typeSectionExpanded = remember { mutableStateOf(false) }
    // One shared lambda clears all four flags. It is used by the section openers, by close, by
    // apply and on dispose.
    val collapseAll = { collapseAllSections(dateSectionExpanded, typeSectionExpanded, statusSectionExpanded, amountSectionExpanded) }
    // Each click handler goes through the open helpers, so a tap on a chooser whose menu is
    // already open changes nothing.
    val onTypeSectionClick = { openTypeSection(collapseAll, typeSectionExpanded) }
    val onDateSectionClick = { openDateSection(collapseAll, dateSectionExpanded) }
    val onStatusSectionClick = { openStatusSection(collapseAll, statusSectionExpanded) }

    // Close every open menu when the screen leaves the composition
    DisposableEffect(Unit) { onDispose(collapseAll) }

    // An open selection menu takes the header's place, above the choosers.
    BaseDateFilterScreen(
        modifier = modifier.fillMaxSize(),
        defaultFilterDateType = getFilterState(filterState).date,
        dateRange = getFilterState(filterState).dateRange,
        closeCallback = { collapseAll() },
        applyClick = { category, range -> onDateRangeChanged(onFilterChanged, collapseAll, filterState, selectedFamily, selectedType, selectedStatus, category, range) },
        cancelCallback = { resetFilters(onReset, filterState, selectedFamily, selectedStatus, selectedType) },
        header = {
            when {
                // When the type-section flag is set, the header shows the category menu. Picking a
                // family there closes that flag.
                isTypeSectionOpen(typeSectionExpanded) -> {
                    BonusCategoryMenu(
                        family = getFamilyValue(selectedFamily),
                        onFamilySelected = { family ->
                            setFamilyValue(selectedFamily, family)
                            // Keep the chosen type only if it belongs to the new category
                            val types = BonusTypeAlt.getTypesByCategory(family)
                            if (!types.contains(getTypeValue(selectedType))) {
                                // If the current type is not in the new family's type list, the
                                // first type of that list takes its place. Otherwise the current
                                // type stays as it is.
                                setTypeValue(selectedType, types.first())
                            }
                            setTypeSectionOpen(typeSectionExpanded, false)
                        }
                    )
                }
                // The when takes the first flag that is true. The open helpers keep at most one
                // flag set, so this order only matters if flags are set another way.
                isStatusSectionOpen(statusSectionExpanded) -> {
                    BonusStatusMenu(
                        status = getStatusValue(selectedStatus),
                        onStatusSelected = { status ->
                            setStatusValue(selectedStatus, status)
                            setStatusSectionOpen(statusSectionExpanded, false)
                        }
                    )
                }
                // When the date-section flag is set, the header shows the types menu, built from
                // the selected family and the current type. Picking a type closes the flag.
                isDateSectionOpen(dateSectionExpanded) -> {
                    BonusTypesMenu(
                        category = getFamilyValue(selectedFamily),
                        alt = getTypeValue(selectedType),
                        onTypeSelected = { bonusType ->
                            setTypeValue(selectedType, bonusType)
                            setDateSectionOpen(dateSectionExpanded, false)
                        }
                    )
                }
            }
        },
        content = {
            if (BonusFamily.getValues().size > 1) {
                // The category chooser is drawn only when BonusFamily.getValues() has more than
                // one entry. Its tap opens the type-section flag.
                ChooserInput(
                    text = getFamilyValue(selectedFamily).text,
                    modifier = Modifier.padding(vertical = AppColors.itemSpacing).fillMaxWidth(),
                    label = TranslationsPrefService.offers.bonusCategory,
                    onClick = { onTypeSectionClick() }
                )
            }
            ChooserInput(
                text = getTypeValue(selectedType).text,
                modifier = Modifier.padding(vertical = AppColors.itemSpacing).fillMaxWidth(),
                label = TranslationsPrefService.offers.bonusType,
                onClick = { onDateSectionClick() }
            )
            ChooserInput(
                text = getStatusValue(selectedStatus).text,
                modifier = Modifier.padding(vertical = AppColors.itemSpacing).fillMaxWidth(),
                label = TranslationsPrefService.offers.status,
                onClick = { onStatusSectionClick() }
            )
        }
    )
}

/**
 * These one-line helpers only read or write the value of the MutableState they are given. Because
 * they write through MutableState, each write schedules a recomposition of any reader.
 */
private fun setFilterState(state: MutableState<GalveTraFilterParams>, params: GalveTraFilterParams) {
    state.value = params
}

private fun getFilterState(state: MutableState<GalveTraFilterParams>): GalveTraFilterParams {
    return state.value
}

private fun isTypeSectionOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setTypeSectionOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isDateSectionOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setDateSectionOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isAmountSectionOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setAmountSectionOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isStatusSectionOpen(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setStatusSectionOpen(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getStatusValue(state: MutableState<BonusStatus>): BonusStatus {
    return state.value
}

private fun setStatusValue(state: MutableState<BonusStatus>, value: BonusStatus) {
    state.value = value
}

private fun getTypeValue(state: MutableState<BonusTypeAlt>): BonusTypeAlt {
    return state.value
}

private fun setTypeValue(state: MutableState<BonusTypeAlt>, value: BonusTypeAlt) {
    state.value = value
}

private fun getFamilyValue(state: MutableState<BonusFamily>): BonusFamily {
    return state.value
}

private fun setFamilyValue(state: MutableState<BonusFamily>, value: BonusFamily) {
    state.value = value
}

/**
 * All four flags are set to false, with the amount flag among them.
 */
private fun collapseAllSections(
    dateSectionExpanded: MutableState<Boolean>,
    typeSectionExpanded: MutableState<Boolean>,
    statusSectionExpanded: MutableState<Boolean>,
    amountSectionExpanded: MutableState<Boolean>
) {
    setDateSectionOpen(dateSectionExpanded, false)
    setTypeSectionOpen(typeSectionExpanded, false)
    setStatusSectionOpen(statusSectionExpanded, false)
    setAmountSectionOpen(amountSectionExpanded, false)
}

/**
 * This only acts when the flag is false. It collapses everything first, then sets this flag, so
 * after the call it is the only open section.
 */
private fun openDateSection(collapseAll: () -> Unit, dateSectionExpanded: MutableState<Boolean>) {
    if (!isDateSectionOpen(dateSectionExpanded)) {
        collapseAll()
        setDateSectionOpen(dateSectionExpanded, true)
    }
}

private fun openTypeSection(collapseAll: () -> Unit, typeSectionExpanded: MutableState<Boolean>) {
    if (!isTypeSectionOpen(typeSectionExpanded)) {
        collapseAll()
        setTypeSectionOpen(typeSectionExpanded, true)
    }
}

private fun openStatusSection(collapseAll: () -> Unit, statusSectionExpanded: MutableState<Boolean>) {
    if (!isStatusSectionOpen(statusSectionExpanded)) {
        collapseAll()
        setStatusSectionOpen(statusSectionExpanded, true)
    }
}

/**
 * The date screen passes category as a FilterDateType, and here it is stored as date, not as the
 * bonus category. The bonus category comes from selectedFamily.
 */
private fun onDateRangeChanged(
    onFilterChanged: (GalveTraFilterParams) -> Unit,
    collapseAll: () -> Unit,
    filterState: MutableState<GalveTraFilterParams>,
    selectedFamily: MutableState<BonusFamily>,
    selectedType: MutableState<BonusTypeAlt>,
    selectedStatus: MutableState<BonusStatus>,
    category: FilterDateType,
    range: DateRange
) {
    // A copy of the current params gets the pending family, type and status, plus the date kind
    // and range bounds. Any other fields of the params carry over unchanged.
    setFilterState(filterState, getFilterState(filterState).copy(
        category = getFamilyValue(selectedFamily),
        bonusType = getTypeValue(selectedType),
        status = getStatusValue(selectedStatus),
        date = category,
        fromDate = range.from,
        toDate = range.to
    ))
    // The state is written before the callback, so onFilterChanged receives the same params object
    // that filterState now holds. The menus collapse last.
    onFilterChanged(getFilterState(filterState))
    collapseAll()
}

private fun resetFilters(
    onReset: () -> Unit,
    filterState: MutableState<GalveTraFilterParams>,
    selectedFamily: MutableState<BonusFamily>,
    selectedStatus: MutableState<BonusStatus>,
    selectedType: MutableState<BonusTypeAlt>
) {
    // onReset runs before the local reset. After that, filterState goes back to default params and
    // each pick goes back to its All value.
    onReset()
    setFilterState(filterState, GalveTraFilterParams())
    setFamilyValue(selectedFamily, BonusFamily.All)
    setStatusValue(selectedStatus, BonusStatus.All)
    setTypeValue(selectedType, BonusTypeAlt.All)
}
