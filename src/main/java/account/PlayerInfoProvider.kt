package account

import app.data.configuration.PlayerRepository
import app.schedule.PlayerEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The player's data, cached after its first load; [forceUpdate] asks the back end again each time (after a change). */
class PlayerInfoProvider @JvmOverloads constructor(
    private val playerRepository: PlayerRepository,
    private val forceUpdate: Boolean = false,
) : FlowProvider3<PlayerEntity> {
    override fun invoke(): Flow<PlayerEntity> {
        return flow {
            val player = playerRepository.getPlayer(forceUpdate)

            // Never emits null; a missing player becomes a default PlayerEntity.
            if (player != null)
                emit(player)
            else
                emit(PlayerEntity())
        }
    }
}
