/*
 * Drives a bet cash-out screen: it loads cash-out details for an order, derives the minimum
 * amount, submits cash-outs, registers auto cash-out rules and checks whether cash-out is
 * available, publishing everything through StateFlows. Each public action sets loading to true,
 * launches a coroutine in viewModelScope with its own exception handler, and collects the service
 * flow into a collector that hands off to a handle method, which clears loading and publishes
 * state. Loading details can chain: a detail whose order number is zero marks auto cash-out and
 * fetches auto details, which are merged into the stored detail and replace orderNumber. The
 * cashOut, checkCashOutStatus and auto-details calls read orderNumber, so callers set it first.
 */
package com.selvetia.app.application.dravenor.cashout

import app.util4.orZero
import androidx.lifecycle.viewModelScope
import com.selvetia.app.application.dravenor.cashout.datamodels.AddAutoCashOutData
import com.selvetia.app.application.dravenor.cashout.datamodels.AutoCashOutDetailsResponse
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailRequest
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailResponse
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.managers.AppSessionState.translateKey
import com.selvetia.app.model.rest.data.request.account.cashout.CashoutRequest
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.account.cashout.Cashout
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.data.analytics.SportAnalyticsManager
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.common.CurrencySymbols
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.cashout3.CashOutService

/**
 * Callers write the screen fields (orderNumber, listPosition, isDetailsMode, amounts) directly;
 * userSharedObservable is read only to pick the currency label.
 */
