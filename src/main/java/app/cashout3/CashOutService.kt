/*
 * Suspend calls that each give a flow for one order or bet; the cash-out and status flows may emit
 * null, so collectors must handle an empty result.
 */
package app.cashout3

import com.selvetia.app.application.dravenor.cashout.datamodels.AddAutoCashOutData
import com.selvetia.app.application.dravenor.cashout.datamodels.AutoCashOutDetailsResponse
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailRequest
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailResponse
import com.selvetia.app.model.rest.data.request.account.cashout.CashoutRequest
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.account.cashout.Cashout
import kotlinx.coroutines.flow.Flow

/** Cash-out requests of one order: details, the cash-out itself, auto cash-out rules and status. */
interface CashOutService {
    /**
     * Emits the bare detail response, without the ResponseData wrapper that addAutoCashOut and
     * cashOut keep.
     */
    suspend fun getCashOutDetail(request: CashOutDetailRequest): Flow<CashOutDetailResponse>

    suspend fun addAutoCashOut(data: AddAutoCashOutData): Flow<ResponseData<Boolean>>

    suspend fun cashOut(request: CashoutRequest): Flow<ResponseData<Cashout>?>

    /**
     * This call and fetchCashOutStatus are keyed by a bare betId, while the others take request
     * objects.
     */
    suspend fun observeCashOutAvailability(betId: Long): Flow<Boolean>

    suspend fun fetchCashOutStatus(betId: Long): Flow<AutoCashOutDetailsResponse?>
}
