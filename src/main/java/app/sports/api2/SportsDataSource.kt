package app.sports.api2

import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.doubledooble.UnseenPopUpResponse

/**
 * Data source contract for sport data requests.
 */
interface SportsDataSource {
    /**
     * Both methods match SportsDataService one for one.
     */
    suspend fun fetchEvents(tokenId: Int, segmentId: Int, typeId: Int, orderNumber: Long): ResponseData<Any>
    suspend fun fetchSummary(tokenId: Int, segmentId: Int, typeId: Int): ResponseData<UnseenPopUpResponse>
}