class CashOutViewModel(
    private val cashOutUseCase: CashOutService,
    private val userSharedObservable: StateFlow<UserShared?>,
    private val analyticsManager: SportAnalyticsManager,
    val sharedPrefs: SharedPrefs
) : BaseViewModel() {

    // Order Number
    var orderNumber = 0L

    // List Position
    var listPosition = 0

    // Is Details
    var isDetailsMode = false

    // Min Cash Out Amount
    var minCashOutAmount = 0.0
        /**
         * Only applyMinAmount writes this, each time a detail response arrives.
         */
        private set

    // Full Cash Out Amount
    var fullCashOutAmount = 0.0

    // CashOut Amount
    var cashOutAmount = 0.0

    // Cash Out Detail
    private val _cashOutDetail = MutableStateFlow<CashOutDetailResponse?>(null)
    /**
     * Each stored value carries a versionForUpdate one higher than the one before it.
     */
    val cashOutDetail: StateFlow<CashOutDetailResponse?> = _cashOutDetail

    // Is Auto CashOut
    var isAutoCashOut = false

    // Loading
    private val _loading = MutableStateFlow(false)
    /**
     * Set to true at the start of each request and cleared by the handle methods or by
     * handleApiError.
     */
    val loading: StateFlow<Boolean> = _loading

    // Error
    private val _errorMessage = MutableStateFlow<ErrorInfo?>(null)
    val errorMessage: StateFlow<ErrorInfo?> = _errorMessage

    // Cash Out Result
    private val _cashOutResult = MutableStateFlow(Pair<Cashout?, String?>(null, null))
    /**
     * Holds the successful Cashout with its translated message; it starts as (null, null) and is
     * written only on success.
     */
    val cashOutResult: StateFlow<Pair<Cashout?, String?>> = _cashOutResult

    // Auto CashOut
    private val _autoCashOutUpdated = MutableStateFlow<Boolean?>(null)
    /**
     * Stays null between events and holds true or false only for a moment after an auto cash-out
     * reply.
     */
    val autoCashOutUpdated: StateFlow<Boolean?> = _autoCashOutUpdated

    // Currency
    val currencyLabel: String
        get() = CurrencySymbols.currencyCodeFor(
            userSharedObservable.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
        )

    // Cash Out Done
    private val _cashOutDone = MutableStateFlow<Boolean?>(null)
    /**
     * Holds the latest availability check for a moment, then returns to null.
     */
    val cashOutDone: StateFlow<Boolean?> = _cashOutDone

    // Apply Min Amount
    private fun applyMinAmount(minAmount: Double, cashoutCoefficient: Double) {
        // For example, minAmount 2.0 with coefficient 1.5 gives a minimum of 3.0.
        minCashOutAmount = minAmount * cashoutCoefficient
    }

    //region Cash Out Function
    fun cashOut(cashOutAmount: Double, agreeOddChanges: Boolean) {
        // Set before launching so the screen shows loading before the request starts.
        _loading.value = true
        viewModelScope.launch(CashOutErrorHandler(null)) {
            // Read when the coroutine starts; if no detail has loaded yet, fullCashoutAmount is
            // sent as null.
            val cashOutDetail = _cashOutDetail.value
            // No catchNetworkError wraps this flow, so a thrown error goes to CashOutErrorHandler,
            // which prints the stack trace.
            cashOutUseCase.cashOut(
                CashoutRequest(
                    checkNumber = orderNumber,
                    amount = cashOutAmount,
                    fullCashoutAmount = cashOutDetail?.fullCashoutAmount,
                    agreeOdChanges = agreeOddChanges
                )
            ).collect(cashOutResponseCollector)
        }
    }
    //endregion


    //region Add Auto CashOut
    fun addAutoCashOut(addAutoCashoutData: AddAutoCashOutData) {
        _loading.value = true
        viewModelScope.launch(AddAutoCashOutErrorHandler(null)) {
            // A network error here only clears loading through handleApiError; no error message is
            // set.
            cashOutUseCase.addAutoCashOut(addAutoCashoutData).catchNetworkError { _ ->
                handleApiError()
            }.collect(AddAutoCashOutResponseCollector(addAutoCashoutData))
        }
    }
    //endregion


    //region Fetch CashOut Detail
    fun fetchCashOutDetail(orderNumber: Long) {
        // The parameter shadows the orderNumber property, which this call leaves unchanged.
        _loading.value = true
        viewModelScope.launch(CashOutDetailErrorHandler(null)) {
            cashOutUseCase.getCashOutDetail(
                CashOutDetailRequest(
                    orderNumber
                )
            ).catchNetworkError { _ ->
                handleApiError()
            }.collect(cashOutDetailCollector)
        }
    }
    //endregion


    //region Check CashOut Status
    fun checkCashOutStatus() {
        _loading.value = true
        viewModelScope.launch(CashOutStatusErrorHandler(null)) {
            // Every Boolean the flow emits goes to handleCashOutStatus.
            cashOutUseCase.observeCashOutAvailability(orderNumber).catchNetworkError { _ ->
                handleApiError()
            }.collect(cashOutStatusCollector)
        }
    }
    //endregion

    //region Error Handling Classes
    private class CashOutErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Every launch in this class passes a null onError, so this only prints the stack trace.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    private class AddAutoCashOutErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
    //endregion

    //region Response Collectors
    private val cashOutResponseCollector = object : FlowCollector<ResponseData<Cashout>?> {
        // A null response is handled as a failed cash-out.
        override suspend fun emit(data: ResponseData<Cashout>?) {
            handleCashOutResponse(data)
        }
    }

    private val cashOutDetailCollector = object : FlowCollector<CashOutDetailResponse> {
        override suspend fun emit(value: CashOutDetailResponse) {
            handleCashOutDetails(value)
        }
    }

    // Fetch Auto Cash Out Details
    private fun fetchAutoCashOutDetails() {
        // Called only from handleCashOutDetails, after it finds a zero order number.
        _loading.value = true
        viewModelScope.launch(AutoCashOutDetailsErrorHandler(null)) {
            // Uses the orderNumber property as it stands at launch.
            cashOutUseCase.fetchCashOutStatus(orderNumber).catchNetworkError { _ ->
                handleApiError()
            }.collect(autoCashOutDetailsCollector)
        }
    }
    //endregion

    // Auto Cash Out Details Collector
    private val autoCashOutDetailsCollector = object : FlowCollector<AutoCashOutDetailsResponse?> {
        override suspend fun emit(value: AutoCashOutDetailsResponse?) {
            handleAutoCashOutDetails(value)
        }
    }

    // Auto Cash Out Details Error Handler
    private class AutoCashOutDetailsErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    // Add Auto Cash Out Response Collector
    private inner class AddAutoCashOutResponseCollector(
        private val addAutoCashOutData: AddAutoCashOutData
    ) : FlowCollector<ResponseData<Boolean>> {

        /**
         * The captured addAutoCashOutData supplies the order number to refetch.
         */
        override suspend fun emit(data: ResponseData<Boolean>) {
            handleAddAutoCashOutResponse(data)
        }

        private fun handleAddAutoCashOutResponse(data: ResponseData<Boolean>) {
            // A success whose data is not true still publishes false, but it does not refetch the
            // details.
            if (data.isSuccess) {
                if (data.data == true) {
                    // Reloads the details so the stored detail includes the newly added auto
                    // cash-out.
                    fetchCashOutDetail(addAutoCashOutData.orderNumber)
                }
                // Publishes the result and then clears it back to null, so the next identical
                // result is seen as a new change.
                _autoCashOutUpdated.value = data.data == true
                _autoCashOutUpdated.value = null
                _loading.value = false
            } else {
                _autoCashOutUpdated.value = null
                _loading.value = false
                // Error code 3 is also used for cash-out failures.
                _errorMessage.value = ErrorInfo.newBuilder()
                    .setText(translateKey(data.message))
                    .setCode(3)
                    .build()
            }
        }
    }

    // Handle Cash Out Details
    private fun handleCashOutDetails(cashOut: CashOutDetailResponse) {
        _loading.value = false

        // The minimum is derived before cashOutAmount reads it, so the chosen amount is reset to
        // the new minimum on every refresh.
        applyMinAmount(cashOut.minBetAmount, cashOut.cashoutCoefficient)
        cashOutAmount = minCashOutAmount
        fullCashOutAmount = cashOut.fullCashoutAmount
        val oldValue = _cashOutDetail.value
        // StateFlow skips values equal to the current one, so bumping the version makes a repeated
        // response still emit; for example, an old version of 4 becomes 5, and with no old detail
        // the result is 1.
        _cashOutDetail.value = cashOut.copy(
            versionForUpdate = oldValue?.versionForUpdate.orZero() + 1
        )

        // A zero order number in the detail marks auto cash-out; the real order number comes later
        // from the auto details.
        if (cashOut.orderNumber == 0L) {
            isAutoCashOut = true
            fetchAutoCashOutDetails()
        }
    }

    // Cash Out Status Collector
    private val cashOutStatusCollector = object : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleCashOutStatus(value)
        }
    }

    // Cash Out Status Error Handler
    private class CashOutStatusErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    // Cash Out Detail Error Handler
    private class CashOutDetailErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    // Handle Cash Out Status
    private fun handleCashOutStatus(check: Boolean) {
        // When cash-out is available, the details are reloaded for the current order.
        if (check) {
            fetchCashOutDetail(orderNumber)
        }
        // A one-shot event: it is set and then reset to null, like autoCashOutUpdated.
        _cashOutDone.value = check
        _cashOutDone.value = null
        _loading.value = false
    }

    private fun handleApiError() {
        // Shared by every catchNetworkError block; it only stops the loading state.
        _loading.value = false
    }

    // Handle Auto Cash Out Details
    private fun handleAutoCashOutDetails(value: AutoCashOutDetailsResponse?) {
        _loading.value = false
        // A null response only clears loading.
        value?.let { autoCashOutDetails ->
            if (_cashOutDetail.value != null) {
                _cashOutDetail.value = _cashOutDetail.value?.copy(
                    autoCashoutAmount = autoCashOutDetails.winAmount.orZero(),
                    autoCashoutLowMaxAmount = autoCashOutDetails.lowerMaxAmount.orZero(),
                    orderNumber = autoCashOutDetails.orderNumber.orZero(),
                    versionForUpdate = _cashOutDetail.value?.versionForUpdate.orZero() + 1,
                    possibleWinAmount = autoCashOutDetails.possibleWinAmount,
                )
            }
            // Later cash-outs and status checks will use this order number.
            autoCashOutDetails.orderNumber?.let { orderNumber = it }
        }
    }

    // Handle Cash Out Response
    private fun handleCashOutResponse(data: ResponseData<Cashout>?) {
        _loading.value = false

        val cashOut = data?.data
        // Tells analytics which screen the cash-out came from.
        val screenDetected = if (isDetailsMode) "details" else "list"

        // Null data, or a cashoutSuccess that is false or null, takes the error branch.
        if (cashOut?.cashoutSuccess == true) {
            analyticsManager.onCashOutSuccessEvent(listPosition, orderNumber, screenDetected)
            _cashOutResult.value = Pair(cashOut, translateKey(data?.message))
        } else {
            analyticsManager.onCashOutErrorEvent(
                listPosition,
                orderNumber,
                screenDetected,
                translateKey(data?.message)
            )
            // The title comes from the sport translations, and the text from the translated server
            // message.
            _errorMessage.value = ErrorInfo.newBuilder()
                .setText(translateKey(data?.message))
                .setTitle(TranslationsPrefService.sportTranslations.draveNorBetStatusCashedOut)
                .setCode(3)
                .build()
        }
    }
}
