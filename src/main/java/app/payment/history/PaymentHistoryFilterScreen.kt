/*
 * Shows a date filter screen for payment history and hands the chosen PaymentFilterParams back
 * through onApply. Edits stay in a local copy of the incoming params until apply. A second state
 * holds the pending withdrawal type, and a boolean state opens a menu of withdrawal types. That
 * menu and its chooser appear only on the new platform for withdrawal history. Cancel rebuilds the
 * local copy from the incoming type alone, and apply copies the date choice and the pending
 * withdrawal type into it before calling back.
 */
package app.payment.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import casino.ui.buttons.FilterBottomSheetMenuButton
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.WithdrawalType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.selvetia.data.prefs.TranslationsPrefService
import datefilter.BaseDateFilterScreen
import app.forms.inputs.ChooserInput
import app.authentication.base.BaseScreen
import payment.PaymentFilterParams
import daterange.DateRange
import app.promo.AppColors
import app.promo.paddingForIndex
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

@Composable
fun PaymentHistoryFilterScreen(
    filterParams: PaymentFilterParams,
    modifier: Modifier = Modifier,
    onApply: (PaymentFilterParams) -> Unit = ::emptyFilterCallback,
) {
    // Keyed on filterParams, so a different value from the caller replaces the local copy and
    // drops any unapplied edits.
    val overridenFilterParams = remember(key1 = filterParams) {
        mutableStateOf(filterParams)
    }

    val isDialogOpen = remember { mutableStateOf(false) }
    // Remembered without keys. It only captures the remembered dialog state, so one instance
    // serves every recomposition.
    val onDismiss = remember { { isDialogOpen.dismissDialog() } }

    // Reading the state value during composition makes this function recompose whenever the local
    // params are replaced.
    val currentFilterParams = overridenFilterParams.getFilterParams()

    // Keyed on the current params, so after apply or cancel stores a new value, the pending
    // selection is seeded again from that value's withdrawalType.
    val selectedWithdrawalType = remember(currentFilterParams) {
        mutableStateOf(currentFilterParams.withdrawalType)
    }

    // Opens the withdrawal type menu only for withdrawal history on the new platform
    val onWithdrawalTypeClick = remember(filterParams) {
        {
            // Rebuilt with filterParams because the check reads their type.
            isDialogOpen.maybeTriggerWithdrawal(filterParams, onDismiss)
        }
    }

    BaseScreen(
        modifier = modifier.fillMaxSize(),
    ) {
        // The date type and range come from the local copy, so cancel and apply show up here at
        // once. The dialog-open flag is passed as eventsFilter.
        BaseDateFilterScreen(
            modifier = Modifier.fillMaxSize(),
            defaultFilterDateType = overridenFilterParams.getFilterParams().date,
            dateRange = overridenFilterParams.getFilterParams().dateRange,
            eventsFilter = isDialogOpen.isDialogOpen(),
            cancelCallback = { overridenFilterParams.resetFilters(filterParams, selectedWithdrawalType) },
            closeCallback = { onDismiss() },
            applyClick = { dateType, range ->
                selectedWithdrawalType.applyDateFilter(
                    onApply = onApply,
                    filterParams = overridenFilterParams,
                    type = dateType,
                    dateRange = range,
                )
            },
            header = {
                if (isDialogOpen.isDialogOpen()) {
                    WithdrawalTypesMenu(
                        onSelect = {
                            selectedWithdrawalType.setSelectedWithdrawalType(it)
                            isDialogOpen.setDialogOpen(false)
                        },
                    )
                }
            },
            content = {
                if (BuildConfigApp.IS_NEW_PLAT && filterParams.type == PaymentHistoryType.Withdrawal) {
                    ChooserInput(
                        text = selectedWithdrawalType.getSelectedWithdrawalType().text,
                        modifier = Modifier
                            .padding(vertical = AppColors.verticalSpacing)
                            .fillMaxWidth(),
                        label = TranslationsPrefService.cashier.transactionType,
                        onClick = { onWithdrawalTypeClick() },
                    )
                }
            },
        )
    }
}

