/*
 * Fetches the details of one approved bet item through BetOrderApi, reading the language from
 * AppPreferences on each call.
 */
package app.account3

import com.selvetia.app.managers.AppPreferences
import com.selvetia.data.configs.Config
import app.api3.BetOrderApi
import app.util4.boolToInt

class DraveNorItemDetailsService(private val apiAccountServiceV2: BetOrderApi) : Provider {

    override suspend fun getDraveNorItemDetails(approvedBet: Long, isBetShop: Boolean): NetworkResult<SingleDraveNorData> {
        // isBetShop goes through boolToInt before it is sent, so the bet-shop flag reaches the
        // endpoint as an integer value rather than a Boolean.
        return apiAccountServiceV2.getDraveNorItemDetails(
            url = "${Config.sportUrlV2}AccountMobileService/GetDraveNorItemDetails",
            langId = AppPreferences.languageId,
            approveBetId = approvedBet,
            isBetShopClient = isBetShop.boolToInt()
        )
    }
}
