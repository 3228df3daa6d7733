/*
 * Holds UI state that the mixed-sport screens share at activity scope: a tab-selection request,
 * the live-section expanded flag, a live-selected flag and one-shot filter click events. The tab
 * request is a StateFlow where -1 means nothing is pending, so a consumer selects the tab and then
 * calls resetSelectedTab. Filter clicks go through a SharedFlow with no replay, so only collectors
 * active at emit time receive them. Live TV and filter-type data are not stored here; they are
 * read through from SocketDataManager.
 */
package com.selvetia.app.application.mixedsports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.app.application.betslipnew.managers.JalvedorTimeUtils
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.SocketDataManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.sport.filter.MixedSportFilterClickData

class MixedSportSharedViewModel :
    BaseViewModel() {
    /**
     * setSelectedTab stores any index without checking it, so consumers range-check the value
     * before use.
     */
    private val _selectedTabFlow = MutableStateFlow(-1)
    private val liveExpanded = MutableLiveData<Boolean>()
    private val liveExpandedState: LiveData<Boolean> = liveExpanded
    private val _eventFlow = MutableSharedFlow<MixedSportFilterClickData>()
    private val _liveSelected = MutableLiveData<Boolean>()
    private val liveSelected: LiveData<Boolean> = _liveSelected
    val eventFlow = _eventFlow.asSharedFlow()

    val selectedTabFlow = _selectedTabFlow.asStateFlow()

    fun setSelectedTab(index: Int) {
        _selectedTabFlow.value = index
    }

    fun setLiveExpanded(isSelected: Boolean) {
        liveExpanded.value = isSelected
    }

    fun setLiveSelected(isSelected: Boolean) {
        _liveSelected.value = isSelected
    }

    fun emitFilterClick(mixedSportFilterClickData: MixedSportFilterClickData) {
        // Launched in viewModelScope because emit suspends. With no replay, an event emitted while
        // nothing is collecting is dropped.
        viewModelScope.launch {
            _eventFlow.emit(mixedSportFilterClickData)
        }
    }

    fun resetSelectedTab() {
        _selectedTabFlow.value = -1
    }

    fun getLiveExpanded(): LiveData<Boolean> {
        return liveExpandedState
    }

    fun getLiveTvData(): LiveData<Boolean> {
        @Suppress("UNCHECKED_CAST")
        return SocketDataManager.getInstance().getTreeModeState() as LiveData<Boolean>
    }

    fun getFilterTypeData(): LiveData<Int> {
        @Suppress("UNCHECKED_CAST")
        return SocketDataManager.getInstance().getTabLiveData(false) as LiveData<Int>
    }

    fun isTournamentEnabled(): Boolean {
        return JalvedorTimeUtils.isTournamentActive(null)
    }

    fun getLiveSelected(): LiveData<Boolean> = liveSelected
}
