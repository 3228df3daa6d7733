/*
 * Fetches login player info for the currently shared user, reading the user state once and calling
 * the account API with that user's id.
 */
package app.login

import kotlinx.coroutines.flow.StateFlow
import api2.AccountApi
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.logininfo.NorleLinInfoResponse

class LoginInfoFetcher(
    private val apiService: AccountApi,
    private val userSharedObservable: StateFlow<UserShared?>
) : NorleLinInfoRepository {
    override suspend fun getLoginInfo(): NorleLinInfoResponse? {
        val userShared = userSharedObservable.value
        // Returns null without calling the API while no user is shared.
        return userShared?.let { apiService.getLoginPlayerInfo(it.id) }
    }
}
