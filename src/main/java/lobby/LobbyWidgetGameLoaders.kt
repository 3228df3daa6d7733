/*
 * Holds two lobby widget loaders that call LobbyApi with the stored language and login flag. One
 * turns a winners widget's entries into top-winner types. The other maps a provider widget's games
 * through GameMapper for the lobby type.
 */
package lobby

import api2.LobbyApi
import app.mapping.GameMapper
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import com.selvetia.data.prefs.SharedPrefs
import widget.model.TopWinnerTypeEntity

/** A winners widget's top-winner types, by priority. */
class LobbyTopWinnerTypesLoader(
    private val lobbyApi: LobbyApi,
    private val sharedPrefs: SharedPrefs,
) : LobbyResultLoader {
    /**
     * Entries are sorted by ascending priority, ties keeping the API's order, and each type string
     * goes through safeValueOf.
     */
    override suspend fun load(lobbyType: LobbyType, widgetId: Long): List<TopWinnerTypeEntity> =
        lobbyApi.getLobbyHomeWidgetTopWins(lobbyType.id, widgetId, lang = sharedPrefs.languageCode,
            isLoggedIn = sharedPrefs.isLoggedIn)
            .sortedBy { it.priority }
            .map { TopWinnerTypeEntity(id = it.id, type = WidgetDateType.safeValueOf(it.type)) }
}

/** A provider-games widget's games of one provider. */
class LobbyProviderGamesLoader(
    private val lobbyApi: LobbyApi,
    private val sharedPrefs: SharedPrefs,
) : LobbyRangeByIdsLoader {
    /**
     * Both ids are passed straight to the provider-games call, and the result is mapped with a
     * GameMapper built for this lobby type.
     */
    override suspend fun invoke(lobbyType: LobbyType, id: Long, otherId: Long): List<BaseGameEntity> =
        GameMapper(lobbyType).mapAll(
            lobbyApi.getLobbyHomeWidgetProviderGames(lobbyType.id, id, otherId, lang = sharedPrefs.languageCode,
                isLoggedIn = sharedPrefs.isLoggedIn)
        )
}
