/*
 * Drives a transaction history screen. It keeps a TransactionsState (filter, selected item,
 * loading and error flags) alongside a separate PagingData flow of TransactionItemEntity items.
 * Every filter change goes through applyFilter, which asks SessionHandler for paged transactions
 * and publishes them to pageState, while state flags change only through updateState. Cancelling a
 * withdrawal or loading a receipt collects a use case flow whose start, error and result each
 * become a state update. A successful cancel schedules a reload with the current filter.
 */
package com.selvetia.casino.feature.transactions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.enums.PaymentHistoryType
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentFilterParams
import app.session.SessionHandler
import app.transactions2.TransactionFilterParams
import app.transactions2.TransactionItemEntity
import app.transactions.TransactionsState
import transactiontypes.ActiveTransactionTypesProvider
import app.usecase.CancelPaymentUseCase
import app.usecase.ItemUseCase

class TransactionsViewModel(
    selectedTransactionType: TransactionType?,
    private val getTransactions: SessionHandler,
    private val cancelPayment: CancelPaymentUseCase,
    private val paymentReceiptUseCase: ItemUseCase,
    private val eventDelegate: EventDelegate,
    activeTransactionTypesProvider: ActiveTransactionTypesProvider,
) : BaseMviViewModel<TransactionsState>() {

    /**
     * Builds the view model for a non-null type, although the constructor also accepts null and
     * then falls back to TransactionType.default.
     */
    interface TransactionsViewModelFactory {
        fun create(selectedTransactionType: TransactionType): TransactionsViewModel
    }

    override val initialState: TransactionsState get() = stateFlow

    /**
     * Handles exceptions escaping coroutines launched with it by only printing the stack trace, so
     * the state keeps whatever it held before.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * Created on the first read of initialState, from the type given to the constructor.
     */
    private val stateFlow by lazy { createInitialState(selectedTransactionType) }
    private val pageState = MutableStateFlow(PagingData.empty<TransactionItemEntity>())

    fun observePageState(): StateFlow<PagingData<TransactionItemEntity>> = pageState.asStateFlow()

    /**
     * The upstream stays collected while anyone observes and for 5000 ms after the last observer
     * leaves; until the first emission observers see an empty list.
     */
    private val activeTypes: StateFlow<List<TransactionType>> =
        activeTransactionTypesProvider.getActiveTypes()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = emptyList()
            )

    private fun createInitialState(transactionType: TransactionType?) =
        TransactionsState(
            filter = TransactionFilterParams(
                transactionType = transactionType ?: TransactionType.default
            ),
            showLoading = false,
            error = null
        )

    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    fun getSelectedPayment(): TransactionItemEntity? = currentState.navigateDetailsData

    fun loadPaymentReceipt(payment: TransactionItemEntity) {
        // Receipts are fetched only when IS_NEW_PLAT is set; otherwise the call does nothing.
        if (BuildConfigApp.IS_NEW_PLAT) {
            viewModelScope.launch(exceptionHandler) {
                paymentReceiptUseCase(payment.id)
                    .onStart {
                        updateState(showLoading = true)
                    }.catchNetworkError { networkError ->
                        updateState(error = networkError.errorMessage)
                    }.collect { receipt ->
                        updateState(successReceiptReceived = receipt)
                    }
            }
        }
    }

    fun setSelectedPayment(payment: TransactionItemEntity?) {
        updateState(navigateDetailsData = payment)
    }

    /**
     * Fields not passed keep their current value, except successReceiptReceived, showLoading and
     * error, which reset to null, false and null on every call. So updateState() with no arguments
     * clears loading and any error, and a received receipt lasts only until the next call.
     */
    private fun updateState(
        filter: TransactionFilterParams = currentState.filter,
        currentTransactionFilter: PaymentFilterParams = currentState.currentTransactionFilter,
        navigateDetailsData: TransactionItemEntity? = currentState.navigateDetailsData,
        successMessage: String? = currentState.successMessage,
        successReceiptReceived: String? = null,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            // Arguments are positional, so they must follow the order of the TransactionsState
            // constructor parameters.
            it.copy(
                filter,
                currentTransactionFilter,
                navigateDetailsData,
                successMessage,
                successReceiptReceived,
                showLoading,
                error
            )
        }
    }

    /**
     * Runs after the property initializers above it, so pageState and exceptionHandler already
     * exist when applyFilter first runs.
     */
    init {
        loadTransactions()
        reloadTransactions()
    }

    fun reloadTransactions() {
        applyFilter(currentState.filter)
    }

    fun cancelPayment(payment: TransactionItemEntity) {
        // Only withdrawals can be cancelled; any other payment is ignored without a state change.
        if (payment.paymentHistoryType != PaymentHistoryType.Withdrawal) return
        viewModelScope.launch(exceptionHandler) {
            cancelPayment.invoke(payment.id)
                .onStart {
                    updateState(showLoading = true)
                }.catchNetworkError { networkError ->
                    updateState(error = networkError.errorMessage)
                }.collect {
                    // Reload the transaction list once the cancellation went through.
                    refreshAfterDelay()
                }
        }
    }

    private fun refreshAfterDelay() {
        // With IS_NEW_PLAT the reload waits 500 ms; with 0 it is still posted, so it runs after
        // the current main-thread message.
        val delay =
            if (BuildConfigApp.IS_NEW_PLAT) 500L else 0L
        Handler(Looper.getMainLooper()).postDelayed({ reloadTransactions() }, delay)
    }

    private fun loadTransactions() {
        updateState(showLoading = true)
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            updateState(showLoading = false)
        }
    }

    fun filterByType(transactionType: TransactionType) {
        val newFilter = currentState.filter.copy(transactionType = transactionType)
        updateState(filter = newFilter)
        applyFilter(newFilter)
    }

    fun applyFilter(filter: TransactionFilterParams) {
        updateState(filter = filter)
        viewModelScope.launch(exceptionHandler) {
            getTransactions.getTransactions(filter)
                .catchNetworkError {
                    updateState(error = it.errorMessage)
                    pageState.value = PagingData.empty()
                }
                .cachedIn(viewModelScope).collect {
                    pageState.value = it
                    updateState()
                }
        }
    }

    fun getTransactionTypes(): StateFlow<List<TransactionType>> = activeTypes
}
