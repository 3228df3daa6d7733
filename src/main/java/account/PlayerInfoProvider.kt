package account

import app.data.configuration.PlayerRepository
import app.schedule.PlayerEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlayerInfoProvider(
    private val playerRepository: PlayerRepository
) : FlowProvider3<PlayerEntity> {
    override fun invoke(): Flow<PlayerEntity> {
        return flow {
            val player = playerRepository.getPlayer()

            // Never emits null; a missing player becomes a default PlayerEntity.
            if (player != null)
                emit(player)
            else
                emit(PlayerEntity())
        }
    }
}
