/*
 * Wraps cash-out repository calls as flows. Detail, add and cash-out calls run only when their
 * flow is collected; the availability and status calls run as soon as the suspend function is
 * invoked, and their flows replay that one result. A successful cash-out refreshes active bet
 * counts before its response is emitted.
 */
package app.cashout3

import app.cashout2.CashOutRepository
import com.selvetia.app.application.dravenor.cashout.datamodels.AddAutoCashOutData
import com.selvetia.app.application.dravenor.cashout.datamodels.AutoCashOutDetailsResponse
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailRequest
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailResponse
import com.selvetia.app.model.rest.data.request.account.cashout.CashoutRequest
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.account.cashout.Cashout
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import storage.ActiveBetCountsHandler

public class CashOutServiceImpl(
    private val activeBetCountsHandler: ActiveBetCountsHandler,
    private val repository: CashOutRepository,
    private val cashOutRepository: CashOutRepository,
) : CashOutService {

    override suspend fun getCashOutDetail(request: CashOutDetailRequest): Flow<CashOutDetailResponse> = flow {
        repository.getCashoutDetails(request).let { response ->
            val cashOutDetail = response.data
            // Emits the detail only when the call succeeded and carried data; otherwise the
            // collector gets an APIError with the response's message.
            if (response.isSuccess && cashOutDetail != null) {
                emit(cashOutDetail)
            } else {
                throw APIError(response.errorMessage)
            }
        }
    }

    override suspend fun addAutoCashOut(data: AddAutoCashOutData): Flow<ResponseData<Boolean>> = flow {
        emit(repository.addOrUpdateAutoCashout(data))
    }

    override suspend fun cashOut(request: CashoutRequest): Flow<ResponseData<Cashout>?> = flow {
        cashOutRepository.requestCashout(request).also {
            // Either success flag triggers the refresh; a null response skips it but is still
            // emitted.
            if (it?.isSuccess == true || it?.isSuccessPlatform == true) {
                activeBetCountsHandler.refresh(true)
            }
            emit(it)
        }
    }

    override suspend fun observeCashOutAvailability(betId: Long): Flow<Boolean> {
        // Called before the flow is built, so every invocation makes this call even if nothing
        // collects; null and false both emit false.
        val response = repository.deleteAutoCashout(betId)
        return flow {
            emit(response == true)
        }
    }

    override suspend fun fetchCashOutStatus(betId: Long): Flow<AutoCashOutDetailsResponse?> {
        val response = repository.getAutoCashoutRule(betId)
        if (response.isSuccess) {
            return flow {
                emit(response.data)
            }
        }
        return flow {
            emit(null)
        }
    }
}
