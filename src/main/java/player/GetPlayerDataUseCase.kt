/*
 * Fetches the player from the account API, maps the body to UserShared, and publishes the result
 * to the state flow passed in.
 */
package player

import api2.AccountApi
import app.mapper.cdToUserShared
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the signed-in player's data and makes it the app's current user.
 */
class GetPlayerDataUseCase(
    private val accountApi: AccountApi,
    private val userShared: MutableStateFlow<UserShared?>,
) {
    suspend operator fun invoke(): UserShared {
        val response = accountApi.getPlayerData()
        val body = response.body()
        // A non-success status or a null body throws APIError with the error body's text and the
        // HTTP code. In that case the flow keeps its previous value.
        if (!response.isSuccessful || body == null) throw APIError(response.errorBody()?.string(), response.code())
        return body.cdToUserShared().also { userShared.value = it }
    }
}
