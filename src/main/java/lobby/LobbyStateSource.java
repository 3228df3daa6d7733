/*
 * Flow of untyped object lists for a given lobby type.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LobbyStateSource {
    Flow<List<Object>> observeLobbyState(LobbyType lobbyType);
}
