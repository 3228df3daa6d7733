/*
 * Ends the session on logout through one of two services chosen by liveFlag: the account service
 * when an access token is stored, otherwise the client service, but only when FenviMex is enabled.
 */
package app.session2

import app.api2.ClientApi
import api2.AccountApi
import app.wiring.ConstantFlags.liveFlag
import app.fenvimex.FeatureFlags.isFenviMexEnabled
import com.selvetia.data.prefs.SharedPrefs

class SessionInitializer(
    private val platClientService: ClientApi,
    private val platPlayerService: AccountApi,
    private val sharedPrefs: SharedPrefs,
) : LogOutRepository {

    override suspend fun logOut() {
        if (liveFlag) {
            refreshPlayer()
        } else {
            refreshClient()
        }
    }

    private suspend fun refreshPlayer() {
        with(sharedPrefs.cdAccessToken) {
            // A null or empty token means there is no session to end, so no call is made.
            if (isNullOrEmpty()) {
                return@with
            }
            platPlayerService.endSession()
        }
    }

    private suspend fun refreshClient() {
        if (isFenviMexEnabled()) platClientService.logoutClient()
    }
}
