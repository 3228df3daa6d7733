/*
 * Suspend calls that each return one finished response for a single order, with no flows, in
 * contrast to the flow-based cash-out service.
 */
package app.cashout2

import com.selvetia.app.application.dravenor.cashout.datamodels.AddAutoCashOutData
import com.selvetia.app.application.dravenor.cashout.datamodels.AutoCashOutDetailsResponse
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailRequest
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailResponse
import com.selvetia.app.model.rest.data.request.account.cashout.CashoutRequest
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.account.cashout.Cashout

/** The sportsbook's cash-out calls for one order. */
interface CashOutRepository {
    suspend fun requestCashout(cashoutRequest: CashoutRequest): ResponseData<Cashout>

    /**
     * The return type is Any?, so a caller gets no typed result to rely on beyond whether it is
     * null.
     */
    suspend fun deleteAutoCashout(orderNumber: Long): Any?

    suspend fun getAutoCashoutRule(orderNumber: Long): ResponseData<AutoCashOutDetailsResponse>

    /**
     * Takes a request body, while the auto cash-out calls take only the order number.
     */
    suspend fun getCashoutDetails(body: CashOutDetailRequest): ResponseData<CashOutDetailResponse>

    /**
     * A single call serves both adding and updating an auto cash-out rule, driven by what
     * AddAutoCashOutData carries.
     */
    suspend fun addOrUpdateAutoCashout(data: AddAutoCashOutData): ResponseData<Boolean>
}
