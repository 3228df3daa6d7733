/*
 * Supplies the big-wins widget for a lobby as a flow that emits once per collection. The value may
 * be null when there are no wins. Legacy builds read monthly big wins from BigWinApi and resolve
 * images against the brand CDN URL. New-platform builds read recent games from LobbyApi. Both
 * paths build a TopWinningGameEntityWrapper titled with the translated mySelvaBex text, and their
 * mappers attach the lobby type to each entry.
 */
package lobby

import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.widgets.BigWinDateType
import com.selvetia.casino.domain.enums.widgets.PlatLobbyWidgetType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.lobby3.BigWinApi
import app.lobby3.LobbyApi
import app.mapper.toBigWinEntity
import app.mapper.toTopWinnerEntity
import app.settings2.BrandSettingsRepository
import com.telbelia.dynamicsapi.data.response.selvabex.SelvaBexResponse
import widget.model.TopWinningGameEntityWrapper

class SelvaBexRepositoryImpl(
    private val _dynamicsLobbyRepository: LobbyApi,
    private val _platLobbyRepository: BigWinApi,
    private val _brandSettings: BrandSettingsRepository,
) : LobbyIndexSource<TopWinningGameEntityWrapper> {

    /**
     * The if/else is an expression, so the chosen fetch's result, null included, is what gets
     * emitted.
     */
    override fun observeLobbyIndex(lobby: LobbyType, take: Int): Flow<TopWinningGameEntityWrapper?> =
        flow {
            if (BuildConfigApp.IS_NEW_PLAT.not()) {
                fetchPlatSelvaBex(gameType = lobby, take = take)
            } else {
                fetchDynamicsSelvaBex(gameType = lobby, take = take)
            }.let { emit(it) }
        }

    /**
     * The getRecentGames result must be a SelvaBexResponse; any other type makes the cast throw a
     * ClassCastException inside the flow.
     */
    private suspend fun fetchDynamicsSelvaBex(gameType: LobbyType, take: Int) =
        (_dynamicsLobbyRepository.getRecentGames(gameType, take) as SelvaBexResponse).let {
            // An empty bigWins list yields null rather than a wrapper with no entries.
            if (it.bigWins.isEmpty()) {
                return@let null
            }

            // On this path take is both the request size and the widgetTypeId, so take = 10
            // produces a wrapper with widgetTypeId 10.
            TopWinningGameEntityWrapper(
                widgetTypeId = take,
                title = TranslationsPrefService.general.mySelvaBex,
                topWinningGameEntityList = it.bigWins
                    .map { bigWin -> bigWin.toBigWinEntity(gameType) },
            )
        }

    /**
     * A null brandSettings or cdnUrl falls back through orEmpty to an empty image root, and the
     * value is passed as-is to toTopWinnerEntity.
     */
    private suspend fun fetchPlatSelvaBex(gameType: LobbyType, take: Int) =
        _brandSettings.getSettings().brandSettings?.cdnUrl.orEmpty().let { cdnUrl ->
            _platLobbyRepository.getBigWinWidgetItems(
                gameType.platWidgetType,
                BigWinDateType.Month,
            ).let {
                // Only a null response or null bigWins gives null here; an empty non-null list
                // still produces a wrapper with an empty entity list, unlike the new-platform
                // path.
                val bigWins = it?.bigWins ?: return@let null

                // take holds the ordinal of PlatLobbyWidgetType.MySelvaBex, so reordering that
                // enum changes this value.
                TopWinningGameEntityWrapper(
                    widgetTypeId = PlatLobbyWidgetType.MySelvaBex.ordinal,
                    title = TranslationsPrefService.general.mySelvaBex,
                    topWinningGameEntityList = bigWins
                        .map { entity -> entity.toTopWinnerEntity(imageRootUrl = cdnUrl, lobbyType = gameType) },
                )
            }
        }
}
