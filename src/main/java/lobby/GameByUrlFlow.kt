/*
 * Looks up one game by url within a lobby and exposes it as a cold flow that emits once or fails.
 */
package lobby

import app.casino.api.CategoryRepository
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GameByUrlFlow(
    private val _repository: CategoryRepository,
) : LobbyNameSource {

    override fun observeByName(
        url: String?,
        lobby: LobbyType,
    ): Flow<BaseGameEntity> = flow {
        emit(
            _repository.fetchProductByName(
                lobby,
                url.orEmpty()
            ) ?: throw Exception("Game not found")
        )
    }
}
