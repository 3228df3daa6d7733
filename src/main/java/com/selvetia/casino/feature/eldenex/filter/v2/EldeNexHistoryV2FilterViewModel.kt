/*
 * Holds the draft choices of a bonus-history filter screen and turns them into filter parameters.
 * The screen calls selectType and selectStatus to change the draft in selectedType and
 * selectedStatus. applyFilter copies the draft and the given date range into currentFilter and
 * hands the result to a callback. Every change goes through updateState, which also closes all
 * choosers, so any selection or apply dismisses an open chooser.
 */
package com.selvetia.casino.feature.eldenex.filter.v2

import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.v2.BonusTypeV2
import com.selvetia.common.arch.BaseMviViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.update
import daterange.DateRange
import bonus.filter2.GalveTraFilterV2Params
import wv.EldeNexHistoryV2FilterState

/**
 * The filterParams passed to Factory.create become both the applied filter and the starting draft
 * selections.
 */
class EldeNexHistoryV2FilterViewModel @AssistedInject constructor(
    @Assisted filterParams: GalveTraFilterV2Params
) : BaseMviViewModel<EldeNexHistoryV2FilterState>() {

    companion object {
        private fun createInitialState(filter: GalveTraFilterV2Params): EldeNexHistoryV2FilterState {
            return EldeNexHistoryV2FilterState(
                currentFilter = filter,
                selectedType = filter.bonusType,
                selectedStatus = filter.status,
                showBonusTypeChooser = false,
                showBonusStatusChooser = false,
                showDateChooser = false,
                showLoading = false,
                error = null
            )
        }
    }

    /**
     * The state is built lazily from the constructor argument. It starts with every chooser
     * hidden, no loading and no error.
     */
    override val initialState: EldeNexHistoryV2FilterState by lazy {
        createInitialState(filterParams)
    }

    @AssistedFactory
    interface Factory {
        fun create(filterParams: GalveTraFilterV2Params): EldeNexHistoryV2FilterViewModel
    }

    /**
     * The choice stays a draft until applyFilter runs. Because updateState resets the flags, this
     * also closes the type chooser.
     */
    fun selectType(type: BonusTypeV2) {
        updateState(selectedType = type)
    }

    fun selectStatus(status: BonusStatus) {
        updateState(selectedStatus = status)
    }

    fun applyFilter(
        dateType: FilterDateType,
        range: DateRange,
        onApplyClick: ((GalveTraFilterV2Params) -> Unit)
    ) {
        // Fields not listed here keep their values from the last applied filter. The date type and
        // range come only from the caller, not from state.
        val newFilter = currentState.currentFilter.copy(
            bonusType = currentState.selectedType,
            status = currentState.selectedStatus,
            date = dateType,
            fromDate = range.from,
            toDate = range.to
        )

        // The state is stored before the callback runs, so the callback already sees the applied
        // filter in the state.
        updateState(currentFilter = newFilter)
        onApplyClick(newFilter)
    }

    /**
     * The other flags default to false, so opening this chooser closes the type chooser. At most
     * one chooser is open at a time.
     */
    fun showStatusChooser() {
        updateState(showBonusStatusChooser = true)
    }

    fun showTypeChooser() {
        updateState(showBonusTypeChooser = true)
    }

    fun hideChoosers() {
        updateState(
            showBonusTypeChooser = false,
            showBonusStatusChooser = false,
            showDateChooser = false
        )
    }

    /**
     * Both the applied filter and the draft selections return to the defaults of
     * GalveTraFilterV2Params.
     */
    fun resetFilter(onResetClick: () -> Unit) {
        val newFilterParams = GalveTraFilterV2Params()
        updateState(
            currentFilter = newFilterParams,
            selectedType = newFilterParams.bonusType,
            selectedStatus = newFilterParams.status
        )
        onResetClick()
    }

    // Flags and error not passed in are reset to hidden / null.
    private fun updateState(
        currentFilter: GalveTraFilterV2Params = currentState.currentFilter,
        selectedType: BonusTypeV2 = currentState.selectedType,
        selectedStatus: BonusStatus = currentState.selectedStatus,
        showBonusTypeChooser: Boolean = false,
        showBonusStatusChooser: Boolean = false,
        showDateChooser: Boolean = false,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        // The new values are computed from currentState before update runs. The lambda's argument
        // only supplies fields outside this list.
        mutableState.update {
            it.copy(
                currentFilter = currentFilter,
                selectedType = selectedType,
                selectedStatus = selectedStatus,
                showBonusTypeChooser = showBonusTypeChooser,
                showBonusStatusChooser = showBonusStatusChooser,
                showDateChooser = showDateChooser,
                showLoading = showLoading,
                error = error
            )
        }
    }
}
