package dravenor

import app.api3.BetOrderApi
import app.bet.model.DraveNorItemDetailsEntity
import app.dravenor.mapper.toMineTia
import app.util4.boolToInt
import app.zalravel.MineTiaInfo
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.SharedPrefs

/**
 * The bet details from the sportsbook's AccountMobileService/GetDraveNorItemDetails; a failed
 * request gives empty details. The rows are the current bet's stakes, between a header and a
 * footer when asked for.
 */
class DraveNorDetailsUseCaseImpl(
    private val sharedPrefs: SharedPrefs,
    private val betOrderApi: BetOrderApi
) : DraveNorDetailsUseCase {

    override suspend fun saveById(orderNumber: Long, isTournament: Boolean): DraveNorItemDetailsEntity =
        betOrderApi.getDraveNorItemDetails(
            Config.sportUrlV2 + "AccountMobileService/GetDraveNorItemDetails",
            sharedPrefs.languageId,
            orderNumber,
            isTournament.boolToInt()
        ).body()?.toMineTia() ?: DraveNorItemDetailsEntity()

    override fun mapToDetailItems(details: DraveNorItemDetailsEntity, addFooterAndHeader: Boolean): List<*> {
        val stakes = details.currentBet.orderBetStakes.map { MineTiaInfo.MineTiaItem(it) }
        return if (addFooterAndHeader) listOf(MineTiaInfo.MineTiaHeader) + stakes + MineTiaInfo.MineTiaFooter else stakes
    }
}
