package app.sports.api2

import com.selvetia.app.model.rest.data.response.ResponseData
import kotlinx.coroutines.flow.Flow

/**
 * Service contract for sport data requests.
 */
interface SportsDataService {
    /**
     * Both methods match SportsDataSource one for one.
     */
    suspend fun fetchEvents(tokenId: Int, segmentId: Int, typeId: Int, orderNumber: Long): Flow<ResponseData<Unit>>
    suspend fun fetchSummary(tokenId: Int, segmentId: Int, typeId: Int): Flow<UnseenDoubleDoobleEntity?>
}
