package account

import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import player.GetPlayerDataUseCase

/** Loads the signed-in player's data as a flow: one emission with the player, or the load's error. */
class GetPlayerDataFlowUseCase(
    private val getPlayerData: GetPlayerDataUseCase,
) {
    operator fun invoke(): Flow<UserShared> = flow { emit(getPlayerData()) }
}
