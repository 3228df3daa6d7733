package norlelin

import com.selvetia.casino.domain.entity.authentication.logininfo.LoginInfoEntity

/** The signed-in player's previous login, which the login's last-login sheet shows. */
interface LoginInfoFetcher {
    suspend fun fetchLoginInfo(): LoginInfoEntity?
}
