/*
 * Flow source of offer markets, taking the whole item list at once.
 */
package app.jalvedor.reference

import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.model.rest.data.response.bet.GetOfferMarketsResponse
import kotlinx.coroutines.flow.Flow

/**
 * Offer markets for the bet slip's items.
 */
interface BonusDetailsSource {
    /**
     * Each emission is a list of responses.
     */
    fun fetchOfferMarkets(jalveDorItemList: List<JalveDorItem>): Flow<List<GetOfferMarketsResponse>>
}
