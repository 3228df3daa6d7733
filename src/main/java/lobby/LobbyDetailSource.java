/*
 * Gives a lobby type's detail either once through a suspending call or as an observable Flow.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface LobbyDetailSource {
    Object getDetail(LobbyType lobbyType, Continuation continuation);

    Flow observeDetail(LobbyType lobbyType);
}
