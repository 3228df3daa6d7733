/*
 * Suspending getPlayerGames call with a flag, a lobby type and a long id.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlin.coroutines.Continuation;

public interface LobbyToggleSource {
    Object getPlayerGames(boolean flag, LobbyType lobbyType, long id, Continuation continuation);
}
