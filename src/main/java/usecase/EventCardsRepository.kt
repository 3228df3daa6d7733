package usecase

import app.api3.CommonApi
import app.promotions.PromotionData
import app.tortatra.mapping.TortaTraCardMapper
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The promotion cards of a match from the partner's event cards (CommonService/GetEventCards): the
 * card type is the partner's system id and the match key the player's country code, as the match
 * details screen passes them. A card whose stake is on the bet slip is marked selected.
 */
class EventCardsRepository(
    private val service: CommonApi,
    private val jalveDorManager: JalveDorManager2
) : EventCardsUseCase {

    override fun getCards(
        cardType: Int,
        externalMatchId: Int,
        languageId: Int,
        externalMatchKey: String
    ): Flow<List<PromotionData>> = flow {
        val response = service.getEventCards(cardType, externalMatchId, languageId, externalMatchKey)
        val cards = response.body()
        if (!response.isSuccessful || cards == null) throw APIError(response.errorBody()?.string())
        emit(TortaTraCardMapper(jalveDorManager.getJalveDorItems()).mapAll(cards))
    }
}
