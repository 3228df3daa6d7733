/*
 * Flow source keyed by lobby type, with an optional boxed id and two flags, plus a helper that
 * fills defaults.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import kotlinx.coroutines.flow.Flow;

public interface LobbyFilteredSource {
    Flow invoke(LobbyType lobbyType, Long id, boolean flag, boolean otherFlag);

    // Applies the default argument values for the parameters whose bits are set in mask.
    public abstract class LobbyFilteredSourceDefaults {
        public static Flow observeFiltered$default(LobbyFilteredSource lobbyFilteredSource, LobbyType lobbyType, Long id, boolean flag, boolean otherFlag, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            // Bit 2 sets id to null, bit 4 forces flag to true and bit 8 forces otherFlag to
            // false. Mask 14 therefore calls invoke(lobbyType, null, true, false).
            if ((mask & 2) != 0) {
                id = null;
            }
            return lobbyFilteredSource.invoke(lobbyType, id, (mask & 4) != 0 ? true : flag, (mask & 8) != 0 ? false : otherFlag);
        }
    }
}
