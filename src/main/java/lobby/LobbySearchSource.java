package lobby;

import kotlinx.coroutines.flow.Flow;

public interface LobbySearchSource {
    /**
     * Takes free text and a flag and returns a Flow; no continuation is passed.
     */
    Flow invoke(String text, boolean flag);
}