private fun MutableState<Boolean>.isDialogOpen(): Boolean {
    return value
}

private fun MutableState<Boolean>.setDialogOpen(
    isOpen: Boolean,
) {
    value = isOpen
}

/**
 * The local params are stored before onApply runs, so the caller receives exactly what the screen
 * now holds. For example, a chosen date type with a range from A to B gives a copy with date,
 * fromDate = A, toDate = B and the pending withdrawal type, and every other field is left
 * unchanged.
 */
private fun MutableState<WithdrawalType>.applyDateFilter(
    onApply: (PaymentFilterParams) -> Unit,
    filterParams: MutableState<PaymentFilterParams>,
    type: FilterDateType,
    dateRange: DateRange,
) {
    filterParams.setFilterParams(
        filterParams = filterParams.getFilterParams().copy(
            date = type,
            fromDate = dateRange.from,
            toDate = dateRange.to,
            withdrawalType = getSelectedWithdrawalType(),
        )
    )

    onApply(filterParams.getFilterParams())
}

private fun emptyFilterCallback(it: PaymentFilterParams) = Unit

private fun MutableState<WithdrawalType>.getSelectedWithdrawalType(): WithdrawalType {
    return value
}

private fun MutableState<WithdrawalType>.setSelectedWithdrawalType(withdrawalType: WithdrawalType) {
    value = withdrawalType
}

/**
 * Does nothing if the menu is already open. Otherwise it calls onDismiss, which sets the flag to
 * false, and then sets it to true.
 */
private fun MutableState<Boolean>.maybeTriggerWithdrawal(
    params: PaymentFilterParams,
    onDismiss: () -> Unit,
) {
    if (!isDialogOpen() && BuildConfigApp.IS_NEW_PLAT && params.type == PaymentHistoryType.Withdrawal) {
        onDismiss()
        setDialogOpen(true)
    }
}

private fun MutableState<PaymentFilterParams>.getFilterParams(): PaymentFilterParams {
    return value
}

private fun MutableState<PaymentFilterParams>.setFilterParams(
    filterParams: PaymentFilterParams,
) {
    value = filterParams
}

private fun MutableState<Boolean>.dismissDialog() {
    setDialogOpen(false)
}

/**
 * Only type survives. Every other field takes the PaymentFilterParams defaults, and the
 * pending withdrawal type returns to Default.
 */
private fun MutableState<PaymentFilterParams>.resetFilters(
    filterParams: PaymentFilterParams,
    selectedWithdrawalType: MutableState<WithdrawalType>,
) {
    selectedWithdrawalType.setSelectedWithdrawalType(WithdrawalType.default)

    setFilterParams(
        filterParams = PaymentFilterParams(
            type = filterParams.type,
        )
    )
}

/**
 * Being non-restartable, this has no restart scope of its own and recomposes only together with
 * the header that calls it.
 */
@Composable
@NonRestartableComposable
private fun WithdrawalTypesMenu(
    modifier: Modifier = Modifier,
    onSelect: (WithdrawalType) -> Unit = ::emptyWithdrawalTypeCallback,
) {
    val allWithdrawalTypes = WithdrawalType.entries

    // Each entry's shape comes from paddingForIndex, which is given the entry's position and the
    // last index.
    allWithdrawalTypes.forEachIndexed { index, withdrawalType ->
        val text = withdrawalType.text
        val padding = paddingForIndex(index = index, lastIndex = allWithdrawalTypes.lastIndex)

        // The click lambda is remembered per entry, keyed on onSelect and the type, so it is
        // rebuilt only when one of them changes.
        FilterBottomSheetMenuButton(
            text = text,
            shape = padding,
            modifier = modifier,
            isSelected = withdrawalType == WithdrawalType.default,
            onClick = remember(onSelect, withdrawalType) { { onSelect(withdrawalType) } },
        )
    }
}

private fun emptyWithdrawalTypeCallback(it: WithdrawalType) = Unit
