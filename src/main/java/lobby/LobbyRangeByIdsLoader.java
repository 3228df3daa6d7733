package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlin.coroutines.Continuation;

public interface LobbyRangeByIdsLoader {
    /**
     * Takes two long ids; both are primitives and cannot be null.
     */
    Object invoke(LobbyType lobbyType, long id, long otherId, Continuation continuation);
}
