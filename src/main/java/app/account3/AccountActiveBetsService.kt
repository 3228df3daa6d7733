/*
 * Fetches the active bet count through BetOrderApi and returns the raw Retrofit Response, so
 * callers must check success and body themselves.
 */
package app.account3

import com.selvetia.data.configs.Config
import app.api3.BetOrderApi
import retrofit2.Response
import storage.Loader

class AccountActiveBetsService(private val apiAccountServiceV2: BetOrderApi) :
    Loader {

    override suspend fun getActiveBetsCount(): Response<Int> {
        return apiAccountServiceV2.getOrderCount(
            url = "${Config.sportUrlV2}AccountMobileService/GetUserActiveBetsCount",
        )
    }
}
