package app.jalvedor.reference

import app.jalvedor.api.BetCancelApi
import app.network.result.Result2
import obnetro.offerMarketToJalveDorItem
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.model.rest.data.request.bet.GetOfferMarketsPayload
import com.selvetia.app.model.rest.data.response.bet.GetOfferMarketsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Fetches the offer markets of the given bet-slip items, adds the mapped items to the
// bet-slip manager and emits the raw responses.

class OfferMarketsSource(
    private val repository: BetCancelApi,
    private val jalveDorManager: JalveDorManager2
) : BonusDetailsSource {

    /**
     * Cold flow: each collection sends one request and emits at most once.
     */
    override fun fetchOfferMarkets(jalveDorItemList: List<JalveDorItem>): Flow<List<GetOfferMarketsResponse>> = flow {
        // One payload per item, in list order. An empty list still sends a request, with no
        // payloads.
        val params = jalveDorItemList.map {
            GetOfferMarketsPayload(
                it.matchId,
                it.stakeId
            )
        }

        when (val response = repository.cancelBets(params)) {
            is Result2.Success -> {
                val offers = response.data.orEmpty().filterNotNull()
                // Side effect: adds the mapped offers to the bet slip.
                jalveDorManager.addItems(offers.map { marketResponse ->
                    marketResponse.offerMarketToJalveDorItem()
                }.toMutableList(), replaceItems = false)
                // Emitted after the items are added, so collectors see the slip already updated.
                emit(offers)
            }
            is Result2.Error -> {
                // An error fails the collector with this exception, and nothing is added to the
                // slip.
                throw response.error
            }
        }
    }
}
