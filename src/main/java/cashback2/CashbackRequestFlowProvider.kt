/*
 * Exposes the cashback request as a cold Flow: each collection checks the platform flag, loads
 * through the SessionLoader, maps the response data and emits one CashbackRequestEntity.
 */
package cashback2

import app.cashback2.SessionLoader
import app.mapping.CashbackRequestMapper
import cashback.CashbackRequestEntity
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.cashback.CUCashbackRequestResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CashbackRequestFlowProvider(
    private val cuRepository: SessionLoader,
) : CashbackRequestSource {

    override fun invoke(): Flow<CashbackRequestEntity> = flow {
        // The check runs on collection, not on invoke, so the collector receives the exception.
        if (BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCDException()
        }

        val response: ResponseData<CUCashbackRequestResponse> = cuRepository.loadCashbackRequest()

        // A null response.data throws NullPointerException, and nothing is emitted.
        emit(
            CashbackRequestMapper().mapCashbackRequest(response.data!!),
        )
    }
}
