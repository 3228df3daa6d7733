/*
 * Resolves the full game record for a game about to launch, as a flow that emits one result or
 * fails.
 */
package lobby

import app.casino.api.CategoryLocalSource
import app.casino.api.CategoryRepository
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GameLaunchFlow(
    private val _repository: CategoryRepository,
    private val cuRepository: CategoryLocalSource,
) : LobbyGameSource {

    override fun invoke(
        game: BaseGameEntity,
        lobby: LobbyType,
        providerId: Long?,
    ): Flow<BaseGameEntity> = flow {
        // If the chosen lookup yields null, the game is fetched by its id and the first match is
        // used; the flow throws only when that is also empty.
        emit(
            (if (BuildConfigApp.IS_NEW_PLAT) {
                _repository.fetchProductByName(
                    lobby,
                    game.url ?: game.rawTitle.orEmpty()
                )
            } else {
                cuRepository.findGameById(
                    lobby,
                    game.rawTitle.orEmpty(),
                    providerId,
                )
            }) ?: _repository.fetchGamesByIds(
                lobby,
                listOf(game.id),
            ).firstOrNull() ?: throw Exception("Game not found")
        )
    }

}
