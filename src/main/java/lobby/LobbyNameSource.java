/*
 * Flow of base game entities matched by a text value within a lobby type.
 */
package lobby;

import com.selvetia.casino.domain.entity.game.BaseGameEntity;
import com.selvetia.casino.domain.enums.LobbyType;

import kotlinx.coroutines.flow.Flow;

public interface LobbyNameSource {
    Flow<BaseGameEntity> observeByName(String text, LobbyType lobbyType);
}
