/*
 * Generic Flow of T lists for a lobby type and a boolean flag.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LobbyVisibilitySource<T> {
    Flow<List<T>> observeVisibility(LobbyType lobbyType, boolean flag);
}
