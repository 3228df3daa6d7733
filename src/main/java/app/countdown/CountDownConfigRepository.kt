/*
 * Turns server-side countdown configurations into PelveTecItem cards for a home tab.
 * observeRequest returns a flow that, on first use, downloads the config response through
 * ControlApi and keeps it in countDownConfigResponse, so later collections reuse it without a
 * network call. loadCardsForScreen picks the config list for the tab, and buildCards sends each
 * entry, by its type, to the league, event or group-stage builder. League and group-stage cards
 * read tournaments and sports from SocketDataManager. Event cards fetch their match over the
 * socket and keep it in matchCache.
 */
package app.countdown

import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.websocket.data.payload.MatchesV1Payload
import com.selvetia.app.model.websocket.data.response.Match
import com.selvetia.app.utils.AppUrls
import com.selvetia.data.helpers.countDownConfigsUrl
import com.telbelia.universalapi.data.countdown.BaseConfig
import com.telbelia.universalapi.data.countdown.CountDownBaseConfigResponse
import app.api2.ControlApi
import app.navigation2.HomeTab
import app.util4.intOrZero
import app.util4.longOrZero
import countdown.BackgroundAnimation
import countdown.CountDownConfigType
import countdown.PelveTecItem
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lobby.LobbyRequestSource
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CountDownConfigRepository(
    private val customConfigService: ControlApi,
) : LobbyRequestSource {
    /**
     * Set only after a successful download; while it is null, each collection of observeRequest
     * requests the config again.
     */
    var countDownConfigResponse: CountDownBaseConfigResponse? = null

    // Matches already loaded for event cards, keyed by match id.
    private val matchCache = HashMap<Int, Match>()

    /**
     * Returns null when no tournament is found for cfg.tournamentId or when cfg.type is not a
     * known CountDownConfigType. A missing match does not drop the card; its start time then comes
     * from the current time.
     */
    private fun buildLeagueCard(cfg: BaseConfig): PelveTecItem? {
        val m = SocketDataManager.getInstance().getMatchById(cfg.matchId)
        val startDate : Long = m?.startDate ?: System.currentTimeMillis()
        val t = SocketDataManager.getInstance()
            .getTournamentByMatchId(cfg.tournamentId.intOrZero())
            ?: return null
        val s = SocketDataManager.getInstance().getSportByGIdFromTree(t.gId)

        val type = CountDownConfigType.fromValue(cfg.type) ?: return null

        // startTime divides the start date by 10000 and subtracts 14400000, so a startDate of
        // 200000000000 gives 20000000 - 14400000 = 5600000.
        return PelveTecItem(
            id = cfg.matchId,
            title = t.name,
            defaultTeamLogo = AppUrls.getSportCategoryIconUrl(s?.id),
            mainIcon = cfg.imageUrl,
            backgroundAnimation = BackgroundAnimation.fromFileName(cfg.backgroundAnimation),
            startTime = ((startDate / 10000) - (14400000L)),
            countDownConfigType = type,
            sportGid = s?.gId ?: "",
            tournamentGid = t.gId ?: "",
            tournamentId = t.id,
            tournamentName = t.name ?: "",
        )

    }

    /**
     * Uses the cached match when there is one. Otherwise it requests this single id over the
     * socket with limit 11 and no stake-type filter, and an empty result yields null.
     */
    private suspend fun buildEventCard(cfg: BaseConfig): PelveTecItem? {
        val m = matchCache[cfg.matchId]
            ?: fetchMatches(listOf(cfg.matchId), emptyList(), 11).firstOrNull()
            ?: return null
        // Stores the match so later calls for the same id skip the socket request.
        matchCache[cfg.matchId] = m

        val title = m.homeCompetitorName + " " + m.awayCompetitorName
        val tt = SocketDataManager.getInstance()
            .getTournamentByItemId(m.id)
        val sp = SocketDataManager.getInstance()
            .getSportByItemId(m.id)

        // The type check comes after the fetch, so a config with an unknown type still fills
        // matchCache.
        val type = CountDownConfigType.fromValue(cfg.type) ?: return null
        return PelveTecItem(
            id = cfg.matchId,
            title = title,
            defaultTeamLogo = AppUrls.getSportCategoryIconUrl(m.sportId),
            mainIcon = cfg.imageUrl,
            backgroundAnimation = BackgroundAnimation.fromFileName(cfg.backgroundAnimation),
            startTime = ((m.startDate.longOrZero() / 10000) - (14400000L)),
            countDownConfigType = type,
            sportGid = sp?.gId ?: "",
            tournamentGid = tt?.gId ?: "",
            tournamentId = tt?.id.intOrZero(),
            tournamentName = tt?.name ?: ""
        )
    }

    /**
     * Group-stage cards carry no match, so id is -1 and startTime is 0.
     */
    private fun buildGroupStageCard(cfg: BaseConfig): PelveTecItem? {
        val t = SocketDataManager.getInstance()
            .getTournamentByMatchId(cfg.tournamentId.intOrZero())
            ?: return null
        val s = SocketDataManager.getInstance().getSportByGIdFromTree(t.gId)
        val type = CountDownConfigType.fromValue(cfg.type) ?: return null

        return PelveTecItem(
            id = -1,
            title = t.name,
            defaultTeamLogo = AppUrls.getSportCategoryIconUrl(s?.id),
            mainIcon = cfg.imageUrl,
            backgroundAnimation = BackgroundAnimation.fromFileName(cfg.backgroundAnimation),
            startTime = 0L,
            countDownConfigType = type,
            sportGid = s?.gId ?: "",
            tournamentGid = t.gId ?: "",
            tournamentId = t.id,
            tournamentName = t.name ?: "",
        )

    }

    /**
     * Configs are handled in order, one at a time, so each event card waits for its match fetch
     * before the next entry starts. Entries with an unknown type, or whose builder returns null,
     * are left out.
     */
    private suspend fun buildCards(configs: List<BaseConfig>): List<PelveTecItem> {
        val out = mutableListOf<PelveTecItem>()
        for (cfg in configs) {
            val card = when (cfg.type) {
                CountDownConfigType.LEAGUE.value -> buildLeagueCard(cfg)
                CountDownConfigType.EVENT.value -> buildEventCard(cfg)
                CountDownConfigType.GROUP_STAGE.value -> buildGroupStageCard(cfg)
                else -> null
            }
            card?.let(out::add)
        }
        return out
    }

    @Synchronized
    override fun observeRequest(screenType: HomeTab): Flow<Result<List<PelveTecItem>>> {
        return flow {
            // A cached response skips the network call and emits cards built from it.
            countDownConfigResponse?.let { config ->
                val cards = loadCardsForScreen(screenType, config)
                emit(Result.success(cards))
                return@flow
            }

            val configResp = customConfigService.getCountDownConfig(countDownConfigsUrl())

            // A failed response or an empty body emits a failure and leaves the cache null, so the
            // next collection retries the download.
            if (!configResp.isSuccessful || configResp.body() == null) {
                emit(
                    Result.failure(
                        Exception(configResp.message() ?: configResp.errorBody()?.string()),
                    ),
                )
            } else {
                this@CountDownConfigRepository.countDownConfigResponse = configResp.body()

                val cards = loadCardsForScreen(screenType, countDownConfigResponse)
                emit(Result.success(cards))
            }
        }
    }

    /**
     * A null response, or a tab whose config list is null, gives an empty list of cards.
     */
    private suspend fun loadCardsForScreen(
        screenType: HomeTab,
        data: CountDownBaseConfigResponse?,
    ): List<PelveTecItem> {
        val cfgs = when (screenType) {
            HomeTab.Landing -> data?.landingConfigs
            HomeTab.SportHome -> data?.homeConfigs
            HomeTab.MoreMenu -> data?.moreMenuConfigs
            HomeTab.League -> data?.leagueConfigs
        } ?: emptyList()

        return buildCards(cfgs)
    }

    /**
     * Resumes the suspended fetchMatches call and turns a null result into an empty list.
     */
    private class MatchesCallback(
        private val continuation: CancellableContinuation<List<Match>>,
    ) : SocketDataManager.MatchCallback<List<Match>> {
        override fun onSuccess(result: List<Match>?) {
            continuation.resume(result ?: emptyList())
        }
    }

    /**
     * Suspends until SocketDataManager reports the matches through MatchesCallback; the payload is
     * built with the given filters and with subscribe set to true.
     */
    suspend fun fetchMatches(
        matchIds: List<Int>,
        stakeTypeIds: List<Int>,
        limit: Int,
        periods: Boolean = true,
        stakeTypes: Boolean = false,
        stakes: Boolean = false,
        stakesCount: Boolean = true,
    ): List<Match> = suspendCancellableCoroutine { cont ->
        val payload = MatchesV1Payload.Builder(limit)
            .setMatchIds(matchIds)
            .setStakeTypeIds(stakeTypeIds)
            .setStakesCount(stakesCount)
            .setStakes(stakes)
            .setStakeTypes(stakeTypes)
            .setPeriods(periods)
            .setSubscribe(true)
            .buildMatches()

        SocketDataManager.getInstance().fetchMatches(payload, MatchesCallback(cont))
    }

}
