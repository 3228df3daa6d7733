package app.login

import com.telbelia.dynamicsapi.data.response.player.logininfo.NorleLinInfoResponse

/** The signed-in player's previous login as the back end sends it, or null when nobody is signed in. */
interface NorleLinInfoRepository {
    suspend fun getLoginInfo(): NorleLinInfoResponse?
}
