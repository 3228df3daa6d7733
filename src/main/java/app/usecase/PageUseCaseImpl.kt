package app.usecase

import androidx.paging.Pager
import androidx.paging.PagingData
import app.data.LongIdRepository
import app.transactions2.TransactionItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import payment.PaymentFilterParams

class PageUseCaseImpl(
    private val _repository: LongIdRepository,
) : PageUseCase {

    /**
     * Only the pages of the payment history's pager are returned; the pager itself is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(filter: PaymentFilterParams): Flow<PagingData<TransactionItemEntity>> = flow {
        emitAll((_repository.getPaymentHistory(filter) as Pager<Int, TransactionItemEntity>).flow)
    }
}
