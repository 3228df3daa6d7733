package game.launch

import com.telbelia.dynamicsapi.data.response.transactionsite.game.LaunchGameResponse
import retrofit2.Response

/**
 * The dynamics (CD) launch of a game by its id: a real launch goes to Game/Launch, a demo launch to
 * Game/LaunchDemo.
 */
interface GameLaunchService {
    suspend fun launchGameRemote(
        id: Long,
        clientIp: String,
        language: String,
        accountId: Long?,
        subPartnerId: String?,
        userToken: String?
    ): Response<LaunchGameResponse>

    suspend fun launchGameLocal(
        id: Long,
        clientIp: String,
        language: String,
        accountId: Long?,
        subPartnerId: String?,
        userToken: String?
    ): Response<LaunchGameResponse>
}
