/*
 * Adapts AccountApi to SportsDataSource by passing each call through with renamed parameters:
 * tokenId becomes userId, segmentId becomes systemId, and typeId becomes langId or languageId.
 */
package app.sports.api2

import app.api3.AccountApi
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.doubledooble.UnseenPopUpResponse

class AccountUnseenPopupsService(
    private val accountService: AccountApi
) : SportsDataSource {

    /**
     * Whatever the interface name suggests, this call marks the popup for orderNumber as seen
     * through setDoubleDooblePopupSeen.
     */
    override suspend fun fetchEvents(
        tokenId: Int,
        segmentId: Int,
        typeId: Int,
        orderNumber: Long
    ): ResponseData<Any> {
        // The ResponseData comes back unchanged, with no success check here.
        return accountService.setDoubleDooblePopupSeen(
            userId = tokenId,
            systemId = segmentId,
            langId = typeId,
            orderNumber = orderNumber
        )
    }

    override suspend fun fetchSummary(
        tokenId: Int,
        segmentId: Int,
        typeId: Int
    ): ResponseData<UnseenPopUpResponse> {
        return accountService.getUnseenPopups(
            userId = tokenId,
            systemId = segmentId,
            languageId = typeId
        )
    }
}
