package app.usecase

import androidx.paging.PagingData
import app.transactions2.TransactionItemEntity
import kotlinx.coroutines.flow.Flow
import payment.PaymentFilterParams

/**
 * Pages through the payment history that matches the filter.
 */
interface PageUseCase {
    operator fun invoke(filter: PaymentFilterParams): Flow<PagingData<TransactionItemEntity>>
}
