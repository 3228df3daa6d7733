/*
 * Declares one suspend call that sends a list of possibly null GetOfferMarketsPayload items and
 * returns nullable responses inside a Result2.
 */
package app.jalvedor.api

import app.network.result.Result2
import com.selvetia.app.model.rest.data.request.bet.GetOfferMarketsPayload
import com.selvetia.app.model.rest.data.response.bet.GetOfferMarketsResponse

interface BetCancelApi {

    /**
     * betCancelRequest holds one payload per bet-slip item.
     */
    suspend fun cancelBets(
            betCancelRequest: List<GetOfferMarketsPayload?>
    ): Result2<List<GetOfferMarketsResponse?>?>
}
