package lobby;

import flow.Flow;

public interface LobbyFlowProvider {
    /**
     * Takes no arguments; what the Flow carries depends only on the implementation.
     */
    Flow invoke();
}
