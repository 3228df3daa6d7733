/*
 * Lobby Flow source with offset and limit arguments, plus a helper that fills omitted arguments
 * before calling invokeLobby.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface LobbyInvoker {
    Flow invokeLobby(LobbyType lobbyType, long id, List list, List otherList, int offset, int limit, String text);

    // Applies the default argument values for the parameters whose bits are set in mask.
    public abstract class LobbyInvokerDefaults {
        public static Flow invokeLobby$default(LobbyInvoker lobbyInvoker, LobbyType lobbyType, long id, List list, List otherList, int offset, int limit, String text, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            // Bit 32 is the only default that is neither zero nor null. Mask 48 (bits 16 and 32)
            // sends offset 0 and limit 20, and bit 64 sets text to null. lobbyType is never
            // defaulted.
            long idOrDefault = (mask & 2) != 0 ? 0L : id;
            List listOrDefault = (mask & 4) != 0 ? null : list;
            List otherListOrDefault = (mask & 8) != 0 ? null : otherList;
            int offsetOrDefault = (mask & 16) != 0 ? 0 : offset;
            return lobbyInvoker.invokeLobby(lobbyType, idOrDefault, listOrDefault, otherListOrDefault, offsetOrDefault, (mask & 32) != 0 ? 20 : limit, (mask & 64) != 0 ? null : text);
        }
    }
}
