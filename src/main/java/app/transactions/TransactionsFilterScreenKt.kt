/*
 * Builds a transaction filter screen: a date filter screen wraps a chooser that picks the
 * transaction type. Three remembered states drive it: the working filter params, the selected type
 * taken from them, and a Boolean flag that shows the type menu in the header. Tapping the chooser
 * sets the flag, and picking a type stores it and clears the flag. Applying a date writes the type
 * and dates into the params and reports them through onFilterChanged, while cancelling resets to
 * the first type and the default date. Private extension functions on MutableState carry out each
 * of these state changes.
 */
package app.transactions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.authentication.base.BaseScreen
import app.forms.inputs.ChooserInput
import app.promo.AppColors
import app.promo.paddingForIndex
import app.transactions2.TransactionFilterParams
import casino.ui.buttons.FilterBottomSheetMenuButton
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.data.prefs.TranslationsPrefService
import datefilter.BaseDateFilterScreen
import daterange.DateRange

@Composable
fun TransactionsFilterScreen(
    transactionTypes: List<TransactionType>,
    filterParams: TransactionFilterParams,
    modifier: Modifier = Modifier,
    onFilterChanged: (TransactionFilterParams) -> Unit = {},
) {
    // -------------------------------------------------------------------------
    // State Holders
    // -------------------------------------------------------------------------
    val activeFilterParamsState = remember(filterParams) { mutableStateOf(filterParams) }
    // Keyed on the current params value, so whenever apply or reset replaces them, the selected
    // type is set again from the new params' transactionType; a menu choice that was never applied
    // lasts only until then.
    val selectedTypeState = remember(activeFilterParamsState.getFilterParams()) {
        mutableStateOf(activeFilterParamsState.getFilterParams().transactionType)
    }
    // Whatever its helper names say, this flag decides whether the type menu appears in the
    // header, and it is also passed as eventsFilter.
    val isDatePickerVisibleState = remember { mutableStateOf(false) }

    // -------------------------------------------------------------------------
    // UI
    // -------------------------------------------------------------------------
    BaseScreen(
        modifier = modifier.fillMaxSize(),
    ) {
        BaseDateFilterScreen(
            modifier = Modifier.fillMaxSize(),
            defaultFilterDateType = activeFilterParamsState.getFilterParams().date,
            eventsFilter = isDatePickerVisibleState.isDatePickerVisible(),
            dateRange = activeFilterParamsState.getFilterParams().dateRange,
            closeCallback = { isDatePickerVisibleState.dismissDatePicker() },
            applyClick = { type, range ->
                activeFilterParamsState.applyDateRangeFilter(
                    selectedTypeState,
                    onFilterChanged,
                    type,
                    range
                )
            },
            cancelCallback = {
                activeFilterParamsState.resetFilterState(selectedTypeState, transactionTypes)
            },
            header = {
                if (isDatePickerVisibleState.isDatePickerVisible()) {
                    // Shown only while the flag is true; a selection changes the chosen type and
                    // hides the menu, but leaves the params alone until a date is applied.
                    TransactionTypesMenu(
                        transactionTypes = transactionTypes,
                        selectedType = selectedTypeState.getSelectedType(),
                        onTypeSelected = {
                            selectedTypeState.setSelectedType(it)
                            isDatePickerVisibleState.setDatePickerVisible(false)
                        }
                    )
                }
            },
            content = {
                ChooserInput(
                    text = selectedTypeState.getSelectedType().text,
                    label = TranslationsPrefService.cashier.transactionType,
                    modifier = Modifier.padding(vertical = AppColors.verticalPadding)
                        .fillMaxWidth(),
                    onClick = {
                        isDatePickerVisibleState.showDatePicker {
                            // This callback runs before showDatePicker sets the flag to true, so
                            // the flag still ends true: false, then false again, then true. When
                            // the flag is already true, neither step runs.
                            isDatePickerVisibleState.dismissDatePicker()
                        }
                    },
                )
            }
        )
    }
}

@Composable
private fun TransactionTypesMenu(
    transactionTypes: List<TransactionType>,
    modifier: Modifier = Modifier,
    selectedType: TransactionType? = null,
    onTypeSelected: (TransactionType) -> Unit = {},
) {
    // One button per type; paddingForIndex gets the index and lastIndex, so with three types it
    // receives 0, 1 or 2 and then 2. Every button gets the same modifier, and only the one equal
    // to selectedType is marked selected.
    transactionTypes.forEachIndexed { index, type ->
        FilterBottomSheetMenuButton(
            text = type.text,
            shape = paddingForIndex(index, transactionTypes.lastIndex),
            modifier = modifier,
            isSelected = selectedType == type,
            onClick = { onTypeSelected(type) }
        )
    }
}

// Helper functions to manage state transitions
private fun MutableState<Boolean>.isDatePickerVisible(): Boolean = value

private fun MutableState<Boolean>.setDatePickerVisible(visible: Boolean) {
    value = visible
}

private fun MutableState<Boolean>.dismissDatePicker() = setDatePickerVisible(false)

/**
 * The guard lets the callback and the write happen only when the menu goes from hidden to shown.
 */
private fun MutableState<Boolean>.showDatePicker(onDateShow: () -> Unit) {
    if (!isDatePickerVisible()) {
        onDateShow()
        setDatePickerVisible(true)
    }
}

private fun MutableState<TransactionFilterParams>.getFilterParams(): TransactionFilterParams =
    value

private fun MutableState<TransactionFilterParams>.setFilterParams(params: TransactionFilterParams) {
    value = params
}

private fun MutableState<TransactionType>.getSelectedType(): TransactionType = value

private fun MutableState<TransactionType>.setSelectedType(type: TransactionType) {
    value = type
}

private fun MutableState<TransactionFilterParams>.applyDateRangeFilter(
    selectedTypeState: MutableState<TransactionType>,
    onFilterChanged: (TransactionFilterParams) -> Unit,
    dateType: FilterDateType,
    dateRange: DateRange
) {
    // copy gets positional arguments, so type, date type, from and to are matched by the parameter
    // order of TransactionFilterParams; any later fields keep their current values.
    val current = getFilterParams()
    val from = dateRange.from
    val to = dateRange.to
    setFilterParams(
        current.copy(
            selectedTypeState.getSelectedType(),
            dateType,
            from,
            to
        )
    )
    // Reads back the value just written, so the caller gets exactly what the screen now holds; the
    // write also changes the key that resets the selected type.
    onFilterChanged(getFilterParams())
}

private fun MutableState<TransactionFilterParams>.resetFilterState(
    selectedTypeState: MutableState<TransactionType>,
    transactionTypes: List<TransactionType>
) {
    // first() throws NoSuchElementException when transactionTypes is empty, so the list must hold
    // at least one type before cancel is used.
    val initialType = transactionTypes.first()
    selectedTypeState.setSelectedType(initialType)
    // Builds new params with named arguments rather than copying, so any field not passed takes
    // the constructor's default; onFilterChanged is not called on this path.
    setFilterParams(
        TransactionFilterParams(
            transactionType = initialType,
            date = FilterDateType.default,
        )
    )
}
