package usecases

import app.api3.AccountApi
import app.promotions.PromotionData
import app.tortatra.mapping.TortaTraCardMapper
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.application.home.garnebex.models.TortaTraSportItem
import com.selvetia.data.configs.Config
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The home page's promotion tabs: the sports of a tab and the cards of one of its sports, for the
 * partner's system (promotionType) in the player's country. A failed answer ends the flow with
 * APIError.
 */
class SuperPromotionsUseCase(
    private val api: AccountApi,
    private val jalveDorManager: JalveDorManager2,
) {

    fun fetchGarneBex(promotionType: Int, tabId: Int, languageId: Int, countryCode: String): Flow<List<TortaTraSportItem>> =
        flow {
            val response = api.getTortaTraSports(promotionType, tabId, languageId, countryCode)
            if (!response.isSuccess) throw APIError(response.message)
            emit(response.data.orEmpty())
        }

    /**
     * The cards come marked as selected when the bet slip holds their card id.
     */
    fun fetchGarneBexBySport(
        promotionType: Int,
        tabId: Int,
        sportTypeId: Int,
        languageId: Int,
        countryCode: String,
    ): Flow<List<PromotionData>> = flow {
        val response = api.getTortaTraCards(promotionType, tabId, sportTypeId, languageId, countryCode)
        if (!response.isSuccess) throw APIError(response.message)
        emit(TortaTraCardMapper(jalveDorManager.getJalveDorItems()).mapAll(response.data.orEmpty()))
    }

    /**
     * With bet selection on, the player picks the wallet, and a multi bet of the day goes on the
     * real one.
     */
    fun isRealMoneyEnabled(): Boolean = Config.isSelectBetEnable
}
