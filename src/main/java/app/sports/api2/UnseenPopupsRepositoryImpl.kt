/*
 * Wraps SportsDataSource calls in cold flows, so each remote call runs only when its flow is
 * collected, and again on every later collection. fetchSummary reduces the popup response to its
 * first popup, mapped to an entity.
 */
package app.sports.api2

import com.selvetia.app.model.rest.data.response.ResponseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UnseenPopupsRepositoryImpl(
    private val unseenPopupsRepository: SportsDataSource
) : SportsDataService {

    override suspend fun fetchEvents(
        tokenId: Int,
        segmentId: Int,
        typeId: Int,
        orderNumber: Long
    ): Flow<ResponseData<Unit>> {
        // The data source is called inside the flow builder, so nothing is sent until a collector
        // starts.
        return flow {
            unseenPopupsRepository.fetchEvents(
                tokenId = tokenId,
                segmentId = segmentId,
                typeId = typeId,
                orderNumber = orderNumber
            )
        }
    }

    override suspend fun fetchSummary(
        tokenId: Int,
        segmentId: Int,
        typeId: Int
    ): Flow<UnseenDoubleDoobleEntity?> {
        return flow {
            val dataResponse = unseenPopupsRepository.fetchSummary(
                tokenId = tokenId,
                segmentId = segmentId,
                typeId = typeId
            )
            // On failure nothing is emitted and the flow completes empty; on success with a null
            // or empty popup list it emits null, e.g. an empty list makes firstOrNull() null and
            // emit(null).
            if (dataResponse.isSuccess) {
                emit(
                    dataResponse.data.doubleDooblePopups?.firstOrNull()?.map()
                )
            }
        }
    }
}
