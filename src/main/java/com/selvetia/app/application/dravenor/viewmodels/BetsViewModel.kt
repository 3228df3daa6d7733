/*
 * Holds a selected time range and loads bet data from SportsDataService, publishing results on
 * shared flows for the UI to collect. setRange stores the range, derives rangeDate from its start
 * and emits it on rangeFlow; loadBets forwards non-null summaries to betsFlow. Each call runs in
 * its own viewModelScope coroutine on the IO dispatcher, and its exceptions are printed rather
 * than rethrown.
 */
package com.selvetia.app.application.dravenor.viewmodels

import androidx.lifecycle.viewModelScope
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppPreferences
import com.selvetia.data.configs.Config
import app.util4.toDate
import app.sports.api2.SportsDataService
import app.sports.api2.UnseenDoubleDoobleEntity
import app.flags4.FlavorHelper
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class BetsViewModel(
    private val doobleUseCase: SportsDataService,
    val flavorHelper: FlavorHelper
) : BaseViewModel() {
    /**
     * With no replay, a range emitted before the UI subscribes is lost, so getRange gives the
     * current value on demand.
     */
    private val rangeStateFlow = MutableSharedFlow<LongRange?>()
    val rangeFlow: SharedFlow<LongRange?>
        get() = rangeStateFlow

    private val betsStateFlow = MutableSharedFlow<UnseenDoubleDoobleEntity>()
    val betsFlow: SharedFlow<UnseenDoubleDoobleEntity> = betsStateFlow
    var rangeDate: Date? = null
        private set
    private var range: LongRange? = null

    fun getRange() = range

    fun setRange(range: LongRange?) {
        this.range = range
        // A null range gives a null rangeDate; for 1000L..5000L the date is built from 1000L.
        rangeDate = range?.first?.toDate()
        // Failures are only logged
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            rangeStateFlow.emit(range)
        }
    }

    fun loadBets() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            doobleUseCase
                .fetchSummary(
                    tokenId = Config.getSportUserId(),
                    segmentId = 3000061,
                    typeId = AppPreferences.languageId
                )
                .collect {
                    if (it != null) betsStateFlow.emit(it)
                }
        }
    }

    fun loadMineTia(orderNumber: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            doobleUseCase.fetchEvents(
                tokenId = Config.getSportUserId(),
                segmentId = 3000061,
                typeId = AppPreferences.languageId,
                orderNumber = orderNumber
            ).collect { }
        }
    }
}
