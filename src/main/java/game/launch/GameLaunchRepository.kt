package game.launch

import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.login.LaunchGamePlatResponse

/**
 * The universal (CU) launch of a game: by its key (the game's url name) without a product id, or by
 * its product id.
 */
interface GameLaunchRepository {
    suspend fun launchGameDemo(
        language: String?,
        clientIp: String,
        subPartnerId: String?,
        userToken: String?
    ): ResponseData<LaunchGamePlatResponse>

    suspend fun launchGameReal(
        playBonusId: Long,
        language: String?,
        clientIp: String,
        subPartnerId: String?,
        userToken: String?
    ): ResponseData<LaunchGamePlatResponse>

    suspend fun launchGameFun(
        language: String?,
        clientIp: String,
        subPartnerId: String?,
        userToken: String?
    ): ResponseData<LaunchGamePlatResponse>

    suspend fun launchGameWithDeposit(
        playBonusId: Long,
        language: String?,
        clientIp: String,
        subPartnerId: String?,
        userToken: String?
    ): ResponseData<LaunchGamePlatResponse>
}
