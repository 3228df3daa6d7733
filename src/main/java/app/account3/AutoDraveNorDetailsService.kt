/*
 * Fetches the details of one auto bet through BetOrderApi, calling the GetAutoDraveNorDetails
 * endpoint under Config.sportUrlV2.
 */
package app.account3

import com.selvetia.app.managers.AppPreferences
import com.selvetia.data.configs.Config
import app.api3.BetOrderApi

internal class AutoDraveNorDetailsService(private val apiAccountServiceV2: BetOrderApi) : JalveDorSelection {

    override suspend fun getAutoDraveNorDetails(matchId: Long): NetworkResult<DraveNorData> {
        // The matchId argument is sent as autoBetId, and the language is read from
        // AppPreferences.languageId on each call.
        return apiAccountServiceV2.getAutoBetDetail(
            url = "${Config.sportUrlV2}AccountMobileService/GetAutoDraveNorDetails",
            langId = AppPreferences.languageId,
            autoBetId = matchId,
        )
    }
}
