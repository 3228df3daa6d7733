/*
 * Drives a paged payment-history screen in MVI style. Pages of transactions go out on a separate
 * StateFlow, while the filter, loading, error and success fields live in the base class state.
 * Fetching history, cancelling a withdrawal and downloading a receipt each launch a coroutine in
 * viewModelScope and map the use case flow's start, network error and result onto updateState
 * calls. After a cancel succeeds, the history is reloaded, and that reload's callback sets the
 * success message. Each launch installs its own exception handler, which prints the stack trace.
 */
package com.selvetia.casino.feature.payment.history

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import payment.PaymentFilterParams
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LobbyQuerySource
import app.transactions2.TransactionItemEntity
import app.usecase.CancelPaymentUseCase
import app.usecase.ItemUseCase
import app.usecase.PageUseCase

class PaymentHistoryViewModel(
    private val getPaymentHistory: PageUseCase,
    private val cancelPayment: CancelPaymentUseCase,
    private val paymentReceiptUseCase: ItemUseCase,
    private val currentPaymentHistoryType: PaymentHistoryType,
) : BaseMviViewModel<LobbyQuerySource>() {

    /**
     * Lets the history type be passed in when the view model is built, so each instance is tied to
     * one PaymentHistoryType for its whole life.
     */
    interface PaymentHistoryViewModelFactory {
        fun create(paymentHistoryType: PaymentHistoryType): PaymentHistoryViewModel
    }

    override val initialState by lazy { createDefaultState() }
    /**
     * Paging data is kept outside the MVI state and starts empty, so collectors see an empty list
     * until the first page arrives.
     */
    private val stateFlow: MutableStateFlow<PagingData<TransactionItemEntity>> =
        MutableStateFlow(PagingData.empty())
    val state: StateFlow<PagingData<TransactionItemEntity>>
        get() = stateFlow.asStateFlow()

    var selectedPayment: TransactionItemEntity? = null

    fun reload(
        paymentHistoryType: PaymentHistoryType,
        updateUiOnSuccess: (() -> Unit)? = null,
    ) {
        fetchPaymentHistory(
            filter = changeType(paymentHistoryType),
            updateUiOnSuccess = updateUiOnSuccess,
        )
    }

    /**
     * The returned filter is used for one fetch only, because currentFilter resets the type to the
     * constructor value again on the next call.
     */
    private fun changeType(
        type: PaymentHistoryType,
    ): PaymentFilterParams = currentFilter().copy(
        type = type
    )

    /**
     * Takes the stored filter but always forces the type to currentPaymentHistoryType, even if an
     * earlier reload stored a different type there.
     */
    private fun currentFilter(): PaymentFilterParams = currentState.filter.copy(
        type = currentPaymentHistoryType
    )

    private fun createDefaultState() = LobbyQuerySource()

    /**
     * The filter and successMessage carry over unless passed, but successReceiptReceived, error
     * and isLoading fall back to null or false. Any call that omits them therefore clears them;
     * for example, the onStart call in fetchPaymentHistory wipes an earlier error.
     */
    private fun updateState(
        currentTransactionFilter: PaymentFilterParams = currentState.filter,
        successMessage: String? = currentState.successMessage,
        successReceiptReceived: String? = null,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        mutableState.update { currentState ->
            currentState.copy(
                filter = currentTransactionFilter,
                successMessage = successMessage,
                successReceiptReceived = successReceiptReceived,
                isLoading = showLoading,
                error = error
            )
        }
    }

    fun fetchPaymentHistory(
        filter: PaymentFilterParams = currentFilter(),
        updateUiOnSuccess: (() -> Unit)? = null,
    ) {
        viewModelScope.launch(getLoadException()) {
            getPaymentHistory(filter)
                .onStart {
                    // Stores the filter being loaded before paging starts, which also clears any
                    // previous error and receipt.
                    updateState(
                        currentTransactionFilter = filter,
                    )
                }
                .catchNetworkError { apiError ->
                    updateState(
                        error = apiError.errorMessage,
                    )
                    // Replaces the shown pages with an empty list, so old results are not shown
                    // next to the error.
                    stateFlow.value = PagingData.empty()
                }
                .cachedIn(viewModelScope)
                .collect { result ->
                    stateFlow.value = result

                    // When a callback is given, it replaces the default state update and runs on
                    // every emitted PagingData, not only the first one.
                    updateUiOnSuccess?.invoke() ?: updateState(
                        currentTransactionFilter = filter,
                        showLoading = false,
                    )
                }
        }
    }

    fun cancelWithdrawal(payment: TransactionItemEntity) {
        // Only a view model built for withdrawals can cancel; for any other type this call does
        // nothing.
        if (currentPaymentHistoryType == PaymentHistoryType.Withdrawal) {
            viewModelScope.launch(getErrorHandler()) {
                cancelPayment(payment.id)
                    .onStart {
                        updateState(
                            showLoading = true
                        )
                    }
                    .catchNetworkError { apiError ->
                        updateState(
                            error = apiError.errorMessage,
                        )
                    }
                    .collect {
                        // The reload is posted to the main looper, 500 ms later when IS_NEW_PLAT
                        // is set and otherwise with no delay. Even the zero case runs only after
                        // the current main-thread message has finished.
                        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                            reload(
                                paymentHistoryType = currentPaymentHistoryType,
                                updateUiOnSuccess = {
                                    updateState(
                                        successMessage = TranslationsPrefService.cashier.withdrawalHistorySuccessfullyCancelled,
                                        showLoading = false,
                                    )
                                },
                            )
                        }, if (BuildConfigApp.IS_NEW_PLAT) 500L else 0L)
                    }
            }
        }
    }

    fun downloadReceipt(payment: TransactionItemEntity) {
        // Receipts are only requested when IS_NEW_PLAT is set; otherwise the call has no effect.
        if (BuildConfigApp.IS_NEW_PLAT) {
            viewModelScope.launch(getReceiptException()) {
                paymentReceiptUseCase(payment.id)
                    .onStart {
                        updateState(
                            showLoading = true,
                        )
                    }
                    .catchNetworkError { apiError ->
                        updateState(
                            error = apiError.errorMessage,
                        )
                    }
                    .collect { receipt ->
                        updateState(
                            successReceiptReceived = receipt,
                            showLoading = false,
                        )
                    }
            }
        }
    }

    /**
     * Prints the exception and passes it to the optional handler. No call here passes one, so
     * uncaught exceptions in the fetch coroutine are only printed.
     */
    private fun getLoadException(
        handler: ((Throwable) -> Unit)? = null,
    ) = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            handler?.invoke(exception)
        }
    }

    /**
     * Works the same as getLoadException; it is used for the cancel coroutine.
     */
    private fun getErrorHandler(
        handler: ((Throwable) -> Unit)? = null,
    ) = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            handler?.invoke(exception)
        }
    }

    /**
     * Works the same as getLoadException; it is used for the receipt coroutine.
     */
    private fun getReceiptException(
        handler: ((Throwable) -> Unit)? = null,
    ) = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            handler?.invoke(exception)
        }
    }
}
