package app.cashback2

import app.api2.CashbackApi

class CashbackRepositoryImpl(
    private val cashbackRequestService: CashbackApi,
) : SessionLoader {

    /**
     * loadCashbackState calls checkClientCashback and loadCashbackRequest calls
     * clientCashbackRequest; both return the API result unchanged.
     */
    override suspend fun loadCashbackState() = cashbackRequestService.checkClientCashback()

    override suspend fun loadCashbackRequest() = cashbackRequestService.clientCashbackRequest()
}
