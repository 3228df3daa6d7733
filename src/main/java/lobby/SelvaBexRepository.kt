/*
 * Supplies a one-shot flow with the top big-win games for a lobby and picks one of two backends by
 * a build flag. On the lobby-API path, the widget types come from the given purpose or from the
 * lobby's widgets filtered to the three SelvaBex types. Each type is then read from the
 * recent-games or new-games endpoint. On the big-win path, the code walks the WidgetDateType
 * entries and reads item or detail endpoints with a month or day range. Both paths keep the first
 * type whose big wins are non-empty, map those wins to entities, and trim them to the limit when
 * it is positive.
 */
package lobby

import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.BigWinDateType
import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.lobby3.BigWinApi
import app.lobby3.LobbyApi
import app.mapper.toBigWinEntity
import app.mapper.toTopWinnerEntity
import com.telbelia.dynamicsapi.data.response.selvabex.SelvaBexResponse
import com.telbelia.dynamicsapi.data.response.selvabex.widget.WidgetResponse
import app.settings2.BrandSettingsRepository
import widget.model.TopWinningGameEntityWrapper

class SelvaBexRepository(
    private val cdLobbyMobileRepository: LobbyApi,
    private val cuLobbyMobileRepository: BigWinApi,
    private val _sharedPrefs: SharedPrefs,
    private val _brandSettings: BrandSettingsRepository
) : LobbyLimitSource<TopWinningGameEntityWrapper> {

    /**
     * Emits exactly one list: it is empty when the lobby-API path returns null and otherwise holds
     * one wrapper. Exceptions thrown while fetching reach the collector instead of an emission.
     */
    override fun observeLimit(
        lobby: LobbyType,
        purpose: Int?,
        limit: Int
    ): Flow<List<TopWinningGameEntityWrapper?>> = flow {
        // When IS_NEW_PLAT is false, the big-win API path runs. When it is true, the lobby-API
        // path runs.
        val response = if (!BuildConfigApp.IS_NEW_PLAT) {
            fetchPlatSelvaBexGames(lobby, limit, purpose)
        } else {
            fetchSelvaBexGames(lobby, limit, purpose)
        }
        emit(listOfNotNull(response))
    }

    /**
     * Returns the lobbyWidgetType of each widget whose type is one of the three SelvaBex purposes,
     * in response order with duplicates kept. A null response gives an empty list.
     */
    private suspend fun fetchWidgetTypes(type: LobbyType): List<Int> {
        val types = setOf(
            WidgetDateType.DailySelvaBex.purpose,
            WidgetDateType.MonthlySelvaBex.purpose,
            WidgetDateType.MySelvaBex.purpose,
        )

        // The lobby's widgets, asked in the saved language and login state.
        val response = cdLobbyMobileRepository.getWidgets(type) as WidgetResponse?
        return response
            ?.filter { types.contains(it.lobbyWidgetType) }
            ?.map { it.lobbyWidgetType }.orEmpty()
    }

    private suspend fun fetchSelvaBexGames(
        lobbyType: LobbyType,
        limit: Int,
        purpose: Int?
    ): TopWinningGameEntityWrapper? {
        // A given purpose is used on its own, without asking for the lobby's widgets. With no
        // widget types the result is null, so the flow emits an empty list.
        val widgetTypes = purpose?.let { listOf(it) } ?: fetchWidgetTypes(type = lobbyType)
        if (widgetTypes.isEmpty()) {
            return null
        }
        // The first widget type that has any big wins is used
        val gamesResponse = widgetTypes.firstNotNullOfOrNull { widgetId ->
            val response = if (widgetId == WidgetDateType.MySelvaBex.purpose) {
                // MySelvaBex reads recent games, and every other widget type reads new games.
                cdLobbyMobileRepository.getRecentGames(
                    lobbyType,
                    widgetId
                ) as SelvaBexResponse
            } else {
                cdLobbyMobileRepository.getNewGames(
                    lobbyType,
                    widgetId
                ) as SelvaBexResponse
            }
            // A type with no big wins is skipped. If every type is empty, a Throwable is thrown
            // and the flow fails instead of emitting.
            if (response.bigWins.isNotEmpty()) {
                widgetId to response
            } else null
        } ?: throw Throwable("Games are empty")
        val list =
            gamesResponse.second.bigWins.map { it.toBigWinEntity(lobbyType) }
        // A limit of zero or less keeps every win. For example, a limit of 3 with 5 wins keeps the
        // first 3.
        val limited = if (limit > 0) list.take(limit) else list
        return TopWinningGameEntityWrapper(
            widgetTypeId = gamesResponse.first,
            title = WidgetDateType.safeValueOf(gamesResponse.first).title,
            topWinningGameEntityList = limited
        )
    }

    private suspend fun fetchPlatSelvaBexGames(
        lobbyType: LobbyType,
        limit: Int,
        purpose: Int?
    ): TopWinningGameEntityWrapper {
        // The list starts with every WidgetDateType entry in declaration order. When safeValueOf
        // resolves the purpose, the list is narrowed to that single entry.
        val widgetDateItems = WidgetDateType.entries.toMutableList()
        WidgetDateType.safeValueOf(purpose)?.let {
            widgetDateItems.clear()
            widgetDateItems.add(it)
        }
        // Settings are read once, before any fetch, and their cdnUrl is the image root for each
        // mapped win.
        val platformSettings = _brandSettings.getSettings()

        // The first date type that has any big wins is used
        val selvaBexResponse = widgetDateItems.firstNotNullOfOrNull { widgetDate ->
            val big = when {
                // MySelvaBex uses the items endpoint rather than details, always with the
                // monthly date range.
                widgetDate.purpose == WidgetDateType.MySelvaBex.purpose -> {
                    cuLobbyMobileRepository.getBigWinWidgetItems(
                        lobbyType.platWidgetType,
                        BigWinDateType.Month
                    )
                }

                widgetDate == WidgetDateType.MonthlySelvaBex -> {
                    cuLobbyMobileRepository.getBigWinWidgetDetails(
                        lobbyType.platWidgetType,
                        BigWinDateType.Month
                    )
                }

                else -> {
                    // Every other entry, including DailySelvaBex, falls back to the daily range.
                    cuLobbyMobileRepository.getBigWinWidgetDetails(
                        lobbyType.platWidgetType,
                        BigWinDateType.Day
                    )
                }
            }?.bigWins
            // A null response or empty bigWins moves on to the next date type.
            if (big.isNullOrEmpty()) {
                null
            } else {
                widgetDate to big
            }
        }

        if (selvaBexResponse == null)
            // When no date type has wins, this path returns a wrapper with id 0 and no games
            // instead of throwing.
            return TopWinningGameEntityWrapper(widgetTypeId = 0, title = "", topWinningGameEntityList = listOf())

        val list =
            selvaBexResponse.second.map {
                it.toTopWinnerEntity(
                    imageRootUrl = platformSettings.brandSettings?.cdnUrl.orEmpty(),
                    lobbyType = lobbyType
                )
            }

        // A limit of 10 with 4 wins keeps all 4, and a limit of 0 also keeps them all.
        return TopWinningGameEntityWrapper(
            widgetTypeId = selvaBexResponse.first.purpose,
            title = selvaBexResponse.first.title,
            topWinningGameEntityList = if (limit > 0 && list.size > limit) list.take(limit) else list
        )
    }
}
