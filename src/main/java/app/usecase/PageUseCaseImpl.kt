package app.usecase

import app.data.LongIdRepository

class PageUseCaseImpl(
    private val _repository: LongIdRepository,
) : PageUseCase {

    /**
     * Only the pages of the payment result are returned; its other fields are dropped.
     */
    override suspend fun loadPage(params: PaymentFilterParams): List<Page> =
        _repository.fetchPayments(params).pages
}
