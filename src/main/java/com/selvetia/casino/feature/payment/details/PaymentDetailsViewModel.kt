/*
 * Drives a payment details screen by loading one payment's details and cancelling withdrawals,
 * publishing loading, data, error and success text through the mutableState inherited from
 * BaseMviViewModel. Each action launches a coroutine in viewModelScope that collects a use-case
 * flow. It sets loading when the flow starts, stores the error message when catchNetworkError
 * reports one, and stores the emitted value or a translated success message. All writes go through
 * updateState, which replaces every field at once. Exceptions that escape a flow reach a private
 * handler that prints the stack trace.
 */
package com.selvetia.casino.feature.payment.details

import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import payment.PaymentDetails
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.details.PaymentDetailsState
import app.transactions2.TransactionItemEntity
import app.usecase.CancelPaymentUseCase
import app.usecase.ItemFlowUseCase

class PaymentDetailsViewModel(
    private val paymentDetailsUseCase: ItemFlowUseCase,
    private val cancelPaymentUseCase: CancelPaymentUseCase,
) : BaseMviViewModel<PaymentDetailsState>() {

    /**
     * The initial state is built once, on the first read of initialState, and the same instance is
     * returned after that.
     */
    private val stateLazy: Lazy<PaymentDetailsState> = lazy {
        createInitialState()
    }

    override val initialState: PaymentDetailsState get() = stateLazy.value

    fun cancelWithdrawal(payment: TransactionItemEntity) {
        // Items of any other history type return without launching anything.
        if (payment.paymentHistoryType != PaymentHistoryType.Withdrawal) return

        // The handler gets a null callback, so an uncaught exception is only printed and the last
        // state, such as showLoading true, stays as it was.
        viewModelScope.launch(WithdrawalErrorHandler(null)) {
            cancelPaymentUseCase(payment.id)
                .onStart {
                    updateState(showLoading = true)
                }.catchNetworkError {
                    updateState(error = it.errorMessage)
                }.collect {
                    // The emitted value is not used; each emission sets the same translated text
                    // and clears loading.
                    updateState(successMessage = TranslationsPrefService.cashier.withdrawalHistorySuccessfullyCancelled)
                }
        }
    }

    fun loadDetails(id: Long) {
        // When IS_NEW_PLAT is false nothing is requested and the state is left unchanged.
        if (!BuildConfigApp.IS_NEW_PLAT) return
        viewModelScope.launch(DetailsErrorHandler(null)) {
            paymentDetailsUseCase
                .execute(itemId = id)
                .onStart {
                    updateState(showLoading = true)
                }.catchNetworkError {
                    updateState(error = it.errorMessage)
                }.collect {
                    updateState(paymentDetailsEntity = it)
                }
        }
    }


    private fun createInitialState(): PaymentDetailsState {
        return PaymentDetailsState()
    }

    /**
     * Every argument defaults to null or false, so each call overwrites all four fields; for
     * example updateState(error = "x") also clears paymentDetailsEntity, successMessage and
     * showLoading.
     */
    private fun updateState(
        paymentDetailsEntity: PaymentDetails? = null,
        showLoading: Boolean = false,
        error: String? = null,
        successMessage: String? = null,
    ) {
        mutableState.update {
            it.copy(
                paymentDetailsEntity = paymentDetailsEntity,
                successMessage = successMessage,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    private class WithdrawalErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    /**
     * Has the same body as WithdrawalErrorHandler and is also built with a null callback, so it
     * only prints the stack trace.
     */
    private class DetailsErrorHandler(
        private val onError: ((Throwable) -> Unit)?
    ): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
}
