/*
 * Loads login info from the repository and maps it to a domain entity, but only on the new
 * platform; elsewhere the call throws.
 */
package norlelin

import app.login.NorleLinInfoRepository
import app.mapping.LoginInfoMapper
import com.selvetia.casino.domain.entity.authentication.logininfo.LoginInfoEntity
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp

internal class NorleLinInfoFetcher(
    private val norleLinInfoRepository: NorleLinInfoRepository
) : LoginInfoFetcher {

    override suspend fun fetchLoginInfo(): LoginInfoEntity? {
        if (BuildConfigApp.IS_NEW_PLAT) {
            // A null repository result yields null without calling the mapper.
            return norleLinInfoRepository.getLoginInfo()?.let(LoginInfoMapper()::map)
        }

        throw NotSupportByCUException()
    }
}
