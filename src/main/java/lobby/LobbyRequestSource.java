package lobby;

import flow.Flow;

import app.navigation2.HomeTab;

public interface LobbyRequestSource {
    /**
     * Keyed by HomeTab rather than LobbyType, unlike the other lobby sources.
     */
    Flow invoke(HomeTab homeTab);
}
