/*
 * Exposes the cashback state as a cold Flow: each collection checks the platform flag, loads
 * through the SessionLoader, maps the response data and emits one CashbackRequestStatusEntity.
 */
package cashback2

import app.cashback2.SessionLoader
import app.mapping.CashbackStateMapper
import cashback.CashbackRequestStatusEntity
import com.selvetia.common.exceptions.NotSupportByCDException
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.cashback.CUCashbackStateResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CashbackStateFlowProvider(
    private val cuRepository: SessionLoader,
) : CashbackStateSource {

    override fun invoke(): Flow<CashbackRequestStatusEntity> = flow {
        // The check runs on collection, not on invoke, so the collector receives the exception.
        if (BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCDException()
        }

        val response: ResponseData<CUCashbackStateResponse> = cuRepository.loadCashbackState()

        // A null response.data throws NullPointerException, and nothing is emitted.
        emit(
            CashbackStateMapper().mapCashbackState(response.data!!),
        )
    }
}
