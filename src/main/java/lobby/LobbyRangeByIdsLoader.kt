/*
 * Suspending loader, called like a function, that gives a lobby type's games for two ids.
 */
package lobby

import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType

interface LobbyRangeByIdsLoader {
    suspend operator fun invoke(lobbyType: LobbyType, id: Long, otherId: Long): List<BaseGameEntity>
}
