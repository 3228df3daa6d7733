package lobby

import api2.LobbyApi
import app.mapping.GameMapper
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.StateFlow

/**
 * The search page's suggested games: the lobby's search pop-up group (its games and its name), which
 * SearchCasinoViewModel shows below the results.
 */
class LobbyConfigLoader(
    private val lobbyService: LobbyApi,
    private val sharedPrefs: SharedPrefs,
    private val userSharedFlow: StateFlow<UserShared?>,
) {
    suspend fun loadSuggestedGames(config: LobbyType): Pair<List<BaseGameEntity>, String?> {
        val group = lobbyService.getGamesSearchPopupProducts(
            config.id, lang = sharedPrefs.languageCode, isLoggedIn = sharedPrefs.isLoggedIn,
            playerId = userSharedFlow.value?.id,
        ).firstOrNull()
        return GameMapper(config).mapAll(group?.games.orEmpty()) to group?.defaultName
    }
}
