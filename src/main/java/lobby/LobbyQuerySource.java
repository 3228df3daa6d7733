package lobby;

import kotlinx.coroutines.flow.Flow;

public interface LobbyQuerySource {
    /**
     * Two primitive long ids plus text and a flag; only text can be null.
     */
    Flow invoke(String text, long id, long otherId, boolean flag);
}
