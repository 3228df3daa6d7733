/*
 * Flow of launch-game entities found from a text and a flag.
 */
package lobby;

import com.selvetia.casino.domain.entity.game.LaunchGameEntity;

import kotlinx.coroutines.flow.Flow;

public interface LobbySearchSource {
    Flow<LaunchGameEntity> searchLobby(String text, boolean flag);
}
