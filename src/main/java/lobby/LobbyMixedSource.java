/*
 * Two Flow sources, one keyed by id and flag and one giving ProviderEntity lists per lobby type,
 * plus a helper that fills defaults.
 */
package lobby;

import com.selvetia.casino.domain.enums.LobbyType;

import com.selvetia.casino.domain.entity.providers.ProviderEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LobbyMixedSource {
    Flow observe(long id, boolean flag);

    Flow<List<ProviderEntity>> observeMixed(LobbyType lobbyType, boolean flag, long id, boolean otherFlag);

    // Applies the default argument values for the parameters whose bits are set in mask.
    public abstract class LobbyMixedSourceDefaults {
        public static Flow observeMixed$default(LobbyMixedSource lobbyMixedSource, LobbyType lobbyType, boolean flag, long id, boolean otherFlag, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            // Bit 2 forces flag to true and bit 8 forces otherFlag to false. Bit 4, for id, is
            // never read, so mask 10 sends observeMixed(lobbyType, true, id, false).
            return lobbyMixedSource.observeMixed(lobbyType, (mask & 2) != 0 ? true : flag, id, (mask & 8) != 0 ? false : otherFlag);
        }
    }
}
