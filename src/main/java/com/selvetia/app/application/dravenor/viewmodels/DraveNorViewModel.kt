/*
 * Backs a bet history screen. It loads paged bet history and statistics from CouponRepository into
 * state flows, sends cash-out requests, and puts bets back into the bet slip through
 * JalveDorManager2. The per-order map cashOutLoadingStates is shared state: fetchHistory receives
 * it, cashOut writes to it, and updateCashout and clearSelectedCashOuts read it while they rebuild
 * the current paging data. Dates, status filters and the tournament flag are remembered between
 * calls, so later calls that rely on default arguments reuse the last values. Each outcome is
 * reported twice, once through BaseViewModel's postError or postErrorMessage and once through a
 * callback that runs on the main dispatcher.
 */
package com.selvetia.app.application.dravenor.viewmodels

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import storage.ActiveBetCountsHandler
import app.cashout3.CashOutDetailSource
import app.cashout3.CashOutService
import app.cashout.RuleTarget
import com.selvetia.app.application.dravenor.cashout.CashOutButtonLoadingState
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailRequest
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.model.rest.data.request.account.cashout.CashoutRequest
import com.selvetia.app.model.rest.data.response.account.cashout.Cashout
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.ErrorMessageWithType
import com.selvetia.app.worker.BalanceWorkerCallback
import com.selvetia.data.analytics.SportAnalyticsManager
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.common.CurrencySymbols
import app.dravenor.model.StatisticsFilter
import app.dravenor.model.DraveNorFilter
import app.dravenor.model.DraveNorItem
import app.dravenor.model.BetStatus
import app.dravenor.repository.CouponRepository
import app.dravenor.repository.RepeatBetResult
import app.dravenor.repository.RepeatBetUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util4.fillPlaceholders
import java.util.Calendar
import java.util.Date

/**
 * balanceUpdateManager is nullable, and when it is null refreshBalance does nothing.
 */
