/*
 * Both methods suspend and return the API result untyped and unchanged. getCount checks the flag
 * on every call to pick which widgets call to make.
 */
package lobby

import app.lobby3.BigWinApi
import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp

/**
 * Routes to the new-platform (Dynamics API) or universal-lobby repository based on
 * the build flag.
 */
class MobileLobbyRouter(
    private val cdLobbyMobileRepository: LobbyApi,
    private val cuLobbyMobileRepository: BigWinApi,
) : LobbyCountSource {

    override suspend fun getCount(type: LobbyType?): Any? {
        return if (BuildConfigApp.IS_NEW_PLAT) {
            cdLobbyMobileRepository.getWidgets(type)
        } else {
            cuLobbyMobileRepository.getBigWinWidgets(type)
        }
    }
    
    /**
     * The build flag is ignored here: a lookup by limit always goes to the big-win API, even on
     * new-platform builds.
     */
    override suspend fun getCountById(limit: Long): Any? {
        return cuLobbyMobileRepository.getBigWinByLimit(limit)
    }
}
