/*
 * Flow source built from a game entity, a lobby type and a nullable boxed id.
 */
package lobby;

import com.selvetia.casino.domain.entity.game.BaseGameEntity;
import com.selvetia.casino.domain.enums.LobbyType;

import kotlinx.coroutines.flow.Flow;

public interface LobbyGameSource {
    Flow invoke(BaseGameEntity baseGameEntity, LobbyType lobbyType, Long id);
}
