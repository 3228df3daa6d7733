/*
 * Flow of launch-game entities for a text, two long ids and a flag.
 */
package lobby;

import com.selvetia.casino.domain.entity.game.LaunchGameEntity;

import kotlinx.coroutines.flow.Flow;

public interface LobbyQuerySource {
    Flow<LaunchGameEntity> queryLobby(String text, long id, long otherId, boolean flag);
}
