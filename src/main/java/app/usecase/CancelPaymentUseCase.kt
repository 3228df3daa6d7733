package app.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Cancels a pending payment request; the flow emits once the cancellation went through, or
 * throws the request's error.
 */
interface CancelPaymentUseCase {
    operator fun invoke(id: Long): Flow<Long>
}
