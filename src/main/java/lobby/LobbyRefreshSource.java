/*
 * Suspending getPlayerGames call that takes a flag, a lobby type and a long id.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlin.coroutines.Continuation;

public interface LobbyRefreshSource {
    Object getPlayerGames(boolean flag, LobbyType lobbyType, long id, Continuation continuation);
}
