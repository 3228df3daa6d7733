package sportauth

import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import login.LaunchSportGameUseCase
import player.GetPlayerDataUseCase

/**
 * Signs in to the sportsbook with a game token, then emits the player.
 */
class SportAuthUseCase(
    private val launchSportGame: LaunchSportGameUseCase,
    private val getPlayerData: GetPlayerDataUseCase,
) {
    fun authenticate(gameToken: String): Flow<UserShared> = flow {
        launchSportGame(gameToken)
        emit(getPlayerData())
    }
}
