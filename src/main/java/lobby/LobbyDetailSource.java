package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import flow.Flow;

import continuation.Continuation2;

/**
 * getDetail takes a continuation; observeDetail returns a Flow for the same lobby type.
 */
public interface LobbyDetailSource {
    Object getDetail(LobbyType lobbyType, Continuation2 continuation);

    Flow observeDetail(LobbyType lobbyType);
}
