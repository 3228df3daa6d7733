package login

import androidx.lifecycle.MutableLiveData
import com.selvetia.data.configs.Config
import com.selvetia.data.response.user.SportUserToken
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sport.api.service.SportAuthApi

/**
 * Trades the platform's game token for the sportsbook's user token, which the sportsbook's
 * interceptor then sends.
 */
class LaunchSportGameUseCase(
    private val sportAuthApi: SportAuthApi,
    private val userTokenLiveData: MutableLiveData<SportUserToken?>,
) {
    suspend operator fun invoke(gameToken: String): SportUserToken {
        val response = sportAuthApi.sportAuthorizationToken(Config.getWebApiUT(), gameToken)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw APIError(response.errorBody()?.string(), response.code())
        // Set before returning, so the sportsbook calls that the login starts next carry it.
        withContext(Dispatchers.Main.immediate) { userTokenLiveData.value = body }
        return body
    }
}
