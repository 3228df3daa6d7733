/*
 * Builds a MegaBetMainWsResponse from a pending mega-bet item, tagged with the Ok status and the
 * UnlimitBetOwnerReSubscribe command, with the item's fields copied into MegaBetMainResponseData.
 */
package app.injection2

import com.selvetia.websocket.megabet.MegaBetMainResponseData
import com.selvetia.websocket.megabet.MegaBetMainWsResponse
import com.selvetia.websocket.megabet.MegaBetPendingItemResponse
import com.selvetia.websocket.megabet.MegaBetSocketResponseStatus
import com.selvetia.websocket.megabet.MegaBetWSCommandResponseType

fun MegaBetPendingItemResponse.toWsResponse(): MegaBetMainWsResponse {
    // result stores the enum ordinal, so reordering MegaBetSocketResponseStatus constants changes
    // it; the data arguments are positional and must follow the constructor's order; a null
    // timeToLive becomes 0L (null gives 0, 30000 stays 30000).
    return MegaBetMainWsResponse(
        result = MegaBetSocketResponseStatus.Ok.ordinal,
        responseType = MegaBetWSCommandResponseType.UnlimitBetOwnerReSubscribe.command,
        data = MegaBetMainResponseData(
            orderNumber,
            creationDate,
            timeToLive ?: 0L,
            orderAmount,
            betFactor,
            status,
            orderNumber,
            offerAmount
        )
    )
}
