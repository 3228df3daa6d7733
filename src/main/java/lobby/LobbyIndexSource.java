/*
 * Generic Flow of T for a lobby type at an int index.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlinx.coroutines.flow.Flow;

public interface LobbyIndexSource<T> {
    Flow<T> observeLobbyIndex(LobbyType lobbyType, int index);
}
