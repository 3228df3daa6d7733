/*
 * Generic source of list Flows for a lobby type, with an optional Integer and a size limit, plus a
 * helper that fills defaults.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LobbyLimitSource<T> {
    Flow<List<T>> observeLimit(LobbyType lobbyType, Integer number, int limit);

    // Applies the default argument values for the parameters whose bits are set in mask.
    public abstract class LobbyLimitSourceDefaults {
        public static Flow observeLimit$default(LobbyLimitSource lobbyLimitSource, LobbyType lobbyType, Integer number, int limit, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            // Bit 2 sets number to null and bit 4 sets limit to 20. Mask 6 therefore calls
            // observeLimit(lobbyType, null, 20) whatever limit the caller passed.
            if ((mask & 2) != 0) {
                number = null;
            }
            if ((mask & 4) != 0) {
                limit = 20;
            }
            return lobbyLimitSource.observeLimit(lobbyType, number, limit);
        }
    }
}
