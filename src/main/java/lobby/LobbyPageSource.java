/*
 * Flow source keyed by a long id, an int index and a lobby type.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlinx.coroutines.flow.Flow;

public interface LobbyPageSource {
    Flow invoke(long id, int index, LobbyType lobbyType);
}
