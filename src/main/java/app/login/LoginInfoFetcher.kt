package app.login

import ag0.p0
import api2.AccountApi
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.logininfo.NorleLinInfoResponse

class LoginInfoFetcher(
    private val apiService: AccountApi,
    private val userSharedObservable: p0<UserShared?>
) : AppComponent {
    override suspend fun fetchLoginInfo(): NorleLinInfoResponse? {
        val userShared = userSharedObservable.value
        // Returns null without a request when no user is set. Otherwise the request uses the
        // current user's id.
        return userShared?.let { apiService.getLoginPlayerInfo(it.id) }
    }
}
