/*
 * Supplies a Flow with no arguments; its element type is left raw.
 */
package lobby;

import kotlinx.coroutines.flow.Flow;

public interface LobbyFlowProvider {
    Flow invoke();
}
