/*
 * Flow of object lists observed for one lobby type.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LobbyTypeFlowSource {
    Flow<List<Object>> observeLobbyType(LobbyType lobbyType);
}
