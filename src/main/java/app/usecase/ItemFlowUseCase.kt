package app.usecase

import kotlinx.coroutines.flow.Flow
import payment.PaymentDetails

/**
 * Loads the details of one payment; the flow emits them once, or throws the request's error.
 */
interface ItemFlowUseCase {
    fun execute(itemId: Long): Flow<PaymentDetails>
}
