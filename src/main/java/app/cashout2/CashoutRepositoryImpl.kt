/*
 * Implements CashOutRepository by passing each call straight to one of two network services:
 * cash-out confirmation and the three auto-cash-out operations go to AccountApi, and cash-out
 * details go to PredictionPromoApi. Each method returns the service result as it is, with no
 * mapping, caching or error handling at this level.
 */
package app.cashout2

import app.api3.AccountApi
import app.api3.PredictionPromoApi
import com.selvetia.app.application.dravenor.cashout.datamodels.AddAutoCashOutData
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailRequest
import com.selvetia.app.model.rest.data.request.account.cashout.CashoutRequest
import com.selvetia.data.configs.Config

internal class CashoutRepositoryImpl(
    private val service: PredictionPromoApi,
    private val accountService: AccountApi,
) : CashOutRepository {
    override suspend fun requestCashout(
        cashoutRequest: CashoutRequest
    ) = accountService.confirmCashout(cashoutRequest)

    /**
     * The endpoint is concatenated inside the function body, so Config.sportUrlV2 is read again on
     * every call to this and the other two auto-cash-out methods.
     */
    override suspend fun deleteAutoCashout(orderNumber: Long) =
        accountService.cancelAutoCashOut(
            url = Config.sportUrlV2 + "AccountMobileService/DeleteAutoCashout",
            orderNumber = orderNumber,
        )

    override suspend fun getAutoCashoutRule(orderNumber: Long) =
        accountService.getAutoCashOutDetails(
            url = Config.sportUrlV2 + "AccountMobileService/GetAutocashoutRule",
            orderNumber = orderNumber,
        )

    override suspend fun getCashoutDetails(body: CashOutDetailRequest) =
        service.getCashoutDetails(body)

    override suspend fun addOrUpdateAutoCashout(data: AddAutoCashOutData) =
        accountService.addAutoCashOut(
            url = Config.sportUrlV2 + "AccountMobileService/AddOrUpdateAutoCashout",
            request = data,
        )
}
