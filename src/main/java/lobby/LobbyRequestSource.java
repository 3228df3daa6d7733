/*
 * Flow of Kotlin Result values wrapping PelveTecItem lists, one stream per HomeTab.
 */
package lobby;

import java.util.List;

import countdown.PelveTecItem;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

import app.navigation2.HomeTab;

public interface LobbyRequestSource {
    Flow<Result<List<PelveTecItem>>> observeRequest(HomeTab homeTab);
}
