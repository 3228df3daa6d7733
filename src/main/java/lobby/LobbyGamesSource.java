/*
 * Flow source built from a long id and a raw list.
 */
package lobby;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface LobbyGamesSource {
    Flow invoke(long id, List list);
}
