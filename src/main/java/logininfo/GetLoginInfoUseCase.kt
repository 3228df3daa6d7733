package logininfo

import api2.AccountApi
import app.mapping.LoginInfoMapper
import com.selvetia.casino.domain.entity.authentication.logininfo.LoginInfoEntity
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in player's previous login, or null when nobody is signed in.
 */
class GetLoginInfoUseCase(
    private val accountApi: AccountApi,
    private val userShared: StateFlow<UserShared?>,
) {
    suspend fun getLastLoginInfo(): LoginInfoEntity? {
        val userId = userShared.value?.id ?: return null
        return LoginInfoMapper().map(accountApi.getLoginPlayerInfo(userId))
    }

    suspend operator fun invoke(): LoginInfoEntity? = getLastLoginInfo()
}