class DraveNorViewModel constructor(

    private val getDraveNor: CouponRepository,

    private val repeatBetUseCase: RepeatBetUseCase,

    private val analyticsManager: SportAnalyticsManager,

    private val activeBetCountsHandler: ActiveBetCountsHandler,

    private val jalveDorManager: JalveDorManager2,

    private val cashoutUseCase: CashOutService,

    private val cashOutSettingsDetailsUseCase: CashOutDetailSource,

    private val balanceUpdateManager: BalanceWorkerCallback?

) : BaseViewModel() {

    /**
     * Maps order number to button state. The map is handed to fetchHistory, so loaded items can
     * pick up states set here. getCashOutLoadingStates returns this same instance, so outside
     * writers change it directly.
     */
    private val cashOutLoadingStates = mutableMapOf<Long, CashOutButtonLoadingState>()

    /**
     * Holds the latest bet list. filterHistory, updateCashout and clearSelectedCashOuts each
     * replace it with a new PagingData rather than editing it in place.
     */
    private val _betsState by lazy { MutableStateFlow(PagingData.empty<DraveNorItem>()) }
    /**
     * Star-projected because it carries whatever paging type fetchStatistics returns; only
     * applyAutobetFilter feeds it.
     */
    private val _cashOutsState by lazy { MutableStateFlow<PagingData<*>>(PagingData.empty<Any>()) }
    /**
     * Has no replay, so only collectors already subscribed receive the true emitted for each
     * coupon that fetchMineTia fetches.
     */
    private val _loadingEvents = MutableSharedFlow<Boolean>()
    /**
     * Set to true only after repeatBet adds items to the slip and cleared only by hideLoading. It
     * is separate from setLoading.
     */
    private val _isLoading = MutableStateFlow(false)

    private var pageIndex = 0

    private var normalPosition: Int = 0

    private var tournamentPosition: Int = 0

    /**
     * Stays null until applyAutobetFilter or filterHistory stores a value; both methods read it as
     * a default argument.
     */
    private var dateFrom: Date? = null

    private var dateTo: Date? = null

    /**
     * Non-tournament and tournament tabs keep separate remembered statuses, so switching tabs
     * restores each one's last filter.
     */
    private var statusFilter: DraveNorFilter = DraveNorFilter.OPEN

    private var tournamentStatusFilter: DraveNorFilter = DraveNorFilter.OPEN

    private var autobetHistoryStatus: StatisticsFilter = StatisticsFilter.ALL

    private var isTournament: Boolean = false

    /**
     * Calendar.HOUR with -48 moves the time back two full days, so a call at 10:00 returns 10:00
     * two days earlier.
     */
    private fun calculateDefaultDateFrom(): Date {
        return Calendar.getInstance().apply {
            add(Calendar.HOUR, -48)
        }.time
    }

    private fun currentDateTime(): Date = Calendar.getInstance().time

    fun getCashOutsStateFlow(): Flow<PagingData<*>> = _cashOutsState.asStateFlow()

    /**
     * Marks the matching bet as cashed out and rebuilds the list. When cashOut calls this, the map
     * entry has not yet been changed from Loading to Success, so the copied item takes the value
     * the entry holds at that moment.
     */
    private fun updateCashout(cashout: Cashout) {
        // PagingData.map is applied to each item as pages load, not to a list held in memory.
        val pagingData: PagingData<DraveNorItem> = _betsState.value.map { item ->
            val orderNumber = cashout.cashouts?.firstOrNull()?.orderNumber ?: -1L
            val entity = if (item.entity.orderNumber == orderNumber) {
                item.entity.copy(
                    combinedBetStatus = BetStatus.CASHED_OUT,
                    winAmount = cashout.totalCashoutAmount,
                    isCashOut = false,
                    cashOutAmount = 0.0,
                    cashOutButtonLoadingState = cashOutLoadingStates[orderNumber] ?: CashOutButtonLoadingState.None
                )
            } else {
                item.entity
            }
            // The entity may be a new copy, so it is wrapped again in the subtype its betType
            // selects: 1 is single, 3 is TalsaVoHistory, anything else is system.
            when (entity.betType) {
                1 -> DraveNorItem.SingleDraveNor(entity)
                3 -> DraveNorItem.TalsaVoHistory(entity)
                else -> DraveNorItem.SystemDraveNor(entity)
            }
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            _betsState.emit(pagingData)
        }
    }

    /**
     * Network errors are swallowed without notice, and every item the flow emits triggers one
     * loading event.
     */
    fun fetchMineTia(orderNumber: Long) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            getDraveNor.fetchCoupon(orderNumber)
                .catchNetworkError { _ -> }
                .collect { _ ->
                    _loadingEvents.emit(true)
                }
        }
    }

    fun cashOut(
        orderNumber: Long,
        cashOutAmount: Double,
        betType: Int,
        isFromDetails: Boolean,
        acceptArgumentChange: Boolean,
        onError: (ErrorMessageWithType) -> Unit
    ) {
        // Set before the request starts, so hasPendingCashOut reports true at once.
        cashOutLoadingStates[orderNumber] = CashOutButtonLoadingState.Loading
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            // The same amount fills both amount arguments. On isProjectX builds the last flag is
            // forced to true whatever the caller passed.
            val request = CashoutRequest(
                orderNumber,
                cashOutAmount,
                cashOutAmount,
                if (BuildConfigApp.isProjectX) true else acceptArgumentChange
            )
            val response = cashoutUseCase.cashOut(request)
            response.collect { data ->
                val cashout = data?.data as Cashout?
                val analyticsType = if (isFromDetails) "details" else "list"
                when {
                    // On success the list is patched first, then the message is built from
                    // orderAmount and stored as Success. After analytics it is posted with type 4,
                    // the balance refresh is scheduled, and the same message goes to onError with
                    // type 4.
                    cashout != null && cashout.cashoutSuccess -> {
                        updateCashout(cashout)
                        val message = TranslationsPrefService.sportTranslations.cashoutSuccessTxt
                            .fillPlaceholders(
                                "${cashout.orderAmount} ${CurrencySymbols.getCurrencyCode()}"
                            )
                        cashOutLoadingStates[orderNumber] = CashOutButtonLoadingState.Success(message)
                        analyticsManager.onCashOutSuccessEvent(
                            betType,
                            orderNumber,
                            analyticsType
                        )
                        postError(ErrorInfo.newBuilder().withMessage(message).withType(4).build())
                        refreshBalance()
                        withContext(Dispatchers.Main) {
                            onError(ErrorMessageWithType(message, 4))
                        }
                    }

                    // When cashout is null, the orderAmount check is true, so this branch runs and
                    // the new amount text reads "null" followed by the currency code.
                    data?.message == "CASHOUT_AMOUNT_CHANGED" && cashout?.orderAmount != 0.0 -> {
                        // For a request of 10.0 answered with 8.5, oldAmount becomes "10.0 " plus
                        // the code and newAmount "8.5 " plus the code.
                        val newAmount = "${cashout?.orderAmount} ${CurrencySymbols.getCurrencyCode()}"
                        val oldAmount = "$cashOutAmount ${CurrencySymbols.getCurrencyCode()}"
                        val message =
                            TranslationsPrefService.sportTranslations.cashoutAmountChangeTxt.fillPlaceholders(
                                oldAmount,
                                newAmount
                            )
                        // Both amount strings are stored along with the message, so the button can
                        // show the old and new values.
                        cashOutLoadingStates[orderNumber] = CashOutButtonLoadingState.Change(
                            message,
                            oldAmount,
                            newAmount
                        )
                        analyticsManager.onCashOutErrorEvent(
                            betType,
                            orderNumber,
                            analyticsType,
                            message
                        )
                        postErrorMessage(message)
                        withContext(Dispatchers.Main) {
                            onError(ErrorMessageWithType(message, 3))
                        }
                    }

                    else -> {
                        // The failure text quotes the amount the caller asked for, because there
                        // may be no response amount to use.
                        val message = TranslationsPrefService.sportTranslations.cashoutFailTxt
                            .fillPlaceholders(
                                "$cashOutAmount ${CurrencySymbols.getCurrencyCode()}"
                            )
                        cashOutLoadingStates[orderNumber] = CashOutButtonLoadingState.Error(message)
                        analyticsManager.onCashOutErrorEvent(
                            betType,
                            orderNumber,
                            analyticsType,
                            message
                        )
                        postErrorMessage(message)
                        withContext(Dispatchers.Main) {
                            onError(ErrorMessageWithType(message, 3))
                        }
                    }
                }
            }
        }
    }

    fun refreshActiveBetCounts() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            activeBetCountsHandler.refresh()
        }
    }

    /**
     * Every argument defaults to the remembered value, so any subset can be passed. The values are
     * stored before the fetch, so later calls inherit them.
     */
    fun applyAutobetFilter(
        dateFrom: Date? = this.dateFrom,
        dateTo: Date? = this.dateTo,
        autobetHistoryStatus: StatisticsFilter = this.autobetHistoryStatus
    ) {
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.autobetHistoryStatus = autobetHistoryStatus
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            // cachedIn keeps loaded pages in viewModelScope, so collecting again does not reload
            // them.
            getDraveNor.fetchStatistics(
                dateFrom,
                dateTo,
                autobetHistoryStatus
            ).cachedIn(viewModelScope).collect { result ->
                _cashOutsState.emit(result)
            }
        }
    }

    /**
     * A null historyStatus means the remembered status for the chosen tab is reused; the status
     * actually used is written back to that tab's field.
     */
    fun filterHistory(
        dateFrom: Date? = this.dateFrom,
        dateTo: Date? = this.dateTo,
        historyStatus: DraveNorFilter? = null,
        isTournament: Boolean,
        fromJalveDor: Boolean = false
    ) {
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        // For example, isTournament true, historyStatus null and tournamentStatusFilter SETTLED
        // give SETTLED, and statusFilter is left untouched.
        val newStatus = if (isTournament) {
            (historyStatus ?: tournamentStatusFilter).also {
                tournamentStatusFilter = it
            }
        } else {
            (historyStatus ?: statusFilter).also {
                statusFilter = it
            }
        }
        this@DraveNorViewModel.isTournament = isTournament
        // The 48-hour window checks the historyStatus argument, not newStatus, so it applies only
        // when SETTLED is passed explicitly. The override dates are never stored in dateFrom or
        // dateTo.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            // Settled bets opened from the bet slip are loaded for the last 48 hours
            getDraveNor.fetchHistory(
                if (fromJalveDor && historyStatus == DraveNorFilter.SETTLED) calculateDefaultDateFrom() else dateFrom,
                if (fromJalveDor && historyStatus == DraveNorFilter.SETTLED) currentDateTime() else dateTo,
                newStatus,
                isTournament,
                fromJalveDor,
                cashOutLoadingStates
            ).cachedIn(viewModelScope).collect { result ->
                _betsState.emit(result)
            }
        }
    }

    fun observeBets(): Flow<PagingData<DraveNorItem>> = _betsState.asStateFlow()

    fun getJalveDorManager() = jalveDorManager

    fun observeLoadingEvents(): SharedFlow<Boolean> = _loadingEvents

    /**
     * Returns the live map, not a copy.
     */
    fun getCashOutLoadingStates(): MutableMap<Long, CashOutButtonLoadingState> = cashOutLoadingStates

    /**
     * Loading is turned off on both the error path and the result path. A false result is treated
     * the same way as a network error.
     */
    fun requestCashOutDetails(
        orderNumber: Long,
        onDetailsSuccess: () -> Unit,
        onError: (ErrorMessageWithType) -> Unit
    ) {
        setLoading(true)
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            cashOutSettingsDetailsUseCase
                .observeAutoCashOut(CashOutDetailRequest(orderNumber))
                .catchNetworkError { _ ->
                    setLoading(false)
                    postErrorMessage(TranslationsPrefService.sportTranslations.settingsBtnClickError)
                    withContext(Dispatchers.Main) {
                        onError(ErrorMessageWithType(TranslationsPrefService.sportTranslations.settingsBtnClickError, 3))
                    }
                }
                .collect { result ->
                    setLoading(false)
                    when {
                        result -> {
                            onDetailsSuccess()
                        }

                        else -> {
                            postErrorMessage(TranslationsPrefService.sportTranslations.settingsBtnClickError)
                            withContext(Dispatchers.Main) {
                                onError(ErrorMessageWithType(TranslationsPrefService.sportTranslations.settingsBtnClickError, 3))
                            }
                        }
                    }
                }
        }
    }

    fun getIsLoading(): Flow<Boolean> = _isLoading

    fun getPageIndex() = pageIndex

    /**
     * Returns the position saved by setPosition for the given tab, or 0 if none was saved.
     */
    fun getPosition(isTournament: Boolean) = if (isTournament) {
        tournamentPosition
    } else {
        normalPosition
    }

    /**
     * An entry stays Loading until cashOut handles a response for it or clearCashOutStates removes
     * it.
     */
    fun hasPendingCashOut(): Boolean = cashOutLoadingStates.values.any { it is CashOutButtonLoadingState.Loading }

    fun hasSingleBetInSlip(): Boolean = jalveDorManager.getJalveDorItems().size == 1

    /**
     * The isTournament value used is the one stored by the last filterHistory call, not a
     * parameter.
     */
    fun repeatBet(
        gameType: Int,
        betNumber: Long,
        betType: Int,
        onError: (ErrorMessageWithType) -> Unit
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            // Emissions that are not RepeatBetResult are dropped before the loading and error
            // handling.
            repeatBetUseCase.getRepeatBet(
                gameType,
                betNumber,
                isTournament,
            ).filterIsInstance<RepeatBetResult>().onStart {
                setLoading(true)
            }.catchNetworkError { _ ->
                setLoading(false)
            }.collect { result ->
                setLoading(false)
                // An empty result means nothing is added to the slip and the user gets the "repeat
                // unavailable" message.
                if (result.data.isEmpty()) {
                    postErrorMessage(TranslationsPrefService.sportTranslations.errorRepeatBetUnavailable)
                    withContext(Dispatchers.Main) {
                        onError(ErrorMessageWithType(TranslationsPrefService.sportTranslations.errorRepeatBetUnavailable, 3))
                    }
                } else {
                    // After adding the items, the config is emitted so slip observers refresh
                    // before the bet type is chosen.
                    jalveDorManager.addItems(result.data.toMutableList(), true)
                    jalveDorManager.emitJalveDorConfig()
                    val itemsSize = jalveDorManager.getJalveDorItems().size
                    // itemsSize counts the whole slip after the add. For betType 2, one item gives
                    // Single, three or more give System, and two give Multi. For betType 3, one
                    // item gives Single and more give Multi. Any other betType keeps the slip's
                    // current type.
                    val jalveDorBetType = when (betType) {
                        1 -> JalveDorBetType.Single
                        2 -> when {
                            itemsSize == 1 -> JalveDorBetType.Single
                            itemsSize > 2 -> JalveDorBetType.System
                            else -> JalveDorBetType.Multi
                        }
                        3 -> when {
                            itemsSize == 1 -> JalveDorBetType.Single
                            else -> JalveDorBetType.Multi
                        }
                        else -> jalveDorManager.betType
                    }
                    jalveDorManager.betType = jalveDorBetType
                    // Flags to getIsLoading observers that the slip was filled; it stays true
                    // until hideLoading.
                    _isLoading.value = true
                }
            }
        }
    }

    /**
     * An item selected in either field is reset to Main and None. Map entries in the Selected
     * state also become None, so a later fetchHistory does not bring the selection back.
     */
    fun clearSelectedCashOuts() {
        val pagingData: PagingData<DraveNorItem> = _betsState.value.map { item ->
            val entity = if (item.entity.cashOutButtonState != RuleTarget.Selected &&
                item.entity.cashOutButtonLoadingState != CashOutButtonLoadingState.Selected
            ) {
                item.entity
            } else {
                item.entity.copy(
                    cashOutButtonState = RuleTarget.Main,
                    cashOutButtonLoadingState = CashOutButtonLoadingState.None
                )
            }
            when (entity.betType) {
                1 -> DraveNorItem.SingleDraveNor(entity)
                3 -> DraveNorItem.TalsaVoHistory(entity)
                else -> DraveNorItem.SystemDraveNor(entity)
            }
        }
        // Only values of existing keys are replaced, so the map's key set does not change while it
        // is being walked.
        cashOutLoadingStates.entries.forEach { entry ->
            if (entry.value == CashOutButtonLoadingState.Selected) {
                cashOutLoadingStates[entry.key] = CashOutButtonLoadingState.None
            }
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() } + Dispatchers.IO) {
            _betsState.emit(pagingData)
        }
    }

    /**
     * Also removes Loading entries, so hasPendingCashOut returns false afterwards even if a
     * request is still running.
     */
    fun clearCashOutStates() {
        cashOutLoadingStates.clear()
    }

    fun updateHistoryCount(count: Int) {
        // The count is passed straight to the repository as its polling interval.
        getDraveNor.setPollingInterval(count)
    }

    fun hideLoading() {
        _isLoading.value = false
    }

    fun setStatusFilter(filter: DraveNorFilter) {
        statusFilter = filter
    }

    fun setPageIndex(position: Int) {
        pageIndex = position
    }

    fun setPosition(position: Int, isTournament: Boolean) {
        if (isTournament) {
            tournamentPosition = position
        } else {
            normalPosition = position
        }
    }

    fun refreshBalance() {
        // Asks for a single balance update with 3000 as the argument.
        balanceUpdateManager?.getBalanceOneTime(3000L)
    }
}
