package app.cashback2

import app.api2.CashbackApi

class CashbackRepositoryImpl(
    private val cashbackRequestService: CashbackApi,
) : SessionLoader {

    /**
     * loadFirst calls checkClientCashback and loadSecond calls clientCashbackRequest; both return
     * the API result unchanged.
     */
    override suspend fun loadFirst() = cashbackRequestService.checkClientCashback()

    override suspend fun loadSecond() = cashbackRequestService.clientCashbackRequest()
}
